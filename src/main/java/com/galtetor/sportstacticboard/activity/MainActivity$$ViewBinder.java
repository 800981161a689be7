/*
 * Wires MainActivity to its layout: bind looks up each view by id in source, stores fifteen of
 * them in the activity's fields, and gives nineteen clickable views a listener that calls the
 * matching activity method. Each clickable view is also kept in a ViewHolder, which bind returns
 * as the Unbinder. bind must run before the activity touches any bound field. unbind later
 * detaches every listener and clears both the holder's views and the activity's fields, so neither
 * the holder nor the activity still reaches those views.
 */
package com.galtetor.sportstacticboard.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galtetor.sportstacticboard.R;

/**
 * T must be MainActivity or a subclass, because bind writes MainActivity's package-private fields
 * and calls its package-private click methods directly, which works only because this binder
 * shares its package.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The holder is created first so that each clickable view can be recorded in it as soon as it
    // is found.
    ViewHolder<T> viewHolder = createViewHolder(target);
    // One local is reused for every lookup, and each lookup overwrites it.
    View view;
    // findRequiredView fails with the quoted description in its message if no view with this id
    // exists under source, so a layout missing any of these ids stops binding here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found view to the field's declared type, naming the field in the error
    // if the view has another type.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.iv_soccer, "field 'ivSoccer'");
    target.ivSoccer = finder.castView(view, R.id.iv_soccer, "field 'ivSoccer'");
    view = finder.findRequiredView(source, R.id.iv_baseball, "field 'ivBaseball'");
    target.ivBaseball = finder.castView(view, R.id.iv_baseball, "field 'ivBaseball'");
    view = finder.findRequiredView(source, R.id.iv_basketball, "field 'ivBasketball'");
    target.ivBasketball = finder.castView(view, R.id.iv_basketball, "field 'ivBasketball'");
    view = finder.findRequiredView(source, R.id.iv_volleyball, "field 'ivVolleyball'");
    target.ivVolleyball = finder.castView(view, R.id.iv_volleyball, "field 'ivVolleyball'");
    view = finder.findRequiredView(source, R.id.iv_football, "field 'ivFootball'");
    target.ivFootball = finder.castView(view, R.id.iv_football, "field 'ivFootball'");
    view = finder.findRequiredView(source, R.id.iv_etc, "field 'ivEtc'");
    target.ivEtc = finder.castView(view, R.id.iv_etc, "field 'ivEtc'");
    view = finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp'");
    target.ivHelp = finder.castView(view, R.id.iv_help, "field 'ivHelp'");
    view = finder.findRequiredView(source, R.id.iv_settings, "field 'ivSettings'");
    target.ivSettings = finder.castView(view, R.id.iv_settings, "field 'ivSettings'");
    view = finder.findRequiredView(source, R.id.settings_container, "field 'settingsContainer'");
    // settingsContainer is declared as a plain View, so the found view is stored without a cast.
    target.settingsContainer = view;
    view = finder.findRequiredView(source, R.id.iv_settings_arrow, "field 'ivSettingsArrow'");
    target.ivSettingsArrow = finder.castView(view, R.id.iv_settings_arrow, "field 'ivSettingsArrow'");
    // From here on, the description names the method the view triggers rather than a field.
    view = finder.findRequiredView(source, R.id.soccer, "method 'soccer'");
    viewHolder.soccerButton = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the bind parameter captured by this anonymous listener, and the listener holds
        // it until unbind removes the listener.
        target.soccer();
      }
    });
    view = finder.findRequiredView(source, R.id.baseball, "method 'baseball'");
    viewHolder.baseballButton = view;
    // The same three steps repeat for each remaining view: find it by id, record it in the holder,
    // and attach a debouncing listener that forwards to the method of the same name.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baseball();
      }
    });
    view = finder.findRequiredView(source, R.id.basketball, "method 'basketball'");
    viewHolder.basketballButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basketball();
      }
    });
    view = finder.findRequiredView(source, R.id.volleyball, "method 'volleyball'");
    viewHolder.volleyballButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.volleyball();
      }
    });
    view = finder.findRequiredView(source, R.id.football, "method 'football'");
    viewHolder.footballButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.football();
      }
    });
    view = finder.findRequiredView(source, R.id.etc, "method 'etc'");
    viewHolder.etcButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etc();
      }
    });
    view = finder.findRequiredView(source, R.id.help, "method 'help'");
    viewHolder.helpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    view = finder.findRequiredView(source, R.id.settings, "method 'settings'");
    viewHolder.settingsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_soccer, "method 'settingSoccer'");
    viewHolder.settingSoccerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingSoccer();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_baseball, "method 'settingBaseball'");
    viewHolder.settingBaseballButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingBaseball();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_basketball, "method 'settingBasketball'");
    viewHolder.settingBasketballButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingBasketball();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_volleyball, "method 'settingVolleyball'");
    viewHolder.settingVolleyballButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingVolleyball();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_football, "method 'settingFootball'");
    viewHolder.settingFootballButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingFootball();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_etc, "method 'settingEtc'");
    viewHolder.settingEtcButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingEtc();
      }
    });
    // These four views trigger board actions on the activity rather than drawer navigation.
    view = finder.findRequiredView(source, R.id.home_team_player, "method 'homeTeamPlayer'");
    viewHolder.homeTeamPlayerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeTeamPlayer();
      }
    });
    view = finder.findRequiredView(source, R.id.away_team_player, "method 'awayTeamPlayer'");
    viewHolder.awayTeamPlayerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.awayTeamPlayer();
      }
    });
    view = finder.findRequiredView(source, R.id.line_clear, "method 'lineClear'");
    viewHolder.lineClearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lineClear();
      }
    });
    view = finder.findRequiredView(source, R.id.board_init, "method 'boardInit'");
    viewHolder.boardInitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boardInit();
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'share'");
    viewHolder.shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // Returning the holder lets the caller later detach everything through the Unbinder interface.
    return viewHolder;
  }

  /**
   * This is a separate protected method so that a subclass of this binder can supply its own
   * holder.
   */
  protected ViewHolder<T> createViewHolder(T target) {
    return new ViewHolder<T>(target);
  }

  /**
   * The class is static, so the holder keeps no hidden reference to the binder. Its only link to
   * the activity is the activity field, which is cleared at the end of unbind.
   */
  protected static class ViewHolder<T extends MainActivity> implements Unbinder {
    private T activity;

    /**
     * These fields are package-private so bind can fill them directly. Each is set once per bind,
     * in the same order as the listeners are attached.
     */
    View soccerButton;
    View baseballButton;
    View basketballButton;
    View volleyballButton;
    View footballButton;
    View etcButton;
    View helpButton;
    View settingsButton;
    View settingSoccerButton;
    View settingBaseballButton;
    View settingBasketballButton;
    View settingVolleyballButton;
    View settingFootballButton;
    View settingEtcButton;
    View homeTeamPlayerButton;
    View awayTeamPlayerButton;
    View lineClearButton;
    View boardInitButton;
    View shareButton;

    /**
     * Only the activity is set here. The view fields stay null until bind fills them.
     */
    protected ViewHolder(final T target) {
      this.activity = target;
    }

    @Override
    public void unbind() {
      // Each listener is removed before its reference is dropped, so the view, if it is still
      // alive, can no longer call into the activity.
      soccerButton.setOnClickListener(null);
      soccerButton = null;
      baseballButton.setOnClickListener(null);
      baseballButton = null;
      basketballButton.setOnClickListener(null);
      basketballButton = null;
      volleyballButton.setOnClickListener(null);
      volleyballButton = null;
      footballButton.setOnClickListener(null);
      footballButton = null;
      etcButton.setOnClickListener(null);
      etcButton = null;
      helpButton.setOnClickListener(null);
      helpButton = null;
      settingsButton.setOnClickListener(null);
      settingsButton = null;
      settingSoccerButton.setOnClickListener(null);
      settingSoccerButton = null;
      settingBaseballButton.setOnClickListener(null);
      settingBaseballButton = null;
      settingBasketballButton.setOnClickListener(null);
      settingBasketballButton = null;
      settingVolleyballButton.setOnClickListener(null);
      settingVolleyballButton = null;
      settingFootballButton.setOnClickListener(null);
      settingFootballButton = null;
      settingEtcButton.setOnClickListener(null);
      settingEtcButton = null;
      homeTeamPlayerButton.setOnClickListener(null);
      homeTeamPlayerButton = null;
      awayTeamPlayerButton.setOnClickListener(null);
      awayTeamPlayerButton = null;
      lineClearButton.setOnClickListener(null);
      lineClearButton = null;
      boardInitButton.setOnClickListener(null);
      boardInitButton = null;
      shareButton.setOnClickListener(null);
      shareButton = null;
      // The activity's bound fields are cleared after the listeners, through the activity
      // reference that is nulled last.
      activity.toolbar = null;
      activity.drawerLayout = null;
      activity.tab = null;
      activity.viewPager = null;
      activity.logo = null;
      activity.ivSoccer = null;
      activity.ivBaseball = null;
      activity.ivBasketball = null;
      activity.ivVolleyball = null;
      activity.ivFootball = null;
      activity.ivEtc = null;
      activity.ivHelp = null;
      activity.ivSettings = null;
      activity.settingsContainer = null;
      activity.ivSettingsArrow = null;
      // Dropping the activity last means the holder keeps nothing alive. After this call, all of
      // its fields are null.
      activity = null;
    }
  }
}
