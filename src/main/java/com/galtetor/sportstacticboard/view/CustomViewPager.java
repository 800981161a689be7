/*
 * A ViewPager whose swiping can be switched off. While pagingEnabled is false, which is its
 * starting value, the pager never takes move events, so dragging no longer changes pages but other
 * events still reach it. setPagingEnabled(true) restores normal paging.
 */
package com.galtetor.sportstacticboard.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * CustomViewPager.java是ViewPager的子类，
 * 它是通过设置一个全局变量boolean pagingEnabled来判断是否要拦截事件。
 */
public class CustomViewPager  extends ViewPager {
    private boolean pagingEnabled;
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When paging is off, non-move events are still offered to the base class. If it would
     * intercept one, that event is fed to its onTouchEvent to keep its touch state current, and
     * returning false still leaves the event to the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_MOVE:
                    return false;
                default:
                    if (super.onInterceptTouchEvent(event)) {
                        super.onTouchEvent(event);
                    }
                    return false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        } else {
            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_MOVE:
                    return false;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }

    public void setPagingEnabled(boolean b) {
        this.pagingEnabled = b;
    }
}
