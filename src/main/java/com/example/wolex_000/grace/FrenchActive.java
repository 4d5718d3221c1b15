/*
 * Runs a hymn search screen over the French table. onCreate opens FrenchDB and keeps a cursor over
 * every row in hymns, but the list gets its first adapter only when onQueryTextChange has
 * non-empty text. From then on the adapter and hymns share one cursor, which the row click handler
 * moves to the tapped position so it can pass that row's verse, tno, tname and category to
 * Showhymn. The floating button leaves for MainActivity, and onDestroy closes whichever cursor
 * hymns holds and then the helper.
 */
package com.example.wolex_000.grace;

import android.animation.ObjectAnimator;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.adediranife.cachymn.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class FrenchActive extends AppCompatActivity implements SearchView.OnQueryTextListener  {
    public ListView listView;
    public static final String TNAME = "com.example.wolex_000.grace._NAME";
    public static final String ID_EXTRA = "com.example.wolex_000.grace._ID";
    private FrenchDB db;
    /**
     * Cursor that row clicks read by position. It starts as getHymns' result, and each non-empty
     * search swaps it and closes the old one, so after the first search it is the cursor the list
     * shows.
     */
    private Cursor hymns;
    SearchView searchView;
    FloatingActionButton fab;
    ArrayList<Product> productList;
    ListProductAdapter adapter;
    private MenuItem searchMenuItem;
    private ListView mDrawerList;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main2);
        this.setTitle("Search Hymn");
        db = new FrenchDB(this);
        // All rows, ordered by tno and moved to the first. The list never shows this cursor; it is
        // held so that the first search and onDestroy each have a cursor to close, even if no
        // search runs.
        hymns = db.getHymns();
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        fab = findViewById(R.id.fabhome);

        listView = findViewById(R.id.listview_product);

        listView.setCacheColorHint(Color.TRANSPARENT);
        // Shakes the list sideways in shrinking steps of 25, 15 and then 6 pixels over 5000 ms in
        // all, ending at 0 so the list rests in place.
        ObjectAnimator.ofFloat(listView, "translationX", 0, 25, -25, 25, -25,15, -15, 6, -6, 0).setDuration(5000).start();


        // onListClick is a field initializer, so it is already set before onCreate runs.
        listView.setOnItemClickListener(onListClick);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Finishing first keeps this screen out of the back stack, and the intent is
                    // still started from this activity's context.
                    finish();
                    Intent intent = new Intent(FrenchActive.this, com.dalsanix.MainActivity.class);
                    startActivity(intent);

                }catch (Exception e){
                    Log.e("ShowError",e.getMessage());
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        //Associating searchable info with SearchView
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();
        // getSearchableInfo looks up the searchable configuration declared for this activity's
        // component and returns null when there is none.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        // Every change in the field goes to onQueryTextChange below.
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every keystroke runs a new query. Its results replace the list and the cursor that
        // onItemClick reads, and the cursor they replace is closed.
        Cursor found = db.getListByKeyword(newText);
        // For empty text the last results stay on screen, with their cursor, and false is returned.
        if (found != null && !newText.isEmpty()) {
            ListProductAdapter adapter = new ListProductAdapter(this, found);
            listView.setAdapter(adapter);
            hymns.close();
            hymns = found;
            return true;
        }
        found.close();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // False lets the SearchView run its default submit action instead of handling it here.
        return false;
    }

    public void onBackPressed(){
        finish();
        super.onBackPressed();

            }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The cursor is closed before the helper that produced it.
        hymns.close();
        db.close();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }



    private AdapterView.OnItemClickListener onListClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> l, View v, int position, long id) {
            // This looks through the whole activity, not the tapped row v, and its text is only
            // logged.
            TextView sv = findViewById(R.id.tv_tname);
            Log.d("Error", String.valueOf(sv.getText()));

            Intent intent = new Intent(FrenchActive.this, Showhymn.class);
            try {
                // Position and cursor row line up because the adapter wraps this same cursor:
                // tapping the third row gives position 2, which reads row index 2 of the last
                // search's results.
                hymns.moveToPosition(position);
                // The keys are literal strings rather than the TNAME and ID_EXTRA constants above,
                // and the ID_EXTRA key carries the verse text. Showhymn must read these exact
                // keys.
                intent.putExtra("ID_EXTRA", hymns.getString(hymns.getColumnIndexOrThrow("verse")));
                intent.putExtra("TNO", hymns.getString(hymns.getColumnIndexOrThrow("tno")));
                intent.putExtra("TNAME", hymns.getString(hymns.getColumnIndexOrThrow("tname")));
                intent.putExtra("CATEGORY", hymns.getString(hymns.getColumnIndexOrThrow("category")));
                startActivity(intent);
            } catch (Exception e) {
                // The reads throw when the cursor has no current row, as with an empty result.
                // Showhymn is then not started.
                Log.d("Error", "Return size 0");
            }

            }
    };
}
