/*
 * Draws one bitmap with a short number on it and lets the user drag it around the view by touch.
 * The bitmap's on-screen rectangle is kept in bounds: configure sets its size, position and
 * bitmap, onTouchEvent moves it, and onDraw paints at its top-left. Holding a touch for a second
 * without moving opens a menu to edit the number or to ask for removal. Removal is posted as a
 * REMOVE_PLAYER bus event rather than done here. The locked flag only turns off that long-press
 * menu, and dragging works either way.
 */
package com.galtetor.sportstacticboard.view;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.galtetor.sportstacticboard.R;
import com.galtetor.sportstacticboard.bus.BusEvent;
import com.galtetor.sportstacticboard.bus.EventType;
import com.galtetor.sportstacticboard.bus.RxBus;
import com.galtetor.sportstacticboard.model.BoardSlot;

public class DraggableBitmapView extends View {
    private boolean dragging;
    private Bitmap bitmap;
    private boolean locked;
    /**
     * Rectangle covering the bitmap in view coordinates. Its top-left is the drawing position, and
     * its contains test decides which touches start a drag.
     */
    private Region bounds = new Region();
    private Point size = new Point();
    private Point delta = new Point();
    /**
     * startX/startY are where the finger went down and feed the long-press move check.
     * offsetX/offsetY are the point inside the bitmap where it was grabbed.
     */
    private int startX, startY, offsetX, offsetY;
    private Paint bitmapPaint = new Paint();
    private Paint textPaint = new Paint();
    private Context context;
    private String number = "";
    /**
     * Receives the delayed message from scheduleLongPress, so delivery means the press lasted a
     * second without being cancelled.
     */
    private Handler longPressHandler = new Handler() {
        public void handleMessage(Message msg) {
            showMenu();
        }
    };

    public DraggableBitmapView(Context context) {
        super(context);
        this.context = context;
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(30);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Align.CENTER);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void scheduleLongPress() {
        if (!locked) {
            this.longPressHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Keeps the current top-left and changes only the width and height of bounds.
     */
    private void resize(int width, int height) {
        size.x = width;
        size.y = height;
        Rect bound = bounds.getBounds();
        bounds.set(bound.left, bound.top, bound.left + width, bound.top + height);
    }

    public void cancelLongPress() {
        if (!locked) {
            this.longPressHandler.removeMessages(0);
        }
    }

    /**
     * Cancels a pending long press once the finger is 10 px or more from the down point on either
     * axis. For a down at (100,100), a move to (95,108) keeps it, while a move to (89,100) cancels
     * it.
     */
    private void checkMove(int x, int y) {
        if (!locked) {
            boolean move = false;
            if (this.startX > x) {
                if (-this.startX + x >= 10 || -this.startX + x <= -10) {
                    move = true;
                }
            } else if (this.startX < x) {
                if (-x + this.startX >= 10 || -x + this.startX <= -10) {
                    move = true;
                }
            }
            if (this.startY > y) {
                if (-this.startY + y >= 10 || -this.startY + y <= -10) {
                    move = true;
                }
            } else if (this.startY < y) {
                if (-y + this.startY >= 10 || -y + this.startY <= -10) {
                    move = true;
                }
            }
            if (move)
            {
                cancelLongPress();
            }
        }
    }

    private void showMenu() {
        // Item index 0 opens the number dialog and index 1 the removal dialog, so the order of
        // entries in R.array.draggable_view_menu must match.
        new Builder(context).setTitle(R.string.option).setIcon(R.drawable.ic_edit).setItems(R.array.draggable_view_menu, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dlg, int which) {
                switch (which) {
                    case 0:
                        DraggableBitmapView.this.showNumberDialog();
                        break;
                    case 1:
                        DraggableBitmapView.this.showRemoveDialog();
                }
            }
        }).setNegativeButton(R.string.cancel, null).show();
    }

