/*
 * Shows the favourites list and opens a tapped entry. onResume rebuilds the list from the
 * tilde-joined string in Showhymn's preferences file. The click listener strips the "Hymn " prefix
 * from the tapped entry, upper-cases the rest, looks it up with MyDatabase.getNumber and passes
 * that row's columns to Showhymn as extras.
 */
package com.example.wolex_000.grace;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.adediranife.cachymn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the favourites that Showhymn keeps, one "Hymn <number>" entry each, and opens a tapped one
 * from the English hymns.
 */
public class Favorite extends AppCompatActivity {
    private MyDatabase db;
    private ListView listView;
    private List<String> favorites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab1);
        setTitle("Favorites");
        db = new MyDatabase(this);
        listView = findViewById(R.id.listview_product);
        listView.setOnItemClickListener(onListClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each return, since Showhymn may have added or removed a favourite.
        String keygen = getSharedPreferences(Showhymn.fav_pref, Context.MODE_PRIVATE)
                .getString(getString(R.string.string_fav_keygen), "").trim();
        favorites = new ArrayList<>();
        // Splitting an empty string yields one empty entry, so without this guard having no
        // favourites would show one blank row; "Hymn 001~Hymn 002" gives two rows.
        if (!keygen.isEmpty()) {
            favorites.addAll(Arrays.asList(keygen.split("~")));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, favorites));
    }

    private AdapterView.OnItemClickListener onListClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Showhymn stores the number lower-cased, as "Hymn v001".
            Cursor cursor = db.getNumber(favorites.get(i).substring(5).trim().toUpperCase());
            Intent intent = new Intent(Favorite.this, Showhymn.class);
            // If any column read throws, the exception is only logged and Showhymn is still
            // started, carrying whatever extras were put before the failure.
            try {
                intent.putExtra("ID_EXTRA", cursor.getString(cursor.getColumnIndex("verse")));
                intent.putExtra("TNO", cursor.getString(cursor.getColumnIndex("tno")));
                intent.putExtra("TNAME", cursor.getString(cursor.getColumnIndex("tname")));
                intent.putExtra("CATEGORY", cursor.getString(cursor.getColumnIndex("category")));
            } catch (Exception e) {
                Log.d("Error", "Return size 0");
            }
            // The cursor is closed before the next screen starts, because the intent already holds
            // the strings it needs.
            cursor.close();
            startActivity(intent);
        }
    };
}
