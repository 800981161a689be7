/*
 * Runs the app's launch path under Robolectric: resolves the launcher activity from the package
 * manager, starts it, waits until it starts another activity, then builds that one and prints its
 * pager's page count, its fragments and the current page. Output goes to standard out, and the
 * only failure raised here is an intro that never hands over.
 */
package com.galtetor.sportstacticboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does, under Robolectric, and prints what it shows. The README's
 * start command runs it; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launcher class is read from the launch intent rather than named, so it follows
        // whatever the manifest marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galtetor.sportstacticboard");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity intro = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getSimpleName());

        // The intro waits for its ad on the main looper; run it until the intro hands over.
        Screens.waitFor(() -> shadowOf(intro).peekNextStartedActivity() != null);
        Intent next = shadowOf(intro).getNextStartedActivity();
        // waitFor returns after about three seconds (300 tries of 10 ms) without failing, so a
        // missing hand-over is reported here.
        if (next == null) {
            throw new AssertionError(launcher.getSimpleName() + " did not hand over");
        }
        System.out.println(launcher.getSimpleName() + (intro.isFinishing() ? " finished" : " still open")
                + " and started " + next.getComponent().getShortClassName());

        Class<? extends Activity> shown =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // The started intent is reused so the next screen gets the same extras the intro put in
        // it.
        Activity main = Robolectric.buildActivity(shown, next).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        System.out.println("On screen: " + shown.getSimpleName() + ", " + pager.getAdapter().getCount()
                + " boards in the pager");
        for (Fragment board : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            System.out.println("  board: " + board.getClass().getSimpleName());
        }
        System.out.println("Board shown: page " + pager.getCurrentItem() + ", "
                + pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }
}
