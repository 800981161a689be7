/*
 * Freehand drawing surface. Finished strokes are kept in an off-screen bitmap, while the stroke in
 * progress lives in path and is drawn over the bitmap in onDraw until touchEnd paints it into the
 * bitmap. With the eraser on, a wide CLEAR stroke is written into the bitmap segment by segment
 * while the finger moves. The bitmap and its canvas exist only after onSizeChanged, so drawing and
 * touching need a sized view, and clear does nothing before then.
 */
package com.galtetor.sportstacticboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DrawingView extends View {
    private Paint paint;
    private float lastX, lastY;
    private Bitmap bitmap;
    private Canvas canvas;
    private Path path;
    private Paint bitmapPaint;
    private float strokeWidth;
    /**
     * A color resource id, not a color value. It is resolved again at the start of each pen
     * stroke.
     */
    private int color;
    private boolean eraserEnabled = false;

    public DrawingView(Context context, AttributeSet attrs){
        super(context, attrs);

        path = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void touchStart(float x, float y) {
        // Removing the xfermode undoes any eraser CLEAR mode left on the shared paint.
        paint.setXfermode(null);
        paint.setColor(getResources().getColor(color));
        paint.setStrokeWidth(strokeWidth);
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    private void touchEnd(){
        // Ends the path at the last accepted point, commits it to the bitmap, and empties it for
        // the next stroke.
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, paint);
        path.reset();
    }

    private void touchMove(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // Moves under 4 px on both axes are ignored. Each curve uses the last point as its control
        // point and ends at the midpoint, so going from (10,10) to (12,15) ends the segment at
        // (11,12.5).
        if (dx >= 4 || dy >= 4) {
            path.quadTo(lastX, lastY, (x + lastX)/2, (y + lastY)/2);
            lastX = x;
            lastY = y;
        }
    }

    private void clearPath(){
        path.reset();
    }

    private void startErase(float x, float y){
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setColor(Color.TRANSPARENT);
        paint.setAlpha(0);
        paint.setStrokeWidth(50);
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    private void erase(float x, float y){
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        if (dx >= 4 || dy >= 4) {
            path.quadTo(lastX, lastY, (x + lastX)/2, (y + lastY)/2);
            path.lineTo(lastX, lastY);
            //每次擦除后立即将当前路径段绘制到bitmap上，再从终点继续
            canvas.drawPath(path, paint);
            path.reset();
            // The next segment begins at the previous sample point, and then the new point becomes
            // the last one.
            path.moveTo(lastX,lastY);
            lastX = x;
            lastY = y;
        }
    }

    public void clear(){
        if (canvas != null) {
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            int saveCount = canvas.save();
            // Drawing the bitmap onto its own canvas with CLEAR zeroes every pixel. touchStart
            // then empties path and puts the pen paint back.
            canvas.drawBitmap(bitmap, 0, 0, paint);
            canvas.restoreToCount(saveCount);
            touchStart(0,0);
            invalidate();
        }
    }

    public void setColorAndWidth(int color, float strokeWidth){
        this.color = color;
        this.strokeWidth = strokeWidth;
        paint.setColor(getResources().getColor(color));
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // A resize starts from a blank bitmap of the new size, and earlier strokes are not carried
        // over.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()){

            case MotionEvent.ACTION_DOWN:
                if (eraserEnabled) {
                    startErase(x,y);
                }else {
                    touchStart(x, y);
                }
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                if (eraserEnabled) {
                    erase(x,y);
                }else {
                    touchMove(x, y);
                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                if (eraserEnabled) {
                    // Eraser segments are already in the bitmap, so lifting the finger only
                    // empties the path.
                    clearPath();
                }else {
                    touchEnd();
                }
                invalidate();
                break;
        }
        // Returning true for every action keeps this view receiving the rest of each gesture.
        return true;
    }

    public void setEnableEraser(boolean b){
        this.eraserEnabled = b;
    }
}
