/*
 * Adapts a list of Product rows for Tab1's list view. Each row is built from item_listview and
 * fills two text views, and item ids are just the positions.
 */
package com.example.wolex_000.grace.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.adediranife.cachymn.R;
import com.example.wolex_000.grace.Tab1;
import com.example.wolex_000.grace.model.Product;

import java.util.List;

/**
 * Tab1's list: one item_listview row per product, "Hymn <tno>" over characters 3 to 29 of its
 * verse with doubled quotes collapsed, as the cursor adapters show them.
 */
public class ListProductAdapter extends BaseAdapter {

    private Tab1 mContext;
    private List<Product> mProductList;

    public ListProductAdapter(Tab1 context, List<Product> productList) {
        mContext = context;
        mProductList = productList;
    }

    @Override
    public int getCount() {
        return mProductList.size();
    }

    @Override
    public Object getItem(int position) {
        return mProductList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Passes the parent for layout params but does not attach, because the list adds the
            // view itself; recycled views skip this step.
            view = LayoutInflater.from(mContext.getActivity()).inflate(R.layout.item_listview, parent, false);
        }
        Product product = mProductList.get(position);
        ((TextView) view.findViewById(R.id.tv_tname)).setText("Hymn " + product.getTno());
        // Quotes are collapsed before the cut, so the indexes count the collapsed text. Both
        // bounds are clamped to the length, so a verse of three characters or fewer gives an empty
        // string, and "1. O God our help" (17 characters) shows "O God our help". The view
        // tv_tname receives the number and tv_tno the excerpt.
        String verse = product.getVerse().replace("''", "'");
        ((TextView) view.findViewById(R.id.tv_tno)).setText(verse.substring(Math.min(3, verse.length()), Math.min(30, verse.length())));
        return view;
    }
}
