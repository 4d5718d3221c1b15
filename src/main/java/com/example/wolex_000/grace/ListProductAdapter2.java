package com.example.wolex_000.grace;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.adediranife.cachymn.R;
import com.dalsanix.MainActivity;

import java.util.ArrayList;

/**
 * Like ListProductAdapter but inflates main_element and shows the verse without collapsing doubled
 * quotes.
 */
public class ListProductAdapter2 extends CursorAdapter {
    TextView tvName;
    TextView tvVerse;
    public String number;
    public String name;
    public String sverse;
    private Context mContext;
    private SearchView.OnQueryTextListener mContext2;
    private MainActivity activity;
    public ArrayList<Product> mproduct;
    public ArrayList<Product> mls;

    public String text = "";
    public Product product = null;

    LayoutInflater layoutInflater = null;

    static class ViewHolder {
        TextView tvName;
        TextView tvVerse;
    }

    private LayoutInflater mInflater;

    public ListProductAdapter2(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.main_element, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // Rebuilt on each bind, so this and the other per-row fields hold only the most recently
        // bound row.
        mproduct = new ArrayList<Product>();

        // Find fields to populate in inflated template
        tvName = view.findViewById(R.id.firstLine);
        tvVerse = view.findViewById(R.id.secondLine);

        // Extract properties from cursor
        name = cursor.getString(cursor.getColumnIndexOrThrow("tname"));
        // Hymn number
        number = cursor.getString(cursor.getColumnIndexOrThrow("tno"));

        // Extract properties from cursor
        sverse = cursor.getString(cursor.getColumnIndexOrThrow("verse"));

        // Offsets count the stored text, so each doubled quote uses two of the 27 shown
        // characters. A verse under 30 characters shows what it has from character 3 on; a null
        // verse throws NullPointerException.
        String n = sverse.substring(Math.min(3, sverse.length()), Math.min(30, sverse.length()));

        // Populate fields with extracted properties
        tvName.setText("Hymn " + number);
        tvVerse.setText(String.valueOf(n));
        product = new Product(name, number, sverse);
        mproduct.add(product);

        getName(String.valueOf(sverse));

    }

    private void getName(String text) {
        this.text = text;
    }
}
