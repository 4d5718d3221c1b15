/*
 * Shows every doctrine title in a list and opens the chosen one in full. onCreate opens
 * DoctrineBase, keeps its cursor in a field and hands that same cursor to DoctrineAdapter; the
 * click listener then moves that shared cursor to the tapped position to copy title and message
 * into Intent extras for DoctrineReview. The cursor and database stay open for the life of the
 * screen and are closed in onDestroy.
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

public class DoctrineList extends AppCompatActivity {
    /**
     * Extra keys shared with DoctrineReview, which reads them back; ID_EXTRA carries the title,
     * not a row id.
     */
    public static final String ID_EXTRA = "com.example.wolex_000.grace._ID";
    public static final String DESC_EXTRA = "com.example.wolex_000.grace._DESC";
    public AlertDialog alertDialog;
    private DoctrineBase db;
    DoctrineAdapter adapter;
    ArrayList<Product> productList;
    public ListView listView;
    SearchView searchView;
    private MenuItem searchMenuItem;
    private DrawerArrowDrawable drawerArrow;
    private boolean drawerArrowColor;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;

    private Cursor doctrines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctrine_act);

        db = new DoctrineBase(this);
        doctrines = db.getDoctrines();
        listView = findViewById(R.id.listview_author);
        adapter = new DoctrineAdapter(this, doctrines);

        listView.setAdapter(adapter);
        listView.setCacheColorHint(Color.TRANSPARENT);
        // Shakes the list sideways over five seconds, swinging 25 pixels each way, then 15 and 6,
        // before settling at 0.
        ObjectAnimator mover = ObjectAnimator.ofFloat(listView, "translationX", 0f, 25f, -25f,
                25f, -25f, 15f, -15f, 6f, -6f, 0f).setDuration(5000);
        mover.start();
        //listview on item click method
        listView.setOnItemClickListener(onListClick);
    }



    private AdapterView.OnItemClickListener onListClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent;
            intent = new Intent(DoctrineList.this, DoctrineReview.class);
            try
            {
                // Position i, not the id l, picks the row, since every _id in this cursor is 0;
                // moving the shared cursor here does not disturb the list, because the adapter
                // repositions it before each bind.
                doctrines.moveToPosition(i);
                intent.putExtra(ID_EXTRA, doctrines.getString(doctrines.getColumnIndexOrThrow("title")));
                intent.putExtra(DESC_EXTRA, doctrines.getString(doctrines.getColumnIndexOrThrow("message")));

            }
            catch (Exception ex)
            {
                // On a failure the intent is still started, just without extras, so DoctrineReview
                // shows empty text.
                Log.d("Error", "Return size 0");
            }
            startActivity(intent);

        }
    };


    /**
     * Back finishes this screen and opens MainActivity explicitly rather than returning to the
     * previous screen.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent start = new Intent(this, com.dalsanix.MainActivity.class);
        startActivity(start);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cursor is closed before the helper that owns its database.
        doctrines.close();
        db.close();
    }
}
