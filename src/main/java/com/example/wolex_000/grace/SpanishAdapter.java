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

/**
 * Binds cursor rows that must have "tname", "tno" and "verse" columns, plus the "_id" column
 * CursorAdapter requires.
 */
public class SpanishAdapter extends CursorAdapter {

    private SearchView.OnQueryTextListener mContext2;
    LayoutInflater layoutInflater = null;
    private LayoutInflater mInflater;
    private MainActivity activity;
    public ArrayList<Product> mproduct;
    public ArrayList<Product> mls;
    public Product product = null;

    public String name;
    public String number;
    public String sverse;

    public String text = "";

    TextView tvName;
    TextView tvVerse;

    private Context mContext;

    public SpanishAdapter(Context context, Cursor c) {
        super(context, c, 0);
    }

    // The newView method is used to inflate a new view and return it,
    // you don't bind any data to the view at this point.
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_listview, parent, false);
    }

    // The bindView method is used to bind all data to a given view
    // such as setting the text on a TextView.
    @Override
    public void bindView(final View view, Context context, Cursor cursor) {

        // The list is recreated on every bind, so it holds only the product of the row bound last.
        mproduct = new ArrayList<Product>();

        tvName = view.findViewById(R.id.tv_tname);
        tvVerse = view.findViewById(R.id.tv_tno);

        name = cursor.getString(cursor.getColumnIndexOrThrow("tname"));
        number = cursor.getString(cursor.getColumnIndexOrThrow("tno"));
        sverse = cursor.getString(cursor.getColumnIndexOrThrow("verse"));
        // Shows characters 3 to 29 of the verse, or what a shorter verse has from character 3 on.
        String shortVerse = sverse.substring(Math.min(3, sverse.length()), Math.min(30, sverse.length()));

        // The "tno" value is shown as the heading, so tno "012" becomes "Hymn 012".
        tvName.setText("Hymn " + number);
        tvVerse.setText(String.valueOf(shortVerse));

        product = new Product(name,number , sverse);
        mproduct.add(product);

        getName(String.valueOf(sverse));
    }


    static class ViewHolder {
        TextView tvName;
        TextView tvVerse;
    }

    private void getName(String text) {

        this.text = text;
    }

}
