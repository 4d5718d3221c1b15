/*
 * Grid of hymns in one of four languages, chosen by the VERIFY extra of the launching intent.
 * onCreate loads an ad, builds all four database helpers and fills the grid from the matching
 * helper's getGrid. Each search keystroke runs getListByKeyword on the same helper, swaps the
 * grid's adapter and closes the cursor it replaces. hymns is shared by the adapter and the click
 * handler, which moves it to the tapped position and opens Showhymn with that row's verse, tname,
 * tno and category. onDestroy closes the cursor and all four helpers.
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
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public class GridView extends AppCompatActivity implements SearchView.OnQueryTextListener  {
    public static final String TNAME = "com.example.wolex_000.grace._TNAME";
    public static final String ID_EXTRA = "com.example.wolex_000.grace._ID";

    android.widget.GridView gridView;

    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private ListView mDrawerList;
    private DrawerArrowDrawable drawerArrow;

    private MyDatabase db;
    private YorubaDB ydb;
    private SpanishDB sdb;
    private FrenchDB fdb;
    private Cursor hymns;

    ArrayList<Product> productList;
    private ListAdapter adapter;
    private MenuItem searchMenuItem;
    ArrayList<com.example.wolex_000.grace.model.Product> gridArray = new ArrayList<com.example.wolex_000.grace.model.Product>();
    static Context ctx;
    public AlertDialog alertDialog;
    private boolean drawerArrowColor;
    SearchView searchView;
    /**
     * Read in onCreate and again on every keystroke, so searches stay in the language chosen at
     * launch.
     */
    String verify = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.row_grid_act);


        // Google Ads
        PublisherAdView mPublisherAdView = findViewById(R.id.adView);
        // A default request. loadAd returns at once, and the view fills in when the ad arrives.
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        mPublisherAdView.loadAd(adRequest);

       // Database
        db = new MyDatabase(this);
        // These helpers and db above are all built whatever VERIFY says, and all are closed in
        // onDestroy. Only the one matching VERIFY is ever queried.
        ydb = new YorubaDB(this);
        sdb = new SpanishDB(this);
        fdb = new FrenchDB(this);

        Intent intent = getIntent();
        // The launching intent must carry VERIFY. It is matched, ignoring case, against English,
        // Yoruba, Spanish or French. Any other value leaves hymns null.
        verify = intent.getStringExtra("VERIFY");
        // Case is ignored, so "french" selects fdb just as "French" does.
        if (verify.equalsIgnoreCase("English")){
            hymns = db.getGrid();
        }else if (verify.equalsIgnoreCase("Yoruba")){
            hymns = ydb.getGrid();
        }else if (verify.equalsIgnoreCase("Spanish")){
            hymns = sdb.getGrid();
        }else if (verify.equalsIgnoreCase("French")){
            hymns = fdb.getGrid();
        }


        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);


        // for setting grid view
        gridView = findViewById(R.id.gridView1);


        // The adapter and the click handler read the same cursor, so grid positions are row
        // indexes in hymns.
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
        // getSearchableInfo looks up the searchable configuration declared for this activity's
        // component and returns null when there is none.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        // Keystrokes go to onQueryTextChange, which uses the verify and hymns values that onCreate
        // set.
        searchView.setOnQueryTextListener(this);

        return true;
    }




    public void onBackPressed(){
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the cursor first, then each of the four helpers opened in onCreate.
        hymns.close();
        db.close();
        ydb.close();
        sdb.close();
        fdb.close();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // False leaves submit to the SearchView's default action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // The old cursor is held until the new adapter is set, so the grid never shows a closed
        // cursor.
        Cursor shown = hymns;
        // Same language choice as in onCreate. Empty text matches every row and restores the full
        // grid.
        if (verify.equalsIgnoreCase("English")){
            hymns = db.getListByKeyword(newText);
        }else if (verify.equalsIgnoreCase("Yoruba")){
            hymns = ydb.getListByKeyword(newText);
        }else if (verify.equalsIgnoreCase("Spanish")){
            hymns = sdb.getListByKeyword(newText);
        }else if (verify.equalsIgnoreCase("French")){
            hymns = fdb.getListByKeyword(newText);
        }
        // hymns stays non-null once onCreate has set it, so the adapter is always replaced
        // here, and the cursor it showed is closed.
        if (hymns != null) {
            ListAdapter adapter = new ListAdapter(this, hymns);
            gridView.setAdapter(adapter);
            shown.close();

            return true;
        }
        return false;

    }

    private AdapterView.OnItemClickListener onListClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> l, View v, int position, long id) {

            Intent intent = new Intent(GridView.this, Showhymn.class);
            try {
                // Position 0 is the first row, by tno, of the last query.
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
