/*
 * Checks the intro screen's two starts. As task root it shows the title, falls from Facebook to
 * AdMob and starts MainActivity while finishing. When not task root it is already finishing after
 * create, and it neither keeps an ad nor starts anything.
 */
package com.galtetor.sportstacticboard.activity;

import static com.galtetor.sportstacticboard.Screens.idle;
import static com.galtetor.sportstacticboard.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntroActivityTest {

    @Test
    public void introTriesFacebookThenAdmobThenHandsOverToMain() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The content view's first child is the layout root, whose first child holds the title
        // text.
        ViewGroup screen = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Sports Tactic Board", ((TextView) screen.getChildAt(0)).getText().toString());

        waitFor(() -> shadowOf(intro).peekNextStartedActivity() != null);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertNotNull(ReflectionHelpers.getField(intro, "fullAd"));
        // Both networks fail here, so the logged text is AdManager's combined error: Facebook's
        // message followed by AdMob's code.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(
                "initFullAd - onError : facebook: Network Error, admob: error code 2")));
    }

    @Test
    public void introReopenedIntoItsTaskFinishesWithoutAnAd() throws Exception {
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class);
        // Set before create so the activity sees itself opened into an existing task.
        shadowOf(controller.get()).setIsTaskRoot(false);
        IntroActivity intro = controller.create().get();
        assertTrue(intro.isFinishing());
        // Waits and idles so any delayed work would have run before the nulls are checked.
        Thread.sleep(300);
        idle();
        assertNull(ReflectionHelpers.getField(intro, "fullAd"));
        assertNull(shadowOf(intro).peekNextStartedActivity());
    }
}
