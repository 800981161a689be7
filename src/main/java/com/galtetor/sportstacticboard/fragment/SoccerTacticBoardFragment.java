/*
 * Supplies the soccer board's values to BaseTacticBoardFragment. Brush, ground color and piece
 * values are read from SoccerPreferences, and the pitch image and ball are fixed drawables.
 */
package com.galtetor.sportstacticboard.fragment;

import com.galtetor.sportstacticboard.R;
import com.galtetor.sportstacticboard.preferences.SoccerPreferences;

/**
 * 축구판 보기 Fragment
 */
public class SoccerTacticBoardFragment extends BaseTacticBoardFragment {

    /**
     * 설정값을 읽어 필드에 저장한다.
     */
    @Override
    protected void configure() {
        // Reading preferences here means that a matching REFRESH_MENU event picks up any changed
        // brush or piece settings.
        boardColor = SoccerPreferences.getInstance().getBrushColor(getActivity());
        strokeWidth = SoccerPreferences.getInstance().getBrushSize(getActivity());
        groundBackgroundRes = SoccerPreferences.getInstance().getGroundColor(getActivity());
        groundImageRes = R.drawable.soccer_ground;
        homePlayerRes = SoccerPreferences.getInstance().getHomeTeamPlayerColor(getActivity());
        homePlayerSize = SoccerPreferences.getInstance().getHomeTeamPlayerSize(getActivity());
        awayPlayerRes = SoccerPreferences.getInstance().getAwayTeamPlayerColor(getActivity());
        awayPlayerSize = SoccerPreferences.getInstance().getAwayTeamPlayerSize(getActivity());
        ballRes = R.drawable.soccer_ball;
        ballSize = SoccerPreferences.getInstance().getBallSize(getActivity());
        // Bus events are handled only when their BoardSlot position equals 0.
        sportId = 0;
    }
}
