// Stand-in for Google Mobile Ads' PublisherAdView: never loads or shows an ad. It draws nothing
// and, when its size is wrap_content, measures to zero, so it takes no space beyond what its
// layout gives it exactly.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PublisherAdView extends View {

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Does nothing: no ad is ever requested or shown. */
    public void loadAd(PublisherAdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exact sizes are kept; wrap_content (AT_MOST) and UNSPECIFIED give 0.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
