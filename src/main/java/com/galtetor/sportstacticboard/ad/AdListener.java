package com.galtetor.sportstacticboard.ad;

import com.facebook.ads.InterstitialAd;

/**
 * What AdManager tells the screen that asked for ads. adType is the type that was asked for, such
 * as AdManager.AD_TYPE_FULL.
 */
public interface AdListener {

    void onDismissed(int adType);

    /**
     * Hands over Facebook's interstitial as soon as it is made, before it loads.
     */
    void onFacebookAdCreated(InterstitialAd facebookAd);

    /**
     * No network served an ad; error tells why.
     */
    void onError(String error);

    void onLoaded(int adType);

    void onAdClicked(int adType);
}
