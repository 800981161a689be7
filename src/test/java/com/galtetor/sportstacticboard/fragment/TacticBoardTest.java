/*
 * Robolectric tests that drive the tactic board through touches, taps and dialog clicks and check
 * the outcome in rendered canvas pixels, piece bounds and child counts. Each test starts from a
 * fresh MainActivity built after a red brush of size 20 is stored, and tears it down afterwards.
 * The private helpers feed synthetic MotionEvents, hold a finger down by advancing the main
 * looper, and read the latest dialog. Page 0 is the soccer board, and page 4 is reached by tapping
 * the football button.
 */
package com.galtetor.sportstacticboard.fragment;

import static com.galtetor.sportstacticboard.Screens.boardView;
import static com.galtetor.sportstacticboard.Screens.frames;
import static com.galtetor.sportstacticboard.Screens.idle;
import static com.galtetor.sportstacticboard.Screens.tap;
import static com.galtetor.sportstacticboard.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galtetor.sportstacticboard.R;
import com.galtetor.sportstacticboard.activity.MainActivity;
import com.galtetor.sportstacticboard.preferences.SoccerPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The soccer board, as MainActivity shows it first, unless a test switches the page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TacticBoardTest {

    /**
     * Owns the activity's lifecycle, so tearDown can drive it to destroyed after each test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The colour int that red2 resolves to, which stroke pixels are compared against.
     */
    private int brush;

    @Before
    public void setUp() {
        // The brush is stored before the activity is built, so the board starts with this colour
        // and size.
        SoccerPreferences.getInstance().setBrushColor(RuntimeEnvironment.getApplication(), R.color.red2);
        SoccerPreferences.getInstance().setBrushSize(RuntimeEnvironment.getApplication(), 20f);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        brush = main.getResources().getColor(R.color.red2);
    }

    @After
    public void tearDown() {
        // Steps back through pause and stop before destroy, in the order Android uses.
        controller.pause().stop().destroy();
    }

    /** Draws a line along y = 100 from x 180 to 300, away from the pieces, through the board. */
    private void drawLine(View board) {
        touch(board, MotionEvent.ACTION_DOWN, 180, 100);
        touch(board, MotionEvent.ACTION_MOVE, 240, 100);
        touch(board, MotionEvent.ACTION_MOVE, 300, 100);
        touch(board, MotionEvent.ACTION_UP, 300, 100);
    }

    private Bitmap canvasShot() {
        // Takes the first child of page 0's canvas group as the drawing surface.
        ViewGroup canvasGroup = boardView(main, 0, R.id.vg_canvas);
        View canvas = canvasGroup.getChildAt(0);
        // With ARGB_8888, any pixel no stroke touched reads back as 0, which is fully transparent.
        Bitmap shot = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(shot));
        return shot;
    }

    private View piece(int page, int group, int index) {
        return ((ViewGroup) boardView(main, page, group)).getChildAt(index);
    }

    private Rect bounds(View piece) {
        // Reads the piece's private Region field, because the tests compare positions as this
        // Region's bounding box.
        return ReflectionHelpers.<Region>getField(piece, "bounds").getBounds();
    }

    /** Holds a finger on the piece at x, y for the long press time, then lifts it. */
    private void longPress(View piece, int x, int y) {
        touch(piece, MotionEvent.ACTION_DOWN, x, y);
        // Advances the main looper by a second with the finger still down, which lets delayed work
        // such as a long-press callback run before the lift.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        touch(piece, MotionEvent.ACTION_UP, x, y);
    }

    private AlertDialog latestDialog() {
        // The cast works because the board's menus and confirmations are android.app.AlertDialogs.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void drawingLeavesAStrokeInTheBrushColourAndWidth() {
        drawLine(boardView(main, 0, R.id.vg_main));
        Bitmap shot = canvasShot();
        assertEquals(brush, shot.getPixel(240, 100));
        // Brush size 20 gives a half-width of 10, so y 108 lies inside the stroke along y = 100
        // and y 113 lies outside it.
        assertEquals(brush, shot.getPixel(240, 108));
        assertEquals(0, shot.getPixel(240, 113));
    }

    @Test
    public void lineClearClearsAllLinesOrTurnsTheEraserOnAndOff() {
        View board = boardView(main, 0, R.id.vg_main);
        View closeEraser = boardView(main, 0, R.id.close_eraser);
        drawLine(board);
        tap(main, R.id.line_clear);
        // Item 0 clears every line, and item 1 turns the eraser on.
        shadowOf(latestDialog()).clickOnItem(0);
        assertEquals(0, canvasShot().getPixel(240, 100));

        drawLine(board);
        tap(main, R.id.line_clear);
        shadowOf(latestDialog()).clickOnItem(1);
        assertEquals(View.VISIBLE, closeEraser.getVisibility());
        drawLine(board);
        // With the eraser on, drawing the same line erases it, so the pixel turns transparent
        // again.
        assertEquals(0, canvasShot().getPixel(240, 100));

        tap(closeEraser);
        assertEquals(View.GONE, closeEraser.getVisibility());
        drawLine(board);
        assertEquals(brush, canvasShot().getPixel(240, 100));
    }

    @Test
    public void resetAsksThenClearsLinesAndPutsThePiecesBack() {
        View board = boardView(main, 0, R.id.vg_main);
        drawLine(board);
        tap(main, R.id.home_team_player);
        View home = piece(0, R.id.vg_draggable_home_team, 0);
        touch(home, MotionEvent.ACTION_DOWN, 60, 60);
        touch(home, MotionEvent.ACTION_MOVE, 200, 250);
        touch(home, MotionEvent.ACTION_UP, 200, 250);

        tap(main, R.id.board_init);
        // The negative button cancels, so the added home piece (2 in all) and the line both
        // survive.
        tap(latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(2, ((ViewGroup) boardView(main, 0, R.id.vg_draggable_home_team)).getChildCount());
        assertEquals(brush, canvasShot().getPixel(240, 100));

        tap(main, R.id.board_init);
        tap(latestDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0, canvasShot().getPixel(240, 100));
        int[] groups = {R.id.vg_draggable_home_team, R.id.vg_draggable_away_team, R.id.vg_draggable_ball};
        // After reset, each group has one piece 100 px wide at left 50, stacked 110 px apart.
        int[] tops = {50, 160, 270};
        for (int i = 0; i < 3; i++) {
            assertEquals(1, ((ViewGroup) boardView(main, 0, groups[i])).getChildCount());
            assertEquals(new Rect(50, tops[i], 150, tops[i] + 100), bounds(piece(0, groups[i], 0)));
        }
    }

    @Test
    public void pieceFollowsTheDragFromWhereItWasGrabbed() {
        View home = piece(0, R.id.vg_draggable_home_team, 0);
        touch(home, MotionEvent.ACTION_DOWN, 60, 70);
        touch(home, MotionEvent.ACTION_MOVE, 200, 300);
        touch(home, MotionEvent.ACTION_UP, 200, 300);
        // The grab point was 10 px right and 20 px below the piece's top-left corner (50, 50).
        // That offset is kept, so the corner moves to (200 - 10, 300 - 20) = (190, 280).
        assertEquals(new Rect(190, 280, 290, 380), bounds(home));
    }

    @Test
    public void longPressMenuSetsATwoDigitBackNumber() {
        View home = piece(0, R.id.vg_draggable_home_team, 0);
        longPress(home, 100, 100);
        shadowOf(latestDialog()).clickOnItem(0);
        idle();
        AlertDialog numberDialog = latestDialog();
        EditText number = numberDialog.findViewById(R.id.et_meaning);
        number.setText("123");
        // In this dialog the negative button applies the text, and only the first two digits of
        // "123" are kept.
        tap(numberDialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("12", ReflectionHelpers.getField(home, "number"));
    }

    @Test
    public void longPressMenuRemovesThePieceFromItsOwnBoard() {
        tap(main, R.id.football);
        tap(main, R.id.away_team_player);
        View away = piece(4, R.id.vg_draggable_away_team, 1);
        longPress(away, 100, 200);
        shadowOf(latestDialog()).clickOnItem(1);
        idle();
        tap(latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        // Cancelling the removal leaves the same view instance at index 1.
        assertSame(away, piece(4, R.id.vg_draggable_away_team, 1));

        longPress(away, 100, 200);
        shadowOf(latestDialog()).clickOnItem(1);
        idle();
        tap(latestDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(1, ((ViewGroup) boardView(main, 4, R.id.vg_draggable_away_team)).getChildCount());
        assertNotEquals(away, piece(4, R.id.vg_draggable_away_team, 0));
        // The removal touches only page 4: every other page still has its single away piece.
        for (int page = 0; page < 6; page++) {
            if (page != 4) {
                assertEquals(1, ((ViewGroup) boardView(main, page, R.id.vg_draggable_away_team)).getChildCount());
            }
        }
    }

    @Test
    public void menuStaysShutForTheLockedBallAndAfterATenPixelMove() {
        longPress(piece(0, R.id.vg_draggable_ball, 0), 100, 300);
        // The ball ignores a long press, so no dialog is ever created.
        assertNull(ShadowDialog.getLatestDialog());

        View home = piece(0, R.id.vg_draggable_home_team, 0);
        touch(home, MotionEvent.ACTION_DOWN, 100, 100);
        // A 10 px move during the press is enough to cancel the menu.
        touch(home, MotionEvent.ACTION_MOVE, 100, 110);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        touch(home, MotionEvent.ACTION_UP, 100, 110);
        assertNull(ShadowDialog.getLatestDialog());

        touch(home, MotionEvent.ACTION_DOWN, 100, 110);
        // A move of 50 px also cancels the menu.
        touch(home, MotionEvent.ACTION_MOVE, 105, 160);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        touch(home, MotionEvent.ACTION_UP, 105, 160);
        assertNull(ShadowDialog.getLatestDialog());

        touch(home, MotionEvent.ACTION_DOWN, 105, 160);
        // A 9 px move stays under the threshold, so the menu opens. The finger is never lifted,
        // and tearDown ends the gesture.
        touch(home, MotionEvent.ACTION_MOVE, 114, 160);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(latestDialog().isShowing());
    }
}
