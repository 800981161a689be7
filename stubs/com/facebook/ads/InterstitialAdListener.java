/*
 * Stand-in for Facebook Audience Network's InterstitialAdListener, with the callbacks the app
 * uses; the ad service is not built here (see README).
 */
package com.facebook.ads;

public interface InterstitialAdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
