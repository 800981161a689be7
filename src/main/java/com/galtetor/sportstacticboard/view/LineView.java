/*
 * Draws one fixed horizontal line, 250 px long from (50,50) to (300,50), with round caps and
 * joins. setLineStyle sets its colour, given as a resource id, and its stroke width.
 */
package com.galtetor.sportstacticboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class LineView extends View {
    private Paint paint;

    public LineView(Context context) {
        super(context);
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setLineStyle(int c, float lineWidth) {
        this.paint.setColor(getResources().getColor(c));
        this.paint.setStrokeWidth(lineWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(50, 50, 300, 50, paint);
    }
}
