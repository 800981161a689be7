/*
 * Shows the help screen. After inflating the layout and binding views, it tints the back-arrow
 * bitmap white and sets it on the image view. Tapping the back control finishes the activity with
 * a slide-out-right animation.
 */
package com.galtetor.sportstacticboard.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtetor.sportstacticboard.R;
import com.galtetor.sportstacticboard.ui.BitmapTinter;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public void finish() {
        // Every finish call, including the one from back(), goes through finishWithTransition with
        // these animations.
        finishWithTransition(R.anim.normal, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);
        // Binding must follow setContentView, since ivBack is looked up in the inflated layout.
        ButterKnife.bind(this);

        ivBack.setImageBitmap(BitmapTinter.tint(BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_left), 255, 255, 255));
    }
}
