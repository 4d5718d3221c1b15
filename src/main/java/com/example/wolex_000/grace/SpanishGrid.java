/*
 * Shows the Spanish hymns from SpanishDB in a grid and narrows them as the user types in the
 * action-bar search view. The field hymns holds the cursor behind the current ListAdapter.
 * onCreate fills it from getGrid, and onQueryTextChange swaps in a keyword cursor and closes the
 * old one. onDestroy closes whichever cursor remains. A tap reads the tapped row from that cursor
 * and passes its verse, name, number and category to Showhymn as extras.
 */
package com.example.wolex_000.grace;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.adediranife.cachymn.R;

import java.util.ArrayList;

public class SpanishGrid extends AppCompatActivity implements SearchView.OnQueryTextListener {
    public static final String ID_EXTRA= "com.example.wolex_000.grace._ID";
    public static final String TNAME = "com.example.wolex_000.grace._TNAME";
    private SpanishDB db;
    private Cursor hymns;
    private ListAdapter adapter;
    android.widget.GridView gridView;
    SearchView searchView;
    private MenuItem searchMenuItem;
    public AlertDialog alertDialog;
    static Context ctx;
    ArrayList<Product> productList;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private ListView mDrawerList;
    private boolean drawerArrowColor;
    private DrawerArrowDrawable drawerArrow;

    ArrayList<Product> gridArray = new ArrayList<Product>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.row_grid_act);

        db = new SpanishDB(this);
        hymns = db.getGrid();

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.navdrawer);
        drawerArrow = new DrawerArrowDrawable(this) {
            @Override
            public boolean isLayoutRtl() {
                return false;
            }
        };
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, drawerArrow, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // Invalidating the options menu on both drawer events makes the framework call
                // onCreateOptionsMenu again. That rebuilds the search view and registers this
                // activity as its listener once more.
                SpanishGrid.this.invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                SpanishGrid.this.invalidateOptionsMenu();
            }
        };

        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // syncState sets the toggle's indicator to match whether the drawer starts open or closed.
        mDrawerToggle.syncState();

        gridView = findViewById(R.id.gridView1);
        adapter = new ListAdapter(this, hymns);

        gridView.setAdapter(adapter);
        // The keyframes shift the grid 25 pixels each way, then 15, then 6, over 5000 ms. They end
        // at 0, so the grid settles where the layout placed it.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(gridView, "translationX", 0f, 25, -25, 25, -25,15, -15, 6, -6, 0).setDuration(5000);
        objectAnimator.start();
        gridView.setOnItemClickListener(onListClick);
    }


    private AdapterView.OnItemClickListener onListClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(SpanishGrid.this, Showhymn.class);
            // The keys are literal strings, not the ID_EXTRA and TNAME constants. A missing
            // column is logged and Showhymn is then not started.
            try {
                // The grid position works as a cursor row because the adapter was built on the
                // same cursor that hymns refers to.
                hymns.moveToPosition(position);
                intent.putExtra("ID_EXTRA", hymns.getString(hymns.getColumnIndexOrThrow("verse")));
                intent.putExtra("TNAME", hymns.getString(hymns.getColumnIndexOrThrow("tname")));
                intent.putExtra("TNO", hymns.getString(hymns.getColumnIndexOrThrow("tno")));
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
        // The search configuration is looked up by this activity's component name.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // Returning false lets the SearchView run its default submit action, so filtering happens
        // only in onQueryTextChange.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy. hymns is the cursor from the last search, or the grid
        // cursor if no search ran, and db is closed after it.
        hymns.close();
        db.close();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Runs a new query on every change, including empty text, which matches every row. A fresh
        // adapter then replaces the grid's old one, and the old cursor is closed.
        Cursor shown = hymns;
        hymns = db.getListByKeyword(newText);
        if (hymns!=null) {
            ListAdapter adapter = new ListAdapter(this, hymns);
            gridView.setAdapter(adapter);
            shown.close();
            return true;
        }else {
            return false;
        }
    }



}
