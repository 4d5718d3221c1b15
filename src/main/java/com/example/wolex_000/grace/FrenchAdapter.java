/*
 * Turns cursor rows into list items. newView inflates item_listview, and bindView fills it from
 * the cursor's current row with a "Hymn " label built from tno and a short slice of verse, and
 * records the row in a Product.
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

public class FrenchAdapter extends CursorAdapter {
	public String text = "";
    private SearchView.OnQueryTextListener mContext2;
    private LayoutInflater mInflater;
    private Context mContext;


    private MainActivity activity;
    public ArrayList<Product> mls, mproduct;
    public Product product = null;


    public FrenchAdapter(Context context, Cursor c) {
        // Flags 0 turn off automatic requery and content observing, so the adapter shows only what
        // the given cursor holds.
        super(context, c, 0);


    }


    @Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		// attachToRoot is false because parent only supplies layout parameters and the list adds
		// the view itself.
		return LayoutInflater.from(context).inflate(R.layout.item_listview, parent, false);

	}

    LayoutInflater layoutInflater = null;
    TextView tvName,tvVerse;


    public String name,number,sverse;

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // A new list on every bind, so it holds only the row bound last. The same goes for text,
        // name, number and sverse.
        mproduct = new ArrayList<Product>();
        tvName = view.findViewById(R.id.tv_tname);
        tvVerse = view.findViewById(R.id.tv_tno);
        // getColumnIndexOrThrow throws if the cursor lacks the column; every FrenchDB query
        // selects tname, tno and verse.
        name = cursor.getString(cursor.getColumnIndexOrThrow("tname"));
        number = cursor.getString(cursor.getColumnIndexOrThrow("tno"));
        sverse = cursor.getString(cursor.getColumnIndexOrThrow("verse"));
        // The row shows characters 3 to 29, which is 27 characters, or what a shorter verse has
        // from character 3 on.
        String	tverse = sverse.substring(Math.min(3, sverse.length()), Math.min(30, sverse.length()));
        // A tno of "007" gives "Hymn 007". tname is read but not displayed.
        tvName.setText("Hymn "+number);

        // A verse of 2 characters or fewer shows as empty, since both substring bounds shrink to
        // its length.
        tvVerse.setText(String.valueOf(tverse));
        product = new Product(name, number, sverse);
        mproduct.add(product);

        getName(String.valueOf(sverse));


    }

    private void getName(String word){
		this.text = word;

	}
static class ViewHolder{
	TextView tvName;
	TextView tvVerse;
}
	

}
