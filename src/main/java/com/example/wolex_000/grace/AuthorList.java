/*
 * Lists every author from AuthorBase in a ListView and opens AuthorReview for the tapped row. The
 * cursor from getAuthor backs the adapter and is also read in the click handler, so it stays open
 * until onDestroy closes it and then the database. When the screen is created, the list shakes
 * sideways once.
 */
package com.example.wolex_000.grace;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.adediranife.cachymn.R;

import java.util.ArrayList;

public class AuthorList extends AppCompatActivity {

    private AuthorBase db;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private MenuItem searchMenuItem;
    public AlertDialog alertDialog;
    private DrawerArrowDrawable drawerArrow;
    private boolean drawerArrowColor;
    AuthorAdapter adapter;
    SearchView searchView;
    ArrayList<Product> productList;
    private Cursor authors;
    public ListView listView;
    /**
     * Intent extra keys. AuthorReview reads the same constants, so the author name goes under
     * ID_EXTRA and the description under DESC_EXTRA.
     */
    public static final String ID_EXTRA="com.example.wolex_000.grace._ID";
    public static final String DESC_EXTRA="com.example.wolex_000.grace._DESC";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author_act);

        db = new AuthorBase(this);
        // Kept in a field because the click handler moves this same cursor to the tapped row to
        // read its columns.
        authors = db.getAuthor();

        listView = findViewById(R.id.listview_author);
        adapter = new AuthorAdapter(this, authors);
        listView.setAdapter(adapter);

        listView.setCacheColorHint(Color.TRANSPARENT);

        // translationX is in pixels, and the ten values act as evenly spaced keyframes. The list
        // swings by 25, then 15, then 6 to each side and comes to rest at 0 over the 5000 ms run.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(listView, "translationX",
                0f,25f,-25f,25f,-25f,15f,-15f,6f,-6f,0f);

        objectAnimator.setDuration(5000);
        objectAnimator.start();

        listView.setOnItemClickListener(onListClick);
    }
    private AdapterView.OnItemClickListener onListClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
            Intent i = new Intent(AuthorList.this, AuthorReview.class);
            try {
                // The values come from the tapped row. If reading fails, the extras stay unset and
                // AuthorReview is still started.
                authors.moveToPosition(pos);
                // getColumnIndexOrThrow raises IllegalArgumentException for a missing column. The
                // catch below handles that as well.
                i.putExtra(ID_EXTRA, authors.getString(authors.getColumnIndexOrThrow("author")));
                i.putExtra(DESC_EXTRA, authors.getString(authors.getColumnIndexOrThrow("description")));
            }catch(Exception e){
                Log.d("Error", "Return size 0");
            }
            startActivity(i);
        }
    };

    @Override
    public void onBackPressed() {
            // Finishes this screen and opens MainActivity as a new activity instead of returning
            // through the back stack.
            finish();
            startActivity(new Intent(this, com.dalsanix.MainActivity.class));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the cursor shared by the adapter and the click handler, then the helper's
        // database.
        authors.close();
        db.close();
    }
}
