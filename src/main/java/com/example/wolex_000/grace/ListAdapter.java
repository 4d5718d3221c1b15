/*
 * Binds hymn rows from a database cursor to a grid, one cell per row, showing only the hymn number
 * read from the "tno" column. CursorAdapter calls newView to inflate a row_grid cell when none can
 * be reused, then bindView to fill a cell from the cursor already moved to that row.
 */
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

public class ListAdapter extends CursorAdapter {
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

    public ListAdapter(Context context, Cursor cursor) {
        // Flags 0 turn off auto-requery and content-observer registration, so the caller must
        // change or swap the cursor itself when the data changes. The cursor also needs an _id
        // column, as CursorAdapter requires.
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list attaches the cell itself; parent is passed only
        // so the layout params resolve.
        return LayoutInflater.from(context).inflate(R.layout.row_grid, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        mproduct = new ArrayList<Product>();

        // Find fields to populate in inflated template
        tvName = view.findViewById(R.id.item_text);

        // Hymn number
        number = cursor.getString(cursor.getColumnIndexOrThrow("tno"));

        // Populate fields with extracted properties
        tvName.setText(number);
    }

    private void getName(String text) {
        this.text = text;
    }
}
