/*
 * Drives MainActivity's drawer, boards, menu actions and exit dialog under Robolectric with native
 * graphics. Each test starts from a fresh activity built in setUp after a volleyball home-player
 * size of 150 has been stored, and tearDown takes it down through pause, stop and destroy. Drawer
 * moves are followed by rendered frames so the slide finishes before its state is read. Started
 * intents are read from the activity's shadow instead of launching real screens.
 */
package com.galtetor.sportstacticboard.activity;

import static com.galtetor.sportstacticboard.Screens.boardView;
import static com.galtetor.sportstacticboard.Screens.frames;
import static com.galtetor.sportstacticboard.Screens.idle;
import static com.galtetor.sportstacticboard.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtetor.sportstacticboard.R;
import com.galtetor.sportstacticboard.preferences.VolleyballPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * The three tables are indexed by pager page, 0 soccer through 5 etc, so SPORTS[i], ICONS[i]
     * and SETTINGS[i] belong to the same board.
     */
    private static final int[] SPORTS = {R.id.soccer, R.id.baseball, R.id.basketball, R.id.volleyball,
            R.id.football, R.id.etc};
    private static final int[] ICONS = {R.drawable.ic_soccer, R.drawable.ic_baseball, R.drawable.ic_basketball,
            R.drawable.ic_volleyball, R.drawable.ic_football, R.drawable.ic_etc};
    private static final int[] SETTINGS = {R.id.setting_soccer, R.id.setting_baseball, R.id.setting_basketball,
            R.id.setting_volleyball, R.id.setting_football, R.id.setting_etc};

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private DrawerLayout drawer;

    @Before
    public void setUp() {
        // Stored before setup so the volleyball board builds its home pieces at this size; the
        // added-pieces test expects them 150 wide.
        VolleyballPreferences.getInstance().setHomeTeamPlayerSize(RuntimeEnvironment.getApplication(), 150);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        drawer = main.findViewById(R.id.drawer_layout);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * The frames let the drawer's slide run to its end before the test taps inside it.
     */
    private void openDrawer() {
        drawer.openDrawer(Gravity.START);
        frames(main);
    }

    /**
     * With the drawer closed, back raises the exit dialog; idle lets it show before the latest
     * dialog is read.
     */
    private AlertDialog exitDialog() {
        main.onBackPressed();
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Installs an app that views links of the given scheme. */
    private void installViewerOf(String scheme) throws Exception {
        // Any ACTION_VIEW intent with this scheme and the default category then resolves to this
        // stub, which matters once checkActivities is on.
        ComponentName viewer = new ComponentName("org.example." + scheme, "org.example." + scheme + ".Viewer");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void drawerSportShowsItsPageAndTintsTheLogo() {
        ViewPager pager = main.findViewById(R.id.view_pager);
        ImageView logo = main.findViewById(R.id.logo);
        // Pages are walked from 5 down to 0, each chosen from a freshly opened drawer, and each
        // tap must close the drawer and select that page.
        for (int page = 5; page >= 0; page--) {
            openDrawer();
            tap(main, SPORTS[page]);
            frames(main);
            assertFalse(drawer.isDrawerOpen(Gravity.START));
            assertEquals(page, pager.getCurrentItem());
            Bitmap icon = BitmapFactory.decodeResource(main.getResources(), ICONS[page]);
            Bitmap shown = ((BitmapDrawable) logo.getDrawable()).getBitmap();
            for (int x = 0; x < icon.getWidth(); x++) {
                for (int y = 0; y < icon.getHeight(); y++) {
                    int alpha = Color.alpha(icon.getPixel(x, y));
                    // The logo must be the icon recoloured white with its own alpha; for example,
                    // alpha 0x80 gives 0x80FFFFFF. Fully transparent pixels read back as 0, not
                    // 0x00FFFFFF, because a transparent pixel in a premultiplied bitmap loses its
                    // colour.
                    assertEquals(alpha == 0 ? 0 : Color.argb(alpha, 255, 255, 255), shown.getPixel(x, y));
                }
            }
        }
    }

    @Test
    public void addedPiecesGoToTheShownBoardOnly() {
        openDrawer();
        tap(main, R.id.volleyball);
        tap(main, R.id.home_team_player);
        tap(main, R.id.home_team_player);
        tap(main, R.id.away_team_player);
        for (int page = 0; page < 6; page++) {
            ViewGroup home = boardView(main, page, R.id.vg_draggable_home_team);
            ViewGroup away = boardView(main, page, R.id.vg_draggable_away_team);
            // Each board starts with one piece per team. Only the shown volleyball board, page 3,
            // gains the two home taps and the one away tap, giving 3 and 2.
            assertEquals(page == 3 ? 3 : 1, home.getChildCount());
            assertEquals(page == 3 ? 2 : 1, away.getChildCount());
        }
        ViewGroup home = boardView(main, 3, R.id.vg_draggable_home_team);
        // Child 2 is the second added home piece; its bitmap width comes from the stored size 150.
        Bitmap added = ReflectionHelpers.getField(home.getChildAt(2), "bitmap");
        assertEquals(150, added.getWidth());
    }

    @Test
    public void shareShowsComingSoonCentred() {
        tap(main, R.id.share);
        frames(main);
        TextView text = main.findViewById(R.id.snackbar_text);
        assertEquals("Coming soon", text.getText().toString());
        assertEquals(View.TEXT_ALIGNMENT_CENTER, text.getTextAlignment());
    }

    @Test
    public void helpOpensAndItsBackViewOrBackKeyClosesIt() {
        tap(main, R.id.help);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), started.getComponent().getClassName());
        // The pending enter animation shows that MainActivity slides Help in from the right.
        assertEquals(R.anim.slide_in_right, shadowOf(main).getPendingTransitionEnterAnimationResourceId());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, started).setup().get();
        tap(help, R.id.back);
        assertTrue(help.isFinishing());
        assertEquals(R.anim.slide_out_right, shadowOf(help).getPendingTransitionExitAnimationResourceId());

        // A second instance from the same intent checks that the back key also finishes Help.
        HelpActivity again = Robolectric.buildActivity(HelpActivity.class, started).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void settingsExpandsAndEachSportOpensItsSettings() {
        View container = main.findViewById(R.id.settings_container);
        ImageView arrow = main.findViewById(R.id.iv_settings_arrow);
        tap(main, R.id.settings);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(R.drawable.ic_arrow_up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        tap(main, R.id.settings);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(R.drawable.ic_arrow_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        // Expanded again so the per-sport buttons in the container are tapped while shown; each
        // must pass its page index as settings_id.
        tap(main, R.id.settings);
        for (int page = 0; page < 6; page++) {
            tap(main, SETTINGS[page]);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(SettingDetailActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(page, started.getIntExtra("settings_id", -1));
        }
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExiting() {
        openDrawer();
        // The first back press only closes the open drawer; no dialog may appear yet.
        main.onBackPressed();
        frames(main);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AlertDialog dialog = exitDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // A fresh dialog is raised, since the negative button dismissed the first one.
        tap(exitDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() throws Exception {
        // With checkActivities on, starting an intent that no installed activity handles throws.
        // The store link can therefore open only once a market viewer exists, and until then the
        // rate button falls back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installViewerOf("http");

        AlertDialog dialog = exitDialog();
        tap(dialog.findViewById(R.id.btn_rate_review));
        assertEquals("http://play.google.com/store/apps/details?id=com.galtetor.sportstacticboard",
                shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        installViewerOf("market");
        tap(exitDialog().findViewById(R.id.btn_rate_review));
        assertEquals("market://details?id=com.galtetor.sportstacticboard",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void homeButtonOpensAndClosesTheDrawer() {
        // The home item toggles the drawer: the first call opens it and the second closes it.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        frames(main);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        frames(main);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }
}
