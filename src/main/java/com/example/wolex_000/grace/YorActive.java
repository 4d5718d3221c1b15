/*
 * Lets the user search the Yoruba hymns from YorubaDB and open one in Showhymn. onCreate loads the
 * getHymns cursor into hymns. Each non-empty search swaps in a keyword cursor and a new
 * ListProductAdapter built on it, then closes the previous cursor. After a search, the row that a
 * tap reads from hymns by position is therefore the row the list shows. A floating button returns
 * to MainActivity, and onDestroy closes the last cursor and the database.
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

public class YorActive extends AppCompatActivity implements SearchView.OnQueryTextListener {
    public static final String ID_EXTRA= "com.example.wolex_000.grace._ID";
    public static final String TNAME = "com.example.wolex_000.grace._NAME";
    private ListView mDrawerList;
    private YorubaDB db;
    private Cursor hymns;
    ListProductAdapter adapter;
    SearchView searchView;
    ArrayList<Product> productList ;
    public ListView listView;
    private MenuItem searchMenuItem;

    FloatingActionButton fab;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        setTitle("Search Hymn");
        // The database helper stays open for the life of the activity and is closed in onDestroy.
        db = new YorubaDB(this);
        hymns = db.getHymns();

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        fab = findViewById(R.id.fabhome);

        listView = findViewById(R.id.listview_product);
        // A transparent cache color hint stops the list from drawing a solid background while it
        // scrolls.
        listView.setCacheColorHint(Color.TRANSPARENT);
        // Applies a horizontal shake of 25, then 15, then 6 pixels each way over 5000 ms, ending
        // back at 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(listView, "translationX", 0f, 25, -25, 25, -25,15, -15, 6, -6, 0).setDuration(5000);
        objectAnimator.start();
        listView.setOnItemClickListener(onListClick);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // This activity is finished before MainActivity is started. Any exception is
                    // logged under ShowError, and nothing else happens.
                    finish();
                    final Intent intent = new Intent(YorActive.this, com.dalsanix.MainActivity.class);

                    startActivity(intent);
                }catch (Exception e){
                    Log.e("ShowError", e.getMessage());
                }

            }

        });

    }


    private AdapterView.OnItemClickListener onListClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            TextView textView = findViewById(R.id.tv_tname);
            Log.d( "Error", String.valueOf(textView.getText()));
            Intent intent = new Intent(YorActive.this, Showhymn.class);
            try {
                // Extras use literal keys that Showhymn reads. A missing column throws
                // IllegalArgumentException, which is logged, and Showhymn is then not opened.
                hymns.moveToPosition(i);
                intent.putExtra("ID_EXTRA", hymns.getString(hymns.getColumnIndexOrThrow("verse")));
                intent.putExtra("TNO", hymns.getString(hymns.getColumnIndexOrThrow("tno")));
                intent.putExtra("TNAME", hymns.getString(hymns.getColumnIndexOrThrow("tname")));
                intent.putExtra("CATEGORY", hymns.getString(hymns.getColumnIndexOrThrow("category")));
                startActivity(intent);
            }catch (Exception e){

                Log.d( "Error","Return size 0");
            }
        }



    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();
        // The search configuration is looked up by this activity's component name, and this
        // activity receives every text change.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // hymns is the cursor from the last non-empty search, or the getHymns cursor if no search
        // ran. The database is closed after it.
        hymns.close();
        db.close();
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default action, so the list is
        // filtered only in onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Cursor found = db.getListByKeyword(newText);
        // The query runs even for empty text, but empty text returns false and keeps the current
        // adapter and its cursor, so clearing the box does not reload the list. Other text
        // replaces both, and the replaced cursor is closed.
        if (found!=null && !newText.isEmpty()) {
            ListProductAdapter adapter = new ListProductAdapter(this, found);
            listView.setAdapter(adapter);
            hymns.close();
            hymns = found;
            return true;
        }else {
            found.close();
            return false;
        }
    }


    protected void onPostCreate(Bundle savedInstanceState) {
       super.onPostCreate(savedInstanceState);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }



}
