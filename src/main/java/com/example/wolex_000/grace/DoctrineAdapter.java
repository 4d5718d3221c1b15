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
 * Shows each row's "title" in tv_author. The cursor must carry an _id column, which CursorAdapter
 * requires, and a title column.
 */
public class DoctrineAdapter extends CursorAdapter {
    public String name;
    public String sverse;
    public ArrayList<Product> mls;
    TextView tvName;
    TextView tvVerse;
    public String title;
    public String text = "";
    public ArrayList<Product> mproduct;
    private SearchView.OnQueryTextListener mContext2;
    private MainActivity activity;
    private LayoutInflater mInflater;
    private Context mContext;
    public Product product = null;
    LayoutInflater layoutInflater = null;

    public DoctrineAdapter(Context context, Cursor c) {
        // Flags 0 register no auto-requery or content observer. The list changes only when a new
        // cursor is swapped in.
        super(context, c, 0);
    }

    // The newView method is used to inflate a new view and return it,
    // you don't bind any data to the view at this point.
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the ListView attaches the row itself.
        return LayoutInflater.from(context).inflate(R.layout.activity_doctrine, parent, false);
    }

    // The bindView method is used to bind all data to a given view
    // such as setting the text on a TextView.
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Find fields to populate in inflated template

        mproduct = new ArrayList<Product>();
        tvName = view.findViewById(R.id.tv_author);
        // Throws IllegalArgumentException if the cursor has no "title" column.
        title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        tvName.setText(title);
    }

    private void getName(String s) {
        this.text = s;

    }

    static class ViewHolder {
        TextView tvName;
        TextView tvVerse;
    }
}
