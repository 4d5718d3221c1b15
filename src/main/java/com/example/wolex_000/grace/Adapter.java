package com.example.wolex_000.grace;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.adediranife.cachymn.R;

/**
 * Binds each cursor row to a hymn list item. The cursor needs "tno" and "tname" columns, plus the
 * "_id" column that CursorAdapter requires.
 */
public class Adapter extends CursorAdapter {

    /** Inflater used when constructing row views. */
    private LayoutInflater mInflater;

    TextView txtName;
    TextView txtTitle;
    TextView txtId;

    public Adapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        mInflater = (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE );
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

        // Passing parent with attachToRoot false applies the row layout's own params but leaves
        // attaching the view to the list.
        View v = mInflater.inflate(R.layout.item_listview, parent, false);
        // Creates a ViewHolder and store references to the two children views
        // we want to bind data to.
        ViewHolder holder = new ViewHolder();
        holder.txtName = v.findViewById(R.id.tv_tname);
        holder.txtTitle = v.findViewById(R.id.tv_tno);

        v.setTag(holder);
        return v;

    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Show the hymn number and its name in the row

        ViewHolder holder = (ViewHolder) view.getTag();

        // getColumnIndex returns -1 for a missing column, so these names must match the query's
        // column names exactly.
        String tno = cursor.getString(cursor.getColumnIndex("tno"));
        String tname = cursor.getString(cursor.getColumnIndex("tname"));

        // A "tno" of "12" is shown as "Hymn 12".
        holder.txtName.setText("Hymn "+tno);
        holder.txtTitle.setText(tname);


    }

    // ViewHolder pattern.
    // Keeps a reference to children view to avoid unnecessary calls
    // to findViewById() on each row.
    static class ViewHolder {
        TextView txtName;
        TextView txtTitle;
    }

}
