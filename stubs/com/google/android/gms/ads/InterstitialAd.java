// Stand-in for the ads SDK's interstitial: it loads at once, shows nothing and reports itself closed.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    /** How many interstitials have been shown, for tests. */
    public static int shownCount;

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        shownCount++;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
