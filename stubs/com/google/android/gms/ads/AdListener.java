/*
 * Stand-in for Google Mobile Ads' AdListener, with the callbacks the app uses; the ad service is
 * not built here (see README).
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
