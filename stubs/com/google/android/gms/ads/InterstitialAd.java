/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd, which no registry here serves; an ad
 * service is not rebuilt. It fetches and shows no ad: a load finishes on the main looper's next
 * turn, and a shown ad is closed on the next turn, as by a person, through the listener set by then.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /** No ad is fetched, so the unit is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        // Every load succeeds here, unlike the SDK's, which can fail.
        handler.post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Uses the ad up; it closes on the looper's next turn, never inside this call. */
    public void show() {
        loaded = false;
        handler.post(() -> adListener.onAdClosed());
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
