// Stand-in for Ramotion's expanding collection ECCardContentListItemAdapter: a plain
// ArrayAdapter for the rows of a card's list.
package com.ramotion.expandingcollection;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class ECCardContentListItemAdapter<T> extends ArrayAdapter<T> {

    /** A null list is taken as an empty one, since a card may have no list items. */
    public ECCardContentListItemAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects != null ? objects : new ArrayList<T>());
    }
}
