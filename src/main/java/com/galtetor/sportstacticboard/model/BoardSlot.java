/*
 * Holds a position number and a view, which stay 0 and null until their setters run.
 */
package com.galtetor.sportstacticboard.model;

import android.view.View;

public class BoardSlot {

    private int position;
    private View view;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
