/*
 * Supplies the volleyball board's values to BaseTacticBoardFragment. Brush, ground color and piece
 * colors and sizes come from VolleyballPreferences, and the court image and ball are fixed
 * drawables.
 */
package com.galtetor.sportstacticboard.fragment;

import com.galtetor.sportstacticboard.R;
import com.galtetor.sportstacticboard.preferences.VolleyballPreferences;

/**
 * 배구판 보기 Fragment
 */
public class VolleyballTacticBoardFragment extends BaseTacticBoardFragment {

    /**
     * 설정값을 읽어 필드에 저장한다.
     */
    @Override
    protected void configure() {
        // configure() runs again on each matching REFRESH_MENU event, so the rebuilt board uses
        // the current preference values.
        boardColor = VolleyballPreferences.getInstance().getBrushColor(getActivity());
        strokeWidth = VolleyballPreferences.getInstance().getBrushSize(getActivity());
        groundBackgroundRes = VolleyballPreferences.getInstance().getGroundColor(getActivity());
        groundImageRes = R.drawable.volleyball_ground;
        homePlayerRes = VolleyballPreferences.getInstance().getHomeTeamPlayerColor(getActivity());
        homePlayerSize = VolleyballPreferences.getInstance().getHomeTeamPlayerSize(getActivity());
        awayPlayerRes = VolleyballPreferences.getInstance().getAwayTeamPlayerColor(getActivity());
        awayPlayerSize = VolleyballPreferences.getInstance().getAwayTeamPlayerSize(getActivity());
        ballRes = R.drawable.volleyball_ball;
        ballSize = VolleyballPreferences.getInstance().getBallSize(getActivity());
        // With 3 here, only bus events whose BoardSlot position is 3 affect this board.
        sportId = 3;
    }
}
