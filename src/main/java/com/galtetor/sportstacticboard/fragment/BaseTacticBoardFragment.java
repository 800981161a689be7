/*
 * Shows one sport's tactic board: a ground background, a drawing canvas, and draggable home, away
 * and ball pieces, each kind kept in its own container. A subclass's configure() fills the
 * protected fields from preferences and resource ids. onCreateView then binds the views, applies
 * those fields to the ground, a new canvas and a fresh set of pieces, and subscribes to the shared
 * event bus. Bus events whose slot position equals sportId add pieces, open the line-clear menu or
 * the reset dialog, or rebuild the board.
 */
package com.galtetor.sportstacticboard.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.log.DebugLog;

import com.galtetor.sportstacticboard.R;
import com.galtetor.sportstacticboard.ui.BitmapTinter;
import com.galtetor.sportstacticboard.bus.EventType;
import com.galtetor.sportstacticboard.bus.RxBus;
import com.galtetor.sportstacticboard.model.BoardSlot;
import com.galtetor.sportstacticboard.view.DraggableBitmapView;
import com.galtetor.sportstacticboard.view.DrawingView;

public abstract class BaseTacticBoardFragment extends RxFragment {

    @BindView(R.id.vg_main) ViewGroup vgMain;
    @BindView(R.id.iv_ground_type) ImageView ivGroundType;
    @BindView(R.id.vg_canvas) ViewGroup vgCanvas;
    @BindView(R.id.vg_draggable_home_team) ViewGroup vgDraggableHomeTeam;
    @BindView(R.id.vg_draggable_away_team) ViewGroup vgDraggableAwayTeam;
    @BindView(R.id.vg_draggable_ball) ViewGroup vgDraggableBall;

    @BindView(R.id.close_eraser) View closeEraser;

    /**
     * Compared with BoardSlot.getPosition() on incoming bus events to decide whether an event
     * targets this board; configure() sets it.
     */
    protected int sportId;
    protected int boardColor;
    protected float strokeWidth;
    /**
     * groundBackgroundRes, homePlayerRes, awayPlayerRes and ballRes are used as drawable resource
     * ids, and a groundImageRes of 0 means no ground image is set.
     */
    protected int groundBackgroundRes;
    protected int groundImageRes;
    protected int homePlayerRes;
    /**
     * Each piece size is passed as both decode dimensions and also sets the vertical spacing of
     * the starting positions.
     */
    protected int homePlayerSize;
    protected int awayPlayerRes;
    protected int awayPlayerSize;
    protected int ballRes;
    protected int ballSize;

    protected abstract void configure();

    /**
     * Replaced by each initCanvasView() call, so it refers to the canvas currently in vgCanvas; it
     * is null until the first call.
     */
    private DrawingView canvasView;

