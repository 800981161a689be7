package com.galtetor.sportstacticboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import com.galtetor.sportstacticboard.R;

public class BaseActivity extends AppCompatActivity {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private PublishSubject<Boolean> destroySubject = PublishSubject.create();

    /**
     * Finishes the activity with the given transition animations.
     */
    protected void finishWithTransition(int enterAnim, int exitAnim) {
        // Must call super.finish(), because this.finish() routes back here and would loop.
        super.finish();
        overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * Starts an activity with the given transition animations.
     */
    @SuppressWarnings("SameParameterValue")
    protected void startActivityWithTransition(Intent intent, int enterAnim, int exitAnim) {
        // Must call super.startActivity, because startActivity below routes here and would loop.
        super.startActivity(intent);
        overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * Finishes the activity with a fade transition.
     */
    @Override
    public void finish() {
        // Every plain finish() fades; finishWithoutAnimation is the only way around it.
        finishWithTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Finishes the activity without the fade transition.
     */
    protected void finishWithoutAnimation() {
        // Skips the fade added by the finish() override.
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        destroySubject.onNext(true);
        super.onDestroy();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * Starts an activity with a fade transition.
     */
    @Override
    public void startActivity(Intent intent) {
        startActivityWithTransition(intent, R.anim.fade_in, R.anim.fade_out);
    }

}
