/*
 * Supplies the basketball board's values to BaseTacticBoardFragment. Brush, ground color and piece
 * colors and sizes come from BasketballPreferences, and the court image and ball are fixed
 * drawables.
 */
package com.galtetor.sportstacticboard.fragment;

import com.galtetor.sportstacticboard.R;
import com.galtetor.sportstacticboard.preferences.BasketballPreferences;

/**
 * 농구판 보기 Fragment
 */
public class BasketballTacticBoardFragment extends BaseTacticBoardFragment {

    /**
     * 설정값을 읽어 필드에 저장한다.
     */
    @Override
    protected void configure() {
        // Called again on each matching REFRESH_MENU event, so preference changes reach the canvas
        // and pieces at that point.
        boardColor = BasketballPreferences.getInstance().getBrushColor(getActivity());
        strokeWidth = BasketballPreferences.getInstance().getBrushSize(getActivity());
        groundBackgroundRes = BasketballPreferences.getInstance().getGroundColor(getActivity());
        groundImageRes = R.drawable.basketball_ground;
        homePlayerRes = BasketballPreferences.getInstance().getHomeTeamPlayerColor(getActivity());
        homePlayerSize = BasketballPreferences.getInstance().getHomeTeamPlayerSize(getActivity());
        awayPlayerRes = BasketballPreferences.getInstance().getAwayTeamPlayerColor(getActivity());
        awayPlayerSize = BasketballPreferences.getInstance().getAwayTeamPlayerSize(getActivity());
        ballRes = R.drawable.basketball_ball;
        ballSize = BasketballPreferences.getInstance().getBallSize(getActivity());
        // Matched against BoardSlot.getPosition(), so only bus events with position 2 reach this
        // board.
        sportId = 2;
    }
}
