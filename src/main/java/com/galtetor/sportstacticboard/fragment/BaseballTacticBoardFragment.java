/*
 * Supplies the baseball board's values to BaseTacticBoardFragment. Brush, ground color and piece
 * values are read from BaseballPreferences, and the ground image and ball come from fixed
 * drawables.
 */
package com.galtetor.sportstacticboard.fragment;

import com.galtetor.sportstacticboard.R;
import com.galtetor.sportstacticboard.preferences.BaseballPreferences;

/**
 * 야구판 보기 Fragment
 */
public class BaseballTacticBoardFragment extends BaseTacticBoardFragment {

    /**
     * 설정값을 읽어 필드에 저장한다.
     */
    @Override
    protected void configure() {
        // configure() runs on every onCreateView and on each matching REFRESH_MENU event, so
        // changed preferences take effect after a refresh.
        boardColor = BaseballPreferences.getInstance().getBrushColor(getActivity());
        strokeWidth = BaseballPreferences.getInstance().getBrushSize(getActivity());
        groundBackgroundRes = BaseballPreferences.getInstance().getGroundColor(getActivity());
        groundImageRes = R.drawable.baseball_ground;
        homePlayerRes = BaseballPreferences.getInstance().getHomeTeamPlayerColor(getActivity());
        homePlayerSize = BaseballPreferences.getInstance().getHomeTeamPlayerSize(getActivity());
        awayPlayerRes = BaseballPreferences.getInstance().getAwayTeamPlayerColor(getActivity());
        awayPlayerSize = BaseballPreferences.getInstance().getAwayTeamPlayerSize(getActivity());
        ballRes = R.drawable.baseball_ball;
        ballSize = BaseballPreferences.getInstance().getBallSize(getActivity());
        // With 1 here, the base class acts only on bus events whose BoardSlot position is 1.
        sportId = 1;
    }
}
