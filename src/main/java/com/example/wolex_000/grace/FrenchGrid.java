/*
 * Shows every French hymn in a grid with a drawer toggle and a search field. onCreate loads all
 * rows through getGrid into hymns and wraps that cursor in a ListAdapter for the grid. Each search
 * keystroke swaps both for getListByKeyword's results and closes the cursor it replaces. Taps move
 * hymns to the tapped position and start Showhymn with that row's verse, tname, tno and category.
 * onDestroy closes the current cursor and then the helper.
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

public class FrenchGrid extends AppCompatActivity implements SearchView.OnQueryTextListener  {
    public static final String TNAME = "com.example.wolex_000.grace._TNAME";
    public static final String ID_EXTRA = "com.example.wolex_000.grace._ID";

    android.widget.GridView gridView;

    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private ListView mDrawerList;
    private DrawerArrowDrawable drawerArrow;

    private FrenchDB db;
    /**
     * Shared by the grid's adapter and the click handler, so positions in the grid are row indexes
     * in this cursor.
     */
    private Cursor hymns;

    ArrayList<Product> productList;
    private ListAdapter adapter;
    private MenuItem searchMenuItem;
    ArrayList<Product> gridArray = new ArrayList<Product>();
    static Context ctx;
    public AlertDialog alertDialog;
    private boolean drawerArrowColor;
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.row_grid_act);

        db = new FrenchDB(this);
        // The grid starts with all rows, ordered by tno and positioned on the first.
        hymns = db.getGrid();
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);



        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.navdrawer);


        // The arrow always reports a left-to-right layout, whatever the device's layout direction.
        drawerArrow = new DrawerArrowDrawable(this) {
            @Override
            public boolean isLayoutRtl() {
                return false;
            }
        };
        mDrawerToggle = new ActionBarDrawerToggle(
                this,
                mDrawerLayout,
                drawerArrow,
                R.string.drawer_open,
                R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {

                super.onDrawerClosed(drawerView);
                // invalidateOptionsMenu makes the activity rebuild its menu through
                // onCreateOptionsMenu, both when the drawer opens and when it closes.
                FrenchGrid.this.invalidateOptionsMenu();


            }


            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                FrenchGrid.this.invalidateOptionsMenu();


            }


        };

        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // Matches the indicator to the drawer's current open or closed state. It runs after the
        // toggle is registered as the drawer listener.
        mDrawerToggle.syncState();


        // for setting grid view
        gridView = findViewById(R.id.gridView1);


        adapter = new ListAdapter(this, hymns);
        gridView.setAdapter(adapter);


        //---------- animation

        ObjectAnimator.ofFloat(gridView, "translationX", 0, 25, -25, 25, -25,15, -15, 6, -6, 0).setDuration(5000).start();


        // onListClick is a field initializer, so it is set before onCreate runs.
        gridView.setOnItemClickListener(onListClick);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        //Associating searchable info with SearchView
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }



    public void onBackPressed(){
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cursor is closed before the helper that produced it.
        hymns.close();
        db.close();
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        // The old cursor is kept until the grid has its new adapter, so the grid never holds a
        // closed cursor.
        Cursor shown = hymns;
        // Unlike FrenchActive, empty text is searched too. It matches every row, so clearing the
        // field brings back the full grid.
        hymns = db.getListByKeyword(newText);
        if (hymns != null) {
            // A new adapter replaces the old one on every change, and the old cursor is closed.
            // onItemClick then reads from this latest cursor.
            ListAdapter adapter = new ListAdapter(this, hymns);
            gridView.setAdapter(adapter);
            shown.close();

            return true;
        }
        return false;

    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        // False leaves submit to the SearchView's default action.
        return false;
    }


    private AdapterView.OnItemClickListener onListClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> l, View v, int position, long id) {

            Intent intent = new Intent(FrenchGrid.this, Showhymn.class);
            try {
                // After a search, position 0 is the first match by tno, not hymn 001.
                hymns.moveToPosition(position);
                intent.putExtra("ID_EXTRA", hymns.getString(hymns.getColumnIndexOrThrow("verse")));
                intent.putExtra("TNAME", hymns.getString(hymns.getColumnIndexOrThrow("tname")));
                intent.putExtra("TNO", hymns.getString(hymns.getColumnIndexOrThrow("tno")));
                intent.putExtra("CATEGORY", hymns.getString(hymns.getColumnIndexOrThrow("category")));
                startActivity(intent);
            } catch (Exception e) {
                // Reached when the cursor has no current row. Showhymn is then not started.
                Log.d("Error", "Return size 0");
            }


        }
    };
}
