/*
 * Shows every hymn in a cursor-backed grid, narrows the grid as the user types in the action-bar
 * search box, and opens the tapped hymn in Showhymn. onCreate opens YorubaDB, takes the full list
 * from getGrid, and wires up the grid, a side drawer of six fixed actions and its toggle.
 * onCreateOptionsMenu adds the search view, whose typing reaches onQueryTextChange. The hymns
 * field is the shared state: a search swaps it for a keyword query, the tap handler reads from it,
 * and onDestroy closes it along with the database.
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
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.adediranife.cachymn.R;
import com.example.wolex_000.grace.view.activity.AndroidServerDirectoryListingMainActivity;

import java.util.ArrayList;

public class YorubaGrid extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private YorubaDB db;
    private Cursor hymns;
    private DrawerLayout mDrawerLayout;
    /**
     * Only onCreate assigns this; search results are shown through new adapters that are not
     * stored here.
     */
    private ListAdapter adapter;
    private DrawerArrowDrawable drawerArrow;
    private ListView mDrawerList;
    /**
     * The hymn tap passes its extras under the plain keys "ID_EXTRA", "TNAME", "TNO" and
     * "CATEGORY", not under the values of these constants.
     */
    public static final String ID_EXTRA = "com.example.wolex_000.grace._ID";
    public static final String TNAME = "com.example.wolex_000.grace._TNAME";
    ArrayList<Product> gridArray = new ArrayList<Product>();
    ArrayList<Product> productList;
    android.widget.GridView gridView;
    private ActionBarDrawerToggle mDrawerToggle;
    public AlertDialog alertDialog;
    static Context ctx;
private MenuItem searchMenuItem;
    private boolean drawerArrowColor;
    SearchView searchView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.row_grid_act);
        db = new YorubaDB(this);
        // The click handler reads rows from hymns by grid position. It must stay the same
        // cursor the grid's adapter is showing.
        hymns = db.getGrid();
        ActionBar ab = getSupportActionBar();

        // The theme must provide an action bar, because getSupportActionBar returns null otherwise
        // and these calls would throw.
        ab.setDisplayShowHomeEnabled(false);
        ab.setDisplayHomeAsUpEnabled(false);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.navdrawer);

        drawerArrow = new DrawerArrowDrawable(this) {
        @Override
        public boolean isLayoutRtl() {
            return false;
        }
    };
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, drawerArrow,
                R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View v) {
                super.onDrawerClosed(v);
                // Rebuilds the options menu, so onCreateOptionsMenu runs again and sets up a fresh
                // search view whenever the drawer opens or closes.
                invalidateOptionsMenu();
            }
            @Override
            public void onDrawerOpened(View v) {
                super.onDrawerOpened(v);
                invalidateOptionsMenu();
            }

        };



        mDrawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        this.gridView = findViewById(R.id.gridView1);

        adapter = new ListAdapter(this, hymns);

        gridView.setAdapter(adapter);
        // Shakes the grid sideways over 5000 ms: translationX passes through the listed pixel
        // offsets, with swings shrinking from 25 to 6, and ends at 0 so the grid settles where it
        // was laid out.
        ObjectAnimator animator = ObjectAnimator.ofFloat(gridView, "translationX",0, 25, -25, 25, -25,15, -15, 6, -6, 0).setDuration(5000);
        animator.start();
        gridView.setOnItemClickListener(onListClick);

        // The drawer's click switch maps positions to this order, so reordering this array means
        // reordering its cases.
        String[] menuItems = new String[]{"Play Hymn", "View English Version", "Take Note", "Check new updates","Share", "About"};
