/*
 * Connects a SettingDetailActivity to its layout: bind fills the ivBack and title fields from
 * required views and gives the back view a debounced click listener that calls target.back(). The
 * unbinder it returns keeps that back view, so unbind can remove the listener and clear every
 * reference bind set.
 */
package com.galtetor.sportstacticboard.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galtetor.sportstacticboard.R;

public class SettingDetailActivity$$ViewBinder<T extends SettingDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    SettingDetailUnbinder<T> unbinder = createUnbinder(target);
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    unbinder.backView = finder.findRequiredView(source, R.id.back, "method 'back'");
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back();
      }
    });
    return unbinder;
  }

  protected SettingDetailUnbinder<T> createUnbinder(T target) {
    return new SettingDetailUnbinder<T>(target);
  }

  protected static class SettingDetailUnbinder<T extends SettingDetailActivity> implements Unbinder {
    private T target;

    View backView;

    protected SettingDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Call at most once: this method nulls backView and target, and this line and the two target
      // lines below need them.
      backView.setOnClickListener(null);
      backView = null;
      target.ivBack = null;
      target.title = null;
      target = null;
    }
  }
}
