// Stand-in for Google Mobile Ads' InterstitialAd: the app only declares a field of this type,
// so it has no members; it never loads or shows an ad.
package com.google.android.gms.ads;

public class InterstitialAd {
}
