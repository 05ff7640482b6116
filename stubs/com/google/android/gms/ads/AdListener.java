/*
 * Stand-in for the Google Mobile Ads SDK's AdListener: the stand-in InterstitialAd calls
 * onAdClosed when a shown ad closes.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