    /**
     * 뷰를 생성하고 보드를 구성한 뒤 이벤트 버스를 구독한다.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        DebugLog.log("BaseTacticBoardFragment", "onCreateView");

        final View view = inflater.inflate(R.layout.fragment_base_tactic_board, null);
        // Binding has to come before configure() and the setup steps, because they read the bound
        // fields, and configure() has to precede the steps that read its values.
        ButterKnife.bind(this, view);

        this.configure();
        applyGroundType();
        initCanvasView();
        refreshPlayers();

        // 이 보드(sportId)에 해당하는 이벤트만 처리한다.
        RxBus.getInstance().getBus().takeUntil(getSubject())
                .filter((e) -> (e.type == EventType.ADD_HOME_TEAM_PLAYER) && (((BoardSlot)e.data).getPosition() == sportId))
                .subscribe((e) -> addHomeTeamPlayer());
        // takeUntil(getSubject()) ends each subscription when onDestroyView emits, so a recreated
        // view subscribes afresh. The && tests the type first, so data is cast to BoardSlot only
        // for matching event types, and those types must carry a BoardSlot.
        RxBus.getInstance().getBus().takeUntil(getSubject())
                .filter((e) -> (e.type == EventType.ADD_AWAY_TEAM_PLAYER) && (((BoardSlot)e.data).getPosition() == sportId))
                .subscribe((e) -> addAwayTeamPlayer());
        RxBus.getInstance().getBus().takeUntil(getSubject())
                .filter((e) -> (e.type == EventType.LINE_CLEAR) && (((BoardSlot)e.data).getPosition() == sportId))
                .subscribe((e) -> showLineClearMenu());
        RxBus.getInstance().getBus().takeUntil(getSubject())
                .filter((e) -> (e.type == EventType.BOARD_INIT) && (((BoardSlot)e.data).getPosition() == sportId))
                .subscribe((e) -> showBoardInitDialog());
        RxBus.getInstance().getBus().takeUntil(getSubject())
                .filter((e) -> (e.type == EventType.SHARE) && (((BoardSlot)e.data).getPosition() == sportId))
                .subscribe((e) -> {
                });
        // A piece sits in only one team group. removeView on the group that does not hold it
        // leaves that group unchanged. The piece does not know its board, so its event carries no
        // position: every board gets it, and only the board that holds the piece changes.
        RxBus.getInstance().getBus().takeUntil(getSubject())
                .filter((e) -> e.type == EventType.REMOVE_PLAYER)
                .subscribe((e) -> {
                    vgDraggableHomeTeam.removeView(((BoardSlot)e.data).getView());
                    vgDraggableAwayTeam.removeView(((BoardSlot)e.data).getView());
                });
        RxBus.getInstance().getBus().takeUntil(getSubject())
                .filter((e) -> (e.type == EventType.REFRESH_MENU) && (((BoardSlot)e.data).getPosition() == sportId))
                .subscribe((e) -> {
                    // Re-reads preferences and rebuilds the whole board: initCanvasView discards
                    // the current drawing, and refreshPlayers replaces all pieces with one new
                    // home piece, one away piece and one ball.
                    this.configure();
                    applyGroundType();
                    initCanvasView();
                    refreshPlayers();
                });

        return view;
    }

    @OnClick(R.id.close_eraser)
    void closeEraser() {
        // Reverses option 1 of the line-clear menu by turning eraser mode off and hiding the
        // button that option made visible.
        canvasView.setEnableEraser(false);
        closeEraser.setVisibility(View.GONE);
    }

    private void applyGroundType() {
        vgMain.setBackgroundResource(groundBackgroundRes);
        // With 0 the call is skipped, so the image view keeps whatever it already shows.
        if (groundImageRes != 0) {
            ivGroundType.setImageResource(groundImageRes);
        }
    }

    private void initCanvasView() {
        // Removing the old canvas first leaves exactly one DrawingView in vgCanvas, and earlier
        // strokes go with it.
        vgCanvas.removeAllViews();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );

        canvasView = new DrawingView(getActivity(), null);
        canvasView.setColorAndWidth(boardColor, strokeWidth);
        canvasView.setLayoutParams(lp);

        vgCanvas.addView(canvasView);
    }

    private void refreshPlayers() {
        // Clearing all three groups first leaves exactly one home piece, one away piece and one
        // ball after the adds.
        vgDraggableHomeTeam.removeAllViews();
        vgDraggableAwayTeam.removeAllViews();
        vgDraggableBall.removeAllViews();

        addHomeTeamPlayer();
        addAwayTeamPlayer();
        addBallPlayer();
    }

    protected void addHomeTeamPlayer() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // Home pieces start at (50, 50), and each ADD_HOME_TEAM_PLAYER event adds another piece at
        // this same point, so repeated adds start on top of one another.
        Point point = new Point();
        point.x = 50;
        point.y = 50;

        DraggableBitmapView draggableBitmapView = new DraggableBitmapView(getActivity());
        draggableBitmapView.setLayoutParams(lp);

        final Bitmap newbmp = BitmapTinter.decodeScaled(getResources(), homePlayerRes, homePlayerSize, homePlayerSize);

        // The third argument is a third of the size, for example 30.0 for a size of 90; only the
        // ball passes true as the last argument.
        draggableBitmapView.configure(newbmp, point, homePlayerSize / 3f, false);

        vgDraggableHomeTeam.addView(draggableBitmapView);
    }

    private void addAwayTeamPlayer() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        Point point = new Point();
        point.x = 50;
        // Starts homePlayerSize + 10 below the home piece's y. With a home size of 90, y = 90 + 50
        // + 10 = 150.
        point.y = homePlayerSize + 50 + 10;

        DraggableBitmapView draggableBitmapView = new DraggableBitmapView(getActivity());
        draggableBitmapView.setLayoutParams(lp);

        final Bitmap newbmp = BitmapTinter.decodeScaled(getResources(), awayPlayerRes, awayPlayerSize, awayPlayerSize);

        draggableBitmapView.configure(newbmp, point, awayPlayerSize / 3f, false);

        vgDraggableAwayTeam.addView(draggableBitmapView);
    }

    private void addBallPlayer() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        Point point = new Point();
        point.x = 50;
        // Starts awayPlayerSize + 10 below the away piece's y. With home 90 and away 80, y = 90 +
        // 50 + 80 + 20 = 240, while the away piece starts at 150.
        point.y = homePlayerSize + 50 + awayPlayerSize + 20;

        DraggableBitmapView draggableBitmapView = new DraggableBitmapView(getActivity());
        draggableBitmapView.setLayoutParams(lp);

        final Bitmap newbmp = BitmapTinter.decodeScaled(getResources(), ballRes, ballSize, ballSize);

        draggableBitmapView.configure(newbmp, point, ballSize / 3f, true);

        vgDraggableBall.addView(draggableBitmapView);
    }

    private void showLineClearMenu() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.line_clear)
                .setIcon(R.drawable.ic_eraser)
                .setItems(R.array.line_clear_menu, (dialog, which) -> {
                    // Index 0 erases all strokes. Index 1 puts the canvas in eraser mode and shows
                    // closeEraser, which closeEraser() later hides; any other index does nothing.
                    switch (which) {
                        case 0:
                            clearCanvas();
                            break;
                        case 1:
                            canvasView.setEnableEraser(true);
                            closeEraser.setVisibility(View.VISIBLE);
                            break;
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void clearCanvas() {
        // canvasView stays null until initCanvasView has run once.
        if (canvasView != null) {
            canvasView.clear();
        }
    }

    private void resetBoard() {
        // Uses the fields already set: unlike REFRESH_MENU, it neither calls configure() nor
        // replaces the canvas, so preferences are not re-read.
        clearCanvas();
        refreshPlayers();
    }

    private void showBoardInitDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setIcon(R.drawable.ic_init);
        alert.setTitle(R.string.board_init);
        alert.setMessage(R.string.init_info_msg);

        // Only the positive button resets the board; both buttons dismiss the dialog.
        alert.setPositiveButton(R.string.yes, (DialogInterface dialog, int which) -> {
            resetBoard();
            dialog.dismiss();
        });
        alert.setNegativeButton(R.string.no, (DialogInterface dialog, int which) -> {
            dialog.dismiss();
        });
        alert.create().show();
    }
}
