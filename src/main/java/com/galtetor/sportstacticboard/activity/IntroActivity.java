package com.galtetor.sportstacticboard.activity;

import android.content.Intent;
import android.os.Bundle;

import b.a.d.d;
import b.a.d_2;

import butterknife.ButterKnife;

import com.facebook.ads.h;
import com.galtetor.sportstacticboard.R;
import com.galtetor.sportstacticboard.ad.AdListener;
import com.galtetor.sportstacticboard.ad.AdManager;

import java.util.concurrent.TimeUnit;

/**
 * Launch screen. It loads a full-screen ad and moves on to MainActivity only when the ad is
 * dismissed or fails to load.
 */
public class IntroActivity extends BaseActivity {

    private h fullAd;

    /**
     * Finishing here removes the intro from the back stack, so pressing back in MainActivity does
     * not return to it.
     */
    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * The two paths, onDismissed and onError, both lead to startMainActivity. onLoaded and
     * onAdClicked only log, so the user stays on this screen until one of those two callbacks
     * fires.
     */
    private void initFullAd() {
        AdManager.getInstance().load(this,
                getString(R.string.facebook_key_full_ad),
                getString(R.string.admob_key_full_ad),
                new Integer[]{Integer.valueOf(2)},
                new AdListener() {
                    @Override
                    public void onDismissed(int adType) {
                        c.a.a_2.a("initFullAd - onDismissed - adType : " + adType);

                        startMainActivity();
                    }

                    @Override
                    public void onFacebookAdCreated(h facebookAd) {
                        c.a.a_2.a("initFullAd - onFacebookAdCreated");
                        fullAd = facebookAd;
                    }

                    @Override
                    public void onError(String error) {
                        c.a.a_2.a("initFullAd - onError : " + error);

                        startMainActivity();
                    }

                    @Override
                    public void onLoaded(int adType) {
                        c.a.a_2.a("initFullAd - onLoaded - adType : " + adType);
                    }

                    @Override
                    public void onAdClicked(int adType) {
                        c.a.a_2.a("initFullAd - onAdClicked - adType : " + adType);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the app is reopened into an existing task, this instance closes at once instead of
        // replaying the intro and loading another ad.
        if (!isTaskRoot()) {
            finish();
        } else {
            setContentView(R.layout.activity_intro);
            ButterKnife.bind(this);

            // Short delay on the main thread before loading the full-screen ad
            d_2.a(100L, TimeUnit.MILLISECONDS).a(b.a.a.b.a_2.a()).a((d<Long>) tick -> initFullAd());
        }
    }
}
