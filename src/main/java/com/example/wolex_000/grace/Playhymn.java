/*
 * Displays a list screen whose rows come from an adapter holding strings in memory, and offers
 * helpers that list file names in the app's assets. onCreate loads the playhymn layout, builds an
 * empty MyAdapter and attaches it to the list view found by id. Rows appear only after addItem is
 * called, which appends a string and makes the list redraw; onCreate itself adds no rows.
 */
package com.example.wolex_000.grace;

import android.app.ListActivity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.adediranife.cachymn.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Playhymn extends ListActivity {

    public ListView listView;
    public MyAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.playhymn);

        adapter = new MyAdapter();

        listView = findViewById(R.id.playhymn);

        listView.setAdapter(adapter);

    }

    // Lists the "audios" asset folder; the folder and extension arguments are not used
    public static String[] getAllFilesInAssetByExtension(Context ctx, String folder, String ext)
    {

        // Stays null when listing throws, so callers get null rather than an empty array.
        String[] files = null;
        try {
            files = ctx.getAssets().list("audios");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return files;
    }


    /**
     * Returns the entry names directly under path in the assets, copied in listing order into a
     * new mutable list.
     */
    public List<String> ListDir(String path){

        List<String> arrayFileName = new ArrayList<>();
        String [] list = null;

        AssetManager assetManager = getAssets();


        try {

            list = assetManager.list(path);

        } catch (IOException e) {
            e.printStackTrace();
        }

        int sumElemen = list.length;
        for(int iLoop = 0; iLoop < sumElemen; iLoop++){

            arrayFileName.add(list[iLoop]);
        }


        return  arrayFileName;
    }

    /**
     * Caches a row's TextView in the row's tag, so a recycled row skips findViewById.
     */
    public static class ViewHolder
    {
        public TextView textView;
    }

    public class MyAdapter extends BaseAdapter
    {
        public ArrayList<String> mData = new ArrayList<String>();
        /**
         * Fetched from the enclosing activity when the adapter is built, so the adapter must be
         * created once the activity has a context, as it is in onCreate.
         */
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public void addItem(String string)
        {
            mData.add(string);
            // Tells the attached list that getCount has changed, so it rebuilds its rows.
            notifyDataSetChanged();
        }

        public int getCount(){return mData.size();}

        public Object getItem(int i) {return mData.get(i);}

        /**
         * The position serves as the row id.
         */
        public long getItemId(int i){return i;}

        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder holder;

            // With no recycled row, inflate item1 with no parent and store a new holder on it.
            if (view == null)
            {
                holder = new ViewHolder();

                view = layoutInflater.inflate(R.layout.item1, null);

                holder.textView = view.findViewById(R.id.text);

                view.setTag(holder);
            }
            else
            {
                holder = (ViewHolder)view.getTag();
            }

            // Each call rewrites the text, since a recycled row still shows its previous string.
            holder.textView.setText(mData.get(i));

            return view;
        }

    }
}
