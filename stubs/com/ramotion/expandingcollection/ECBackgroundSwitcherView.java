// Stand-in for Ramotion's expanding collection ECBackgroundSwitcherView: an ImageView that
// ECPagerView sets to the current card's main background.
package com.ramotion.expandingcollection;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ECBackgroundSwitcherView extends ImageView {

    public ECBackgroundSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
