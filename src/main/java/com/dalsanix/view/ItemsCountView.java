package com.dalsanix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The home screen's card counter: shows which card of how many is current, as "3 / 10".
 */
public class ItemsCountView extends TextView {

    public ItemsCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(int previousPosition, int currentPosition, int cardsAmount) {
        setText((currentPosition + 1) + " / " + cardsAmount);
    }
}