    private void showNumberDialog() {
        LayoutInflater factory = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = factory.inflate(R.layout.custom_edit_dialog, null);
        final EditText et = view.findViewById(R.id.et_meaning);
        // The field starts with the current number, and the cursor is then placed after it.
        et.setText(number);
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the text at two characters.
        et.setFilters(new InputFilter[]{new LengthFilter(2)});
        Selection.setSelection(et.getText(), et.length());
        AlertDialog.Builder dialog = new Builder(this.context);
        dialog.setIcon(R.drawable.ic_edit).setTitle(R.string.back_number).setMessage(R.string.input_number).setView(view).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.modification, new DialogInterface.OnClickListener() {
            // The button labelled with R.string.modification stores the text, even an empty one,
            // and redraws so onDraw shows it.
            public void onClick(DialogInterface dialog, int which) {
                number = et.getText().toString();
                invalidate();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showRemoveDialog() {
        AlertDialog.Builder dialog = new Builder(this.context);
        dialog.setIcon(R.drawable.ic_remove).setTitle(R.string.remove).setMessage(R.string.remove_confirmation).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The view is wrapped in a BoardSlot and posted to RxBus subscribers. It does not
                // remove itself here.
                BoardSlot slot = new BoardSlot();
                slot.setView(DraggableBitmapView.this);
                RxBus.getInstance().post(new BusEvent(EventType.REMOVE_PLAYER, slot));
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    private Point getPosition() {
        return new Point(bounds.getBounds().left, bounds.getBounds().top);
    }

    private void setPosition(Point pt) {
        bounds.set(pt.x, pt.y, pt.x + this.size.x, pt.y + this.size.y);
    }

    /**
     * bmp must be non-null, since its size sets the bounds. A null position keeps the current
     * top-left. This must run before the first draw because onDraw uses bitmap directly.
     */
    public void configure(Bitmap bmp, Point position, float textSize, boolean lock) {
        resize(bmp.getWidth(), bmp.getHeight());
        if (position != null)
        {
            setPosition(position);
        }
        this.bitmap = bmp;
        locked = lock;
        this.textPaint.setTextSize(textSize);
    }

    protected void onDraw(Canvas canvas) {
        Point position = getPosition();
        canvas.drawBitmap(bitmap, position.x, position.y, bitmapPaint);
        // With centred text alignment, the number sits near the horizontal middle and slightly
        // below the vertical middle. For a 60x60 bitmap at (0,0), the baseline point is about
        // (29.3, 35.3).
        canvas.drawText(number, (float) (position.x + size.x / 2.05), (float) (position.y + size.y / 1.7), textPaint);
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        int action = event.getAction();
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        // Touches outside the bitmap go to the base View unless a drag is already running, so a
        // finger that slides off the bitmap keeps dragging it.
        if (!bounds.contains(eventX, eventY) && !dragging)
        {
            result = super.onTouchEvent(event);
        }
        else
        {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    dragging = true;
                    startX = eventX;
                    startY = eventY;
                    // Storing the grab offset stops the bitmap jumping to put its corner under the
                    // finger.
                    offsetX = eventX - bounds.getBounds().left;
                    offsetY = eventY - bounds.getBounds().top;

                    this.bringToFront();
                    scheduleLongPress();
                    break;
                case MotionEvent.ACTION_UP:
                    dragging = false;
                    cancelLongPress();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The new top-left is the finger position minus the grab offset. A box at
                    // (0,0) grabbed at (30,20), with the finger now at (130,220), moves to
                    // (100,200). setPosition then replaces the translated region with this
                    // rectangle.
                    delta.x = eventX - offsetX;
                    delta.y = eventY - offsetY;
                    bounds.translate(delta.x, delta.y);
                    setPosition(delta);
                    invalidate();
                    checkMove(eventX, eventY);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    cancelLongPress();
                    break;
                // getAction is not masked, so pointer actions from extra fingers also land here
                // and go to the base View.
                default:
                    result = super.onTouchEvent(event);
                    break;
            }
        }
        return result;
    }
}
