// Stand-in for Google Mobile Ads' PublisherInterstitialAd: never loads an ad, so isLoaded() is
// always false and show() shows nothing.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

public class PublisherInterstitialAd {

    public PublisherInterstitialAd(Context context) {
    }

    /** Accepted and ignored: there is no ad service to ask. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Does nothing: no ad is ever loaded. */
    public void loadAd(PublisherAdRequest request) {
    }

    /** Always false: nothing is ever loaded. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing. */
    public void show() {
    }
}
