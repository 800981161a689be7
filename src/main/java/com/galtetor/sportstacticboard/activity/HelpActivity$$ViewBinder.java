/*
 * Binds HelpActivity's views. It looks up the back-arrow image and the back control in the source.
 * It stores the image in the activity's field and sends clicks on the control to the activity's
 * back method. The returned holder keeps the clicked view, so a later unbind can detach the
 * listener and clear both references.
 */
package com.galtetor.sportstacticboard.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galtetor.sportstacticboard.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    HelpActivity$$ViewBinder.ViewHolder<T> holder = createUnbinder(target);
    View view;
    // The description string names the binding in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    holder.backView = view;
    // The debouncing listener drops a rapid repeat tap, so back is not called twice for one quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    return holder;
  }

  /**
   * This is protected, so a subclass binder can return its own holder.
   */
  protected HelpActivity$$ViewBinder.ViewHolder<T> createUnbinder(T target) {
    return new HelpActivity$$ViewBinder.ViewHolder<>(target);
  }

  protected static class ViewHolder<T extends HelpActivity> implements Unbinder {
    private T target;

    View backView;

    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // The listener is detached before the references are cleared, so later clicks no longer
      // reach the released activity.
      backView.setOnClickListener(null);
      backView = null;
      target.ivBack = null;
      target = null;
    }
  }
}
