/*
 * Binds each row of an author cursor to an inflated activity_author layout and writes the "author"
 * column into its tv_tname text view. Rows come straight from the cursor passed to the
 * constructor. No view holder is kept, so each bind looks up the text view again.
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

public class AuthorAdapter extends CursorAdapter {
    private MainActivity activity;
    private Context mContext;
    public String name, author;
    public String text= "";
    public String sverse;
    private LayoutInflater mInflater;
    TextView tvName, tvVerse;
    public ArrayList<Product> mproduct, mls;
    private SearchView.OnQueryTextListener mContext2;

    public Product product = null;

    public AuthorAdapter(Context context, Cursor c){
        super (context, c, 0);

    }

    @Override
    public View newView(Context context, final Cursor cursor, ViewGroup parent) {
        // Inflates a fresh row from the given context each time, without attaching it to the
        // parent. The list attaches it later.
        return LayoutInflater.from(context).inflate(R.layout.activity_author, parent, false);
    }
    LayoutInflater layoutInflater = null;
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        mproduct = new ArrayList<>();
        tvName =  view.findViewById(R.id.tv_tname);
        // getColumnIndexOrThrow raises IllegalArgumentException if the cursor has no "author"
        // column. The field keeps the value of the row bound most recently.
        author = cursor.getString(cursor.getColumnIndexOrThrow("author"));
        tvName.setText(author);

    }

    private void getName(String s) { //Method to get search string.
        text=s;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvVerse;
    }
}
