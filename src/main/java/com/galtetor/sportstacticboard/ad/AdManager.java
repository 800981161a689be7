/*
 * Shows a full-screen ad, trying Facebook Audience Network first and AdMob only after Facebook
 * reports an error. load passes each full-screen request to loadFacebookFullAd, whose error
 * callback starts loadAdmobFullAd with Facebook's message; whichever network loads shows its ad at
 * once. Both paths send loaded, clicked and dismissed events to the same AdListener, and onError
 * is reached only when AdMob fails as well.
 */
package com.galtetor.sportstacticboard.ad;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads the app's ads: Facebook Audience Network first, and AdMob when Facebook serves none.
 */
public class AdManager {

    /**
     * The full-screen (interstitial) ad.
     */
    public static final int AD_TYPE_FULL = 2;

    private static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Loads each of adTypes and reports to listener; a loaded full-screen ad is shown at once.
     */
    public void load(Activity activity, String facebookKey, String admobKey, Integer[] adTypes,
                     AdListener listener) {
        // Entries other than AD_TYPE_FULL are skipped, and each repeated AD_TYPE_FULL starts its
        // own load; unboxing a null entry throws NullPointerException.
        for (Integer adType : adTypes) {
            if (adType == AD_TYPE_FULL) {
                loadFacebookFullAd(activity, facebookKey, admobKey, listener);
            }
        }
    }

    private void loadFacebookFullAd(Activity activity, String facebookKey, String admobKey,
                                    AdListener listener) {
        final InterstitialAd fullAd = new InterstitialAd(activity, facebookKey);
        // Handed over before loadAd, so the listener holds it even when Facebook then fails over
        // to AdMob.
        listener.onFacebookAdCreated(fullAd);
        fullAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Facebook's failure is not reported to the listener; its message becomes the
                // first half of the error AdMob would report.
                loadAdmobFullAd(activity, admobKey, listener, "facebook: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onLoaded(AD_TYPE_FULL);
                fullAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdClicked(AD_TYPE_FULL);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.onDismissed(AD_TYPE_FULL);
            }
        });
        fullAd.loadAd();
    }

    private void loadAdmobFullAd(Activity activity, String admobKey, AdListener listener,
                                 String facebookError) {
        // Fully qualified because InterstitialAd is already imported from Facebook.
        final com.google.android.gms.ads.InterstitialAd fullAd =
                new com.google.android.gms.ads.InterstitialAd(activity);
        fullAd.setAdUnitId(admobKey);
        fullAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onLoaded(AD_TYPE_FULL);
                fullAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Example: Facebook's "Network Error" and AdMob code 2 give "facebook: Network
                // Error, admob: error code 2".
                listener.onError(facebookError + ", admob: error code " + errorCode);
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked(AD_TYPE_FULL);
            }

            @Override
            public void onAdClosed() {
                listener.onDismissed(AD_TYPE_FULL);
            }
        });
        fullAd.loadAd(new AdRequest.Builder().build());
    }
}
