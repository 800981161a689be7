/*
 * Binds the tactic board fragment's layout views to its fields and connects the eraser-close
 * button to the fragment's closeEraser(). bind fills every field from the source view and returns
 * a FragmentUnbinder that holds the target and the one clickable view. A later unbind() uses these
 * to remove the listener and null the same fields, so bind must run first.
 */
package com.galtetor.sportstacticboard.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galtetor.sportstacticboard.R;

public class BaseTacticBoardFragment$$ViewBinder<T extends BaseTacticBoardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is not in the inflated
    // layout, and castView casts the found view to the field's declared type.
    target.vgMain = finder.castView(finder.findRequiredView(source, R.id.vg_main, "field 'vgMain'"), R.id.vg_main, "field 'vgMain'");
    target.ivGroundType = finder.castView(finder.findRequiredView(source, R.id.iv_ground_type, "field 'ivGroundType'"), R.id.iv_ground_type, "field 'ivGroundType'");
    target.vgCanvas = finder.castView(finder.findRequiredView(source, R.id.vg_canvas, "field 'vgCanvas'"), R.id.vg_canvas, "field 'vgCanvas'");
    target.vgDraggableHomeTeam = finder.castView(finder.findRequiredView(source, R.id.vg_draggable_home_team, "field 'vgDraggableHomeTeam'"), R.id.vg_draggable_home_team, "field 'vgDraggableHomeTeam'");
    target.vgDraggableAwayTeam = finder.castView(finder.findRequiredView(source, R.id.vg_draggable_away_team, "field 'vgDraggableAwayTeam'"), R.id.vg_draggable_away_team, "field 'vgDraggableAwayTeam'");
    target.vgDraggableBall = finder.castView(finder.findRequiredView(source, R.id.vg_draggable_ball, "field 'vgDraggableBall'"), R.id.vg_draggable_ball, "field 'vgDraggableBall'");
    View view;
    view = finder.findRequiredView(source, R.id.close_eraser, "field 'closeEraser' and method 'closeEraser'");
    target.closeEraser = view;
    // The unbinder keeps this view because it is the only one given a click listener, and unbind
    // must remove that listener.
    unbinder.boundView = view;
    // DebouncingOnClickListener filters rapid repeat clicks and passes the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeEraser();
      }
    });
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends BaseTacticBoardFragment> implements Unbinder {
    private T fragment;

    View boundView;

    protected FragmentUnbinder(T fragment) {
      this.fragment = fragment;
    }

    @Override
    public void unbind() {
      // The listener is cleared before the reference is dropped; because boundView is null
      // afterwards, a second unbind() call would throw.
      boundView.setOnClickListener(null);
      boundView = null;
      fragment.vgMain = null;
      fragment.ivGroundType = null;
      fragment.vgCanvas = null;
      fragment.vgDraggableHomeTeam = null;
      fragment.vgDraggableAwayTeam = null;
      fragment.vgDraggableBall = null;
      fragment.closeEraser = null;
      fragment = null;
    }
  }
}
