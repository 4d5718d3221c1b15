// Stand-in for Ramotion's expanding collection ECPagerViewAdapter: holds the cards' data and
// fills each card's head and list, once per card, through instantiateCard.
package com.ramotion.expandingcollection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class ECPagerViewAdapter {

    private final LayoutInflater inflater;
    private final List<ECCardData> dataset;

    /** A null dataset is taken as an empty one. */
    public ECPagerViewAdapter(Context context, List<ECCardData> dataset) {
        this.inflater = LayoutInflater.from(context);
        this.dataset = dataset != null ? dataset : new ArrayList<ECCardData>();
    }

    /**
     * Called once per card, when ECPagerView first creates that card's view, to fill the empty
     * head (a FrameLayout) and the card's list. The list already has layout params.
     */
    public abstract void instantiateCard(LayoutInflater inflater, ViewGroup head, ListView list, ECCardData data);

    /** The cards, in pager order. */
    public List<ECCardData> getDataset() {
        return dataset;
    }

    LayoutInflater getInflater() {
        return inflater;
    }
}
