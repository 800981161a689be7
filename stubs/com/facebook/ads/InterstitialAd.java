/*
 * Stand-in for Facebook Audience Network's InterstitialAd: the ad service is not built here (see
 * README). With no ad service to reach, every load ends, on the main thread, in the listener's
 * onError, as the real SDK's does offline; so show() never has an ad to show.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, new AdError(1000, "Network Error"));
            }
        });
    }

    public boolean show() {
        return false;
    }
}
