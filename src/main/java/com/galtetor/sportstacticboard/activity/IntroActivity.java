/*
 * Acts as a launch screen that holds until a full-screen ad is done before opening MainActivity.
 * When it is not the task root, it finishes at once. Otherwise it shows its layout and, after a
 * 100 ms timer delivered on the main thread, asks AdManager to load a full ad using both the
 * Facebook and AdMob keys. The listener opens MainActivity when the ad is dismissed or loading
 * fails, and it stores the Facebook ad object it is handed in fullAd.
 */
package com.galtetor.sportstacticboard.activity;

import android.content.Intent;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import butterknife.ButterKnife;

import com.facebook.ads.InterstitialAd;
import com.galtetor.sportstacticboard.R;
import com.galtetor.sportstacticboard.ad.AdListener;
import com.galtetor.sportstacticboard.ad.AdManager;

import java.util.concurrent.TimeUnit;

import common.log.DebugLog;

public class IntroActivity extends BaseActivity {

    /**
     * Holds the Facebook interstitial passed to onFacebookAdCreated.
     */
    private InterstitialAd fullAd;

    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing after the start keeps the intro off the back stack, so back from MainActivity
        // does not return here.
        finish();
    }

    private void initFullAd() {
        // The type array asks only for the full-screen ad type.
        AdManager.getInstance().load(this,
                getString(R.string.facebook_key_full_ad),
                getString(R.string.admob_key_full_ad),
                new Integer[]{AdManager.AD_TYPE_FULL},
                new AdListener() {
                    @Override
                    public void onDismissed(int adType) {
                        DebugLog.log("initFullAd - onDismissed - adType : " + adType);

                        startMainActivity();
                    }

                    @Override
                    public void onFacebookAdCreated(InterstitialAd facebookAd) {
                        DebugLog.log("initFullAd - onFacebookAdCreated");
                        fullAd = facebookAd;
                    }

                    @Override
                    public void onError(String error) {
                        DebugLog.log("initFullAd - onError : " + error);

                        startMainActivity();
                    }

                    @Override
                    public void onLoaded(int adType) {
                        // A load alone does not move on; only onDismissed or onError open
                        // MainActivity.
                        DebugLog.log("initFullAd - onLoaded - adType : " + adType);
                    }

                    @Override
                    public void onAdClicked(int adType) {
                        DebugLog.log("initFullAd - onAdClicked - adType : " + adType);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is not the task root, the task already holds other activities, so this
        // launch just closes and leaves that task showing.
        if (!isTaskRoot()) {
            finish();
        } else {
            setContentView(R.layout.activity_intro);
            ButterKnife.bind(this);

            // Short delay on the main thread before loading the full-screen ad
            Observable.timer(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> initFullAd());
        }
    }
}
