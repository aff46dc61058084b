/*
 * Stand-in for the AdMob SDK's InterstitialAd (an ad service, not rebuilt): loadAd fetches nothing
 * and reports onAdLoaded to the listener later on the main thread; show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /**
     * Unlike the SDK, nothing opens, so onAdClosed never fires.
     */
    public void show() {
    }
}
