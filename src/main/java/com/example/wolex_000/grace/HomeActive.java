/*
 * Searches the English hymns and opens a tapped result in Showhymn. Each non-empty change of the
 * query text runs MyDatabase.getListByKeyword, sets a new adapter over the resulting cursor and
 * closes the cursor it replaces. Once a search has run, the hymns field is therefore the cursor
 * behind the list's adapter, and the click listener reads the tapped row from it. The floating
 * button leaves for the home screen, and onDestroy closes the last cursor and the database.
 */
package com.example.wolex_000.grace;

import android.animation.ObjectAnimator;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.adediranife.cachymn.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * English hymn search screen backed by MyDatabase cursors, with a button that returns to the main
 * activity. The list stays empty until the user types a non-empty query.
 */
public class HomeActive extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private MyDatabase db;
    private Cursor hymns;
    SearchView searchView;
    public ListView listView;
    private MenuItem searchMenuItem;

    FloatingActionButton fab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        setTitle("Search Hymn");
        db = new MyDatabase(this);
        // This first cursor backs no adapter; it is held only until the first search replaces and
        // closes it, or until onDestroy closes it.
        hymns = db.getHymns();

        // Hides the home and up buttons, which leaves the floating button as the way back.
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        fab = findViewById(R.id.fabhome);

        listView = findViewById(R.id.listview_product);
        listView.setCacheColorHint(Color.TRANSPARENT);
        // Shakes the list sideways for five seconds, with swings in pixels that shrink from 25 to
        // 6 before settling at 0.
        ObjectAnimator.ofFloat(listView, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(5000).start();
        listView.setOnItemClickListener(onListClick);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing first takes this screen off the back stack, so Back from the home
                // screen does not return here.
                finish();
                startActivity(new Intent(HomeActive.this, com.dalsanix.MainActivity.class));
            }
        });
    }

    private AdapterView.OnItemClickListener onListClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent = new Intent(HomeActive.this, Showhymn.class);
            try {
                // Position i of the list is row i of hymns, because the adapter was built over
                // that same cursor.
                hymns.moveToPosition(i);
                intent.putExtra("ID_EXTRA", hymns.getString(hymns.getColumnIndexOrThrow("verse")));
                intent.putExtra("TNO", hymns.getString(hymns.getColumnIndexOrThrow("tno")));
                intent.putExtra("TNAME", hymns.getString(hymns.getColumnIndexOrThrow("tname")));
                intent.putExtra("CATEGORY", hymns.getString(hymns.getColumnIndexOrThrow("category")));
                startActivity(intent);
            } catch (Exception e) {
                Log.d("Error", "Return size 0");
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hymns.close();
        db.close();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the SearchView's default handling; results already
        // come from onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Cursor found = db.getListByKeyword(newText);
        // Empty text keeps the current list and its cursor, as on the other search screens.
        if (found != null && !newText.isEmpty()) {
            listView.setAdapter(new ListProductAdapter(this, found));
            // The old cursor is closed only after the list has its new adapter, so the list never
            // reads a closed cursor.
            hymns.close();
            hymns = found;
            return true;
        }
        found.close();
        return false;
    }
}
