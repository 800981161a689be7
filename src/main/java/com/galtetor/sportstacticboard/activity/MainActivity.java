/*
 * Runs the main screen: a ViewPager holds six tactic-board fragments, one per sport, with swiping
 * turned off, and a navigation drawer's items switch pages, open a per-sport settings screen, or
 * open help. The page index is the shared key, with 0 soccer, 1 baseball, 2 basketball, 3
 * volleyball, 4 football and 5 etc, used alike by the pager items, the header icon, the drawer
 * handlers and the settings_id extra. Board buttons never touch fragments directly; they post a
 * BusEvent carrying the current page index to RxBus. onCreate must set the layout, bind the views,
 * then build the UI, and onPostCreate then syncs the drawer toggle.
 */
package com.galtetor.sportstacticboard.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtetor.sportstacticboard.R;
import com.galtetor.sportstacticboard.fragment.BaseballTacticBoardFragment;
import com.galtetor.sportstacticboard.fragment.BasketballTacticBoardFragment;
import com.galtetor.sportstacticboard.fragment.EtcTacticBoardFragment;
import com.galtetor.sportstacticboard.fragment.FootballTacticBoardFragment;
import com.galtetor.sportstacticboard.fragment.SoccerTacticBoardFragment;
import com.galtetor.sportstacticboard.fragment.VolleyballTacticBoardFragment;
import com.galtetor.sportstacticboard.model.BoardSlot;
import com.galtetor.sportstacticboard.ui.BitmapTinter;
import com.galtetor.sportstacticboard.ui.SnackbarUtils;
import com.galtetor.sportstacticboard.ui.TabStyle;
import com.galtetor.sportstacticboard.bus.BusEvent;
import com.galtetor.sportstacticboard.bus.EventType;
import com.galtetor.sportstacticboard.bus.RxBus;
import com.galtetor.sportstacticboard.view.CustomViewPager;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity {

    /**
     * Created in initViews and used by onConfigurationChanged, onOptionsItemSelected and
     * onPostCreate, which all rely on it having been set during onCreate.
     */
    private ActionBarDrawerToggle drawerToggle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.tab)
    ViewGroup tab;

    @BindView(R.id.view_pager)
    CustomViewPager viewPager;

    @BindView(R.id.logo)
    ImageView logo;

    @BindView(R.id.iv_soccer)
    ImageView ivSoccer;

    @BindView(R.id.iv_baseball)
    ImageView ivBaseball;

    @BindView(R.id.iv_basketball)
    ImageView ivBasketball;

    @BindView(R.id.iv_volleyball)
    ImageView ivVolleyball;

    @BindView(R.id.iv_football)
    ImageView ivFootball;

    @BindView(R.id.iv_etc)
    ImageView ivEtc;

    @BindView(R.id.iv_help)
    ImageView ivHelp;

    @BindView(R.id.iv_settings)
    ImageView ivSettings;

    @BindView(R.id.settings_container)
    View settingsContainer;

    @BindView(R.id.iv_settings_arrow)
    ImageView ivSettingsArrow;

    /**
     * Holds the page list in index order; the adapter built from it decides which fragment each
     * page index shows.
     */
    private FragmentPagerItems pagerItems;

    /**
     * Maps a page index to its icon, and any index outside 0 to 5 falls back to the soccer icon.
     * For example, 3 gives ic_volleyball and 9 gives ic_soccer.
     */
    private int getIconRes(int position) {
        int resourceId = R.drawable.ic_soccer;
        switch (position) {
            case 0:
                resourceId = R.drawable.ic_soccer;
                break;
            case 1:
                resourceId = R.drawable.ic_baseball;
                break;
            case 2:
                resourceId = R.drawable.ic_basketball;
                break;
            case 3:
                resourceId = R.drawable.ic_volleyball;
                break;
            case 4:
                resourceId = R.drawable.ic_football;
                break;
            case 5:
                resourceId = R.drawable.ic_etc;
                break;
        }
        return resourceId;
    }

    /**
     * Every field used here comes from view binding, so this must run after ButterKnife.bind(this).
     */
    private void initViews() {
        // The toolbar must become the support action bar before getSupportActionBar is called in
        // the lines below.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The toggle links the home button to the drawer, and app_name serves as the accessibility
        // text for both the open and close states.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(drawerToggle);
        // Uses the first tab style. Inflating with tab as parent but attachToRoot false gives the
        // view matching layout params before it is added by hand.
        TabStyle tabStyle = TabStyle.values()[0];
        View view = LayoutInflater.from(this).inflate(tabStyle.layoutResId, tab, false);
        tab.addView(view);
        // With paging turned off, pages change through the drawer handlers, which call
        // viewPager.setCurrentItem(index, false).
        viewPager.setPagingEnabled(false);
        // With six pages, a limit of 6 keeps every fragment alive, so a board keeps its state when
        // the user switches sports.
        viewPager.setOffscreenPageLimit(6);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The header logo follows the selected page; for example, selecting page 2 decodes
                // ic_basketball and tints it before display.
                logo.setImageBitmap(BitmapTinter.tint(BitmapFactory.decodeResource(getResources(), getIconRes(position)), 255, 255, 255));
            }
        });
        // view_pager_tab lives in the layout just added to tab, so this lookup must come after
        // addView.
        tabStyle.setup(findViewById(R.id.view_pager_tab));
        pagerItems = new FragmentPagerItems(this);
        pagerItems.add(0, FragmentPagerItem.of(getString(R.string.soccer), SoccerTacticBoardFragment.class));
        pagerItems.add(1, FragmentPagerItem.of(getString(R.string.baseball), BaseballTacticBoardFragment.class));
        pagerItems.add(2, FragmentPagerItem.of(getString(R.string.basketball), BasketballTacticBoardFragment.class));
        pagerItems.add(3, FragmentPagerItem.of(getString(R.string.volleyball), VolleyballTacticBoardFragment.class));
        pagerItems.add(4, FragmentPagerItem.of(getString(R.string.football), FootballTacticBoardFragment.class));
        pagerItems.add(5, FragmentPagerItem.of(getString(R.string.etc), EtcTacticBoardFragment.class));
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItems));
        // Each drawer icon is decoded and tinted with the same three values, once, while the views
        // are built.
        ivSoccer.setImageBitmap(BitmapTinter.tint(BitmapFactory.decodeResource(getResources(), R.drawable.ic_soccer), 21, 21, 21));
        ivBaseball.setImageBitmap(BitmapTinter.tint(BitmapFactory.decodeResource(getResources(), R.drawable.ic_baseball), 21, 21, 21));
        ivBasketball.setImageBitmap(BitmapTinter.tint(BitmapFactory.decodeResource(getResources(), R.drawable.ic_basketball), 21, 21, 21));
        ivVolleyball.setImageBitmap(BitmapTinter.tint(BitmapFactory.decodeResource(getResources(), R.drawable.ic_volleyball), 21, 21, 21));
        ivFootball.setImageBitmap(BitmapTinter.tint(BitmapFactory.decodeResource(getResources(), R.drawable.ic_football), 21, 21, 21));
        ivEtc.setImageBitmap(BitmapTinter.tint(BitmapFactory.decodeResource(getResources(), R.drawable.ic_etc), 21, 21, 21));
        ivHelp.setImageBitmap(BitmapTinter.tint(BitmapFactory.decodeResource(getResources(), R.drawable.ic_help), 21, 21, 21));
        ivSettings.setImageBitmap(BitmapTinter.tint(BitmapFactory.decodeResource(getResources(), R.drawable.ic_settings), 21, 21, 21));
    }

    private void closeDrawer() {
        // Closes only when the drawer is open, so the page-switch handlers can call this whether
        // or not the drawer is showing.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    private void closeDrawerAfterDelay() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            // The drawer's open state is checked now, not when the timer fires. The timer emits
            // off the main thread, so observeOn moves the close back to the main thread before the
            // view is touched.
            Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        drawerLayout.closeDrawer(Gravity.START);
                    });
        }
    }

    private void openSettingDetail(int position) {
        // The settings screen starts at once, while the drawer closes 500 ms later.
        closeDrawerAfterDelay();
        Intent intent = new Intent(this, SettingDetailActivity.class);
        // settings_id carries the sport's page index, for example 4 for football.
        intent.putExtra("settings_id", position);
        // Uses a slide transition instead of the fade that the overridden startActivity applies.
        startActivityWithTransition(intent, R.anim.slide_in_right, R.anim.normal);
    }

    private void showExitDialog() {
        // Inflated with no parent because the dialog attaches it through setView.
        View customDialogView = getLayoutInflater().inflate(R.layout.custom_alert_dialog_buttons, null);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setIcon(R.drawable.ic_exit);
        alertDialog.setTitle(R.string.exit);
        alertDialog.setMessage(R.string.finish_info_msg);
        alertDialog.setView(customDialogView);
        // Yes finishes without the fade transition that finish() would add.
        alertDialog.setPositiveButton(R.string.yes,
                (dialog, which) -> finishWithoutAnimation());
        alertDialog.setNegativeButton(R.string.no,
                (dialog, which) -> dialog.dismiss());
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        // The rate button sits inside the custom view, so it is looked up there rather than
        // through the dialog.
        Button rateButton = customDialogView.findViewById(R.id.btn_rate_review);
        rateButton.setOnClickListener(view -> {
            try {
                // Tries the market scheme first. If no app handles it, startActivity throws
                // ActivityNotFoundException and the store's web page for the same package opens
                // instead. Both paths go through the fading startActivity.
                Intent goMarket = new Intent(Intent.ACTION_VIEW);
                goMarket.addCategory(Intent.CATEGORY_DEFAULT);
                goMarket.setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(goMarket);
            } catch (ActivityNotFoundException e) {
                Intent goMarket = new Intent(Intent.ACTION_VIEW);
                goMarket.addCategory(Intent.CATEGORY_DEFAULT);
                goMarket.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(goMarket);
            }
            // The dialog closes after either path.
            dialog.dismiss();
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle needs configuration changes passed on to keep its indicator in step with the
        // drawer.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the toggle consume a tap on the home button, which opens or closes the drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after state restore so the drawer indicator matches whether the drawer came back
        // open.
        drawerToggle.syncState();
    }

    @OnClick(R.id.away_team_player)
    void awayTeamPlayer() {
        // The slot carries only the current page index, for example 1 on the baseball page, so
        // receivers can tell which board the event targets.
        BoardSlot slot = new BoardSlot();
        slot.setPosition(viewPager.getCurrentItem());
        RxBus.getInstance().post(new BusEvent(EventType.ADD_AWAY_TEAM_PLAYER, slot));
    }

    @OnClick(R.id.baseball)
    void baseball() {
        closeDrawer();
        // Passing false switches pages without the smooth-scroll animation. Because paging is
        // disabled, these drawer handlers are how pages change.
        viewPager.setCurrentItem(1, false);
    }

    @OnClick(R.id.basketball)
    void basketball() {
        closeDrawer();
        viewPager.setCurrentItem(2, false);
    }

    @OnClick(R.id.board_init)
    void boardInit() {
        BoardSlot slot = new BoardSlot();
        slot.setPosition(viewPager.getCurrentItem());
        // Same pattern as the player buttons: the event type names the action and the slot names
        // the current page.
        RxBus.getInstance().post(new BusEvent(EventType.BOARD_INIT, slot));
    }

    @OnClick(R.id.etc)
    void etc() {
        closeDrawer();
        viewPager.setCurrentItem(5, false);
    }

    @OnClick(R.id.football)
    void football() {
        closeDrawer();
        viewPager.setCurrentItem(4, false);
    }

    @OnClick(R.id.help)
    void help() {
        // Unlike the page and settings items, help leaves the drawer as it is.
        Intent intent = new Intent(this, HelpActivity.class);
        startActivityWithTransition(intent, R.anim.slide_in_right, R.anim.normal);
    }

    @OnClick(R.id.home_team_player)
    void homeTeamPlayer() {
        BoardSlot slot = new BoardSlot();
        slot.setPosition(viewPager.getCurrentItem());
        RxBus.getInstance().post(new BusEvent(EventType.ADD_HOME_TEAM_PLAYER, slot));
    }

    @OnClick(R.id.line_clear)
    void lineClear() {
        BoardSlot slot = new BoardSlot();
        slot.setPosition(viewPager.getCurrentItem());
        RxBus.getInstance().post(new BusEvent(EventType.LINE_CLEAR, slot));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does it ask whether to
        // exit.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            showExitDialog();
        }
    }

    @OnClick(R.id.setting_baseball)
    void settingBaseball() {
        // Settings use the same index mapping as the pager, so baseball is 1.
        openSettingDetail(1);
    }

    @OnClick(R.id.setting_basketball)
    void settingBasketball() {
        openSettingDetail(2);
    }

    @OnClick(R.id.setting_etc)
    void settingEtc() {
        openSettingDetail(5);
    }

    @OnClick(R.id.setting_football)
    void settingFootball() {
        openSettingDetail(4);
    }

    @OnClick(R.id.settings)
    void settings() {
        // Toggles between VISIBLE and GONE. An INVISIBLE container counts as not visible and so
        // becomes VISIBLE.
        settingsContainer.setVisibility(settingsContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // Reads the visibility after the change, so the up arrow shows while the list is expanded.
        ivSettingsArrow.setImageResource(settingsContainer.getVisibility() == View.VISIBLE ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
    }

    @OnClick(R.id.setting_soccer)
    void settingSoccer() {
        openSettingDetail(0);
    }

    @OnClick(R.id.setting_volleyball)
    void settingVolleyball() {
        openSettingDetail(3);
    }

    @OnClick(R.id.share)
    void share() {
        // Shows a centered snackbar on the content root; no share action is performed.
        SnackbarUtils.showCentered(findViewById(android.R.id.content), getString(R.string.coming_soon));
    }

    @OnClick(R.id.soccer)
    void soccer() {
        closeDrawer();
        viewPager.setCurrentItem(0, false);
    }

    @OnClick(R.id.volleyball)
    void volleyball() {
        closeDrawer();
        viewPager.setCurrentItem(3, false);
    }
}