//Setting our list adapter
        final ArrayAdapter adapt = new ArrayAdapter(this, android.R.layout.simple_list_item_2, android.R.id.text1, menuItems);
        mDrawerList.setAdapter(adapt);

        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions 1 to 3 start another screen with FLAG_ACTIVITY_CLEAR_TOP and finish
                // this one. Positions 0 and 5 only show a dialog, and position 4 opens a share
                // chooser, so this screen stays open for those three.
                switch (position){
                    case 0:
                        alertDialog = new AlertDialog.Builder(YorubaGrid.this).create();
                        alertDialog.setTitle("Notice");
                        alertDialog.setMessage("Coming Soon!");
                        alertDialog.show();
                        break;
                    case 1:

                        Intent home = new Intent(YorubaGrid.this, com.dalsanix.MainActivity.class);
                        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(home);
                        finish();
                        break;
                    case 2:

                        Intent myIntent = new Intent(YorubaGrid.this, NoteActivity.class);
                        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(myIntent);
                        finish();
                        break;
                    case 3:
                        Intent downloadhymnact = new Intent(YorubaGrid.this, AndroidServerDirectoryListingMainActivity.class);
                        downloadhymnact.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(downloadhymnact);
                        finish();
                        break;
                    case 4:

                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "CAC Hymnal");
                        String sAux = "Check out the CAC hymnal app on play store https://play.google.com/store/apps/details?id=com.example.cachymn It is super amazing!";
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, sAux);

                        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));


                        break;
                    case 5:
                        alertDialog = new AlertDialog.Builder(YorubaGrid.this).create();
                        alertDialog.setTitle("About CAC Hymn");
                        alertDialog.setMessage(getResources().getString(R.string.app_description));
                        alertDialog.show();
                        break;


                }
            }
        });


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.search);
        // The cast needs the search item in R.menu.search to use the androidx SearchView as its
        // action view; any other class there throws ClassCastException.
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);

        // Every change to the query text now reaches onQueryTextChange below.
        searchView.setOnQueryTextListener(this);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The mainbar case has no return, so after the drawer is toggled, control falls through to
        // super.onOptionsItemSelected and its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_slide_out_bottom);
                return true;

            case R.id.mainbar:
                if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
                    mDrawerLayout.closeDrawer(mDrawerList);
                } else {
                    mDrawerLayout.openDrawer(mDrawerList);


                }


        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes whichever cursor is shown at the time, either the grid query or the last search
        // result.
        hymns.close();
        db.close();
    }


    private AdapterView.OnItemClickListener onListClick = new AdapterView.OnItemClickListener() {
        // hymns is the Cursor backing the grid's adapter.

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

            Intent myIntent = new Intent(YorubaGrid.this, Showhymn.class);
            try {
                // Positions line up with cursor rows only because onQueryTextChange replaces
                // hymns together with the grid's adapter.
                hymns.moveToPosition(position);
                // If any cursor read here throws, the catch below only logs it and no screen
                // opens.
                myIntent.putExtra("ID_EXTRA", hymns.getString(hymns.getColumnIndexOrThrow(YorubaDB.cverse)));
                myIntent.putExtra("TNAME", hymns.getString(hymns.getColumnIndexOrThrow(YorubaDB.cname)));
                myIntent.putExtra("TNO", hymns.getString(hymns.getColumnIndexOrThrow(YorubaDB.cno)));
                myIntent.putExtra("CATEGORY", hymns.getString(hymns.getColumnIndexOrThrow("category")));
                startActivity(myIntent);
            } catch (Exception e){
                Log.d("Error","Return size 0");
            }
        }
    };


    @Override
    public boolean onQueryTextChange(String text)  {
        // Runs a new query on every keystroke. Clearing the box matches all rows again. The cursor
        // shown until now is closed once the new adapter replaces it.
        Cursor shown = hymns;
        // getListByKeyword returns this cursor already moved to its first row.
        hymns = db.getListByKeyword(text);
        if (hymns!=null) {
            // Create an adapter to connect the database content to the grid
            ListAdapter adapter = new

                    ListAdapter(this, // Context
                    hymns // Cursor
            );

            // Link adapter to the grid
            gridView.setAdapter(adapter);
            // The old cursor is closed only after the grid has its new adapter, so the grid is
            // never left pointing at a closed cursor.
            shown.close();
            return true;
        }
        // Returning false leaves the text change to SearchView's default handling.
        return false;
    }
    /**
     * Returning false leaves the submitted query to SearchView's default handling; the grid is
     * already filtered by onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Here u can get the value "query" which is entered in the search box.
        return false;
    }
}
