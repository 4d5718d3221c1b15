/*
 * Turns rows of a hymn cursor into list items. newView inflates one item_listview row, and
 * bindView fills it from the tname, tno and verse columns. bindView also leaves the row's name,
 * number, verse and a Product in public fields, so after a pass those fields hold whichever row
 * was bound last.
 */
package com.example.wolex_000.grace;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.SearchView;
import android.widget.TextView;

import com.adediranife.cachymn.R;
import com.dalsanix.MainActivity;

import java.util.ArrayList;

public class YorubaAdapter extends CursorAdapter {
    private Context mContext;
    TextView tvName;
    public String text  = "";
    TextView tvVerse;
    public String number;
    public String name;
    public Product product = null;
    public ArrayList<Product> mls;
    public String sverse;
    private MainActivity activity;

    public ArrayList<Product> mproduct;
    private SearchView.OnQueryTextListener queryListener;
    private LayoutInflater mInflater;

    LayoutInflater layoutInflater = null;

    /**
     * Flags 0 turn off auto-requery and the content observer, so the list changes only when a new
     * cursor is given. As with any CursorAdapter, the cursor must have a column named _id.
     */
    public YorubaAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);

    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_listview, parent, false);
        return view;
    }


    public void bindView(View view, Context context, Cursor cursor) {

        // This list is recreated on every bind, so it only ever holds this row's Product.
        mproduct = new ArrayList<Product>();


        // Find fields to populate in inflated template

        tvName = view.findViewById(R.id.tv_tname);

        tvVerse = view.findViewById(R.id.tv_tno);

        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so
        // cursors given here must select tname, tno and verse.
        name = cursor.getString(cursor.getColumnIndexOrThrow("tname"));

        number = cursor.getString(cursor.getColumnIndexOrThrow("tno"));

        sverse = cursor.getString(cursor.getColumnIndexOrThrow("verse"));
         // Takes the characters at index 3 through 29 (27 characters). A verse shorter than 30
         // characters gives what it has from index 3 on.
         String sn = sverse.substring(Math.min(3, sverse.length()), Math.min(30, sverse.length()));
        tvName.setText("Hymn "+number);
        tvVerse.setText(String.valueOf(sn));
        product = new Product(name, number, sverse);


        mproduct.add(product);

        getName(String.valueOf(sverse));
    }
    private void getName(String g) {

        text = g;
    }
    static class ViewHolder {
        TextView tvName;

        TextView tvVerse;

    }
}
