/*
 * Search screen over a hymn database whose list fills as the user types. onCreate opens SpanishDB,
 * keeps a cursor of all hymns in hymns, shakes the list once and wires a button that returns to
 * the main screen; it sets no adapter, so the list starts empty. Each non-empty query builds a
 * ListProductAdapter over the matching cursor and makes that cursor the new hymns. A tap reads the
 * row at its position from hymns and passes its verse, number, name and category to Showhymn.
 * onDestroy closes the last cursor and the database.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.adediranife.cachymn.R;

import java.util.ArrayList;

public class SpanishActive extends AppCompatActivity implements SearchView.OnQueryTextListener{


    ListProductAdapter adapter;

    public ListView listView;

    private MenuItem searchMenuItem;
    SearchView searchView;
    private SpanishDB db;
    /**
     * Cursor behind the shown list; click positions index into it, so it has to be the cursor the
     * current adapter was built on.
     */
    private Cursor hymns;
    private ListView mDrawerList;
    com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public static final String ID_EXTRA = "com.example.wolex_000.grace._ID";
    public static final String TNAME = "com.example.wolex_000.grace._NAME";


    ArrayList<Product> productList;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main2);
        setTitle("Search Hymn");

        db = new SpanishDB(this);
        // The first search and onDestroy both close hymns without a null check, so this call has
        // to yield a cursor.
        hymns = db.getHymns();

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        fab = findViewById(R.id.fabhome);
        listView = findViewById(R.id.listview_product);
        // A transparent cache hint keeps the list from painting a solid colour behind its rows
        // while it scrolls.
        listView.setCacheColorHint(Color.TRANSPARENT);

        //Animation
        ObjectAnimator mAnimator1 = ObjectAnimator.ofFloat(
                listView, "translationX",
                0, 25, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
        ).setDuration(5000);
                // Over 5000 ms the list moves along x through ten evenly spaced keyframes,
                // swinging by 25 px, then 15, then 6, and ending back at 0.
                mAnimator1.start();

        listView.setOnItemClickListener(onListClick);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish only marks this activity to close, so the intent can still be started
                // from it afterwards; any exception is logged under the tag ShowError.
                try {
                    finish();
                    Intent intent = new Intent(SpanishActive.this, com.dalsanix.MainActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("ShowError", e.getMessage());
                }
            }
        });
    }

    private AdapterView.OnItemClickListener onListClick = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> av, View view, int position, long id) {

            // Finds the first tv_tname in this activity's view tree, not necessarily the tapped
            // row, and only logs its text.
            TextView textView = findViewById(R.id.tv_tname);
            Log.d("Error", String.valueOf(textView.getText()));

            Intent intent = new Intent(SpanishActive.this, Showhymn.class);

            try {
                // Values come from the cursor row at the tapped position. The keys are
                // literal strings that Showhymn must read back. A missing column or an
                // unpositioned cursor goes to the catch, and Showhymn is then not started.
                hymns.moveToPosition(position);
                intent.putExtra("ID_EXTRA", hymns.getString(hymns.getColumnIndexOrThrow("verse")));
                intent.putExtra("TNO", hymns.getString(hymns.getColumnIndexOrThrow("tno")));
                intent.putExtra("TNAME", hymns.getString(hymns.getColumnIndexOrThrow("tname")));
                intent.putExtra("CATEGORY", hymns.getString(hymns.getColumnIndexOrThrow("category")));
                startActivity(intent);
            }
            catch(Exception ex){
                Log.d("Error", "Return size 0");
            }
        }
    };

    /**
     * Sets up the search action: the SearchView takes the searchable configuration for this
     * activity, shows a submit button and reports text changes to this class.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.search, menu);

        SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();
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
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes whichever cursor the last search left in hymns, then the database.
        hymns.close();
        db.close();
    }

    /**
     * Returning false leaves submission to the SearchView's default handling; filtering itself
     * happens in onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    //filtering my hymns list according to query
    @Override
    public boolean onQueryTextChange(String s){
        // Every other keystroke replaces hymns, closing the cursor it held. An empty query
        // returns false and keeps the previous adapter and its cursor.
        Cursor found = db.getListByKeyword(s);
        if (found != null && !s.isEmpty()) {
            // A new adapter is built for each query and bound to found; the old cursor is closed
            // only after setAdapter, so the list is never bound to a closed cursor.
            ListProductAdapter adapter = new ListProductAdapter(this,found);
            listView.setAdapter(adapter);
            hymns.close();
            hymns = found;
            return true;
        }
        // A result that will not be displayed is closed here, so repeated queries do not leave
        // cursors open.
        found.close();
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

}
