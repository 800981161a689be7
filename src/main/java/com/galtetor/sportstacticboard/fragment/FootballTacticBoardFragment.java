/*
 * Supplies the football board's values to BaseTacticBoardFragment. Brush, ground color and piece
 * values come from FootballPreferences, and the field image and ball are fixed drawables.
 */
package com.galtetor.sportstacticboard.fragment;

import com.galtetor.sportstacticboard.R;
import com.galtetor.sportstacticboard.preferences.FootballPreferences;

/**
 * 미식축구판 보기 Fragment
 */
public class FootballTacticBoardFragment extends BaseTacticBoardFragment {

    /**
     * 설정값을 읽어 필드에 저장한다.
     */
    @Override
    protected void configure() {
        // These reads happen on every onCreateView and on each matching REFRESH_MENU event, not
        // just once.
        boardColor = FootballPreferences.getInstance().getBrushColor(getActivity());
        strokeWidth = FootballPreferences.getInstance().getBrushSize(getActivity());
        groundBackgroundRes = FootballPreferences.getInstance().getGroundColor(getActivity());
        groundImageRes = R.drawable.football_ground;
        homePlayerRes = FootballPreferences.getInstance().getHomeTeamPlayerColor(getActivity());
        homePlayerSize = FootballPreferences.getInstance().getHomeTeamPlayerSize(getActivity());
        awayPlayerRes = FootballPreferences.getInstance().getAwayTeamPlayerColor(getActivity());
        awayPlayerSize = FootballPreferences.getInstance().getAwayTeamPlayerSize(getActivity());
        ballRes = R.drawable.football_ball;
        ballSize = FootballPreferences.getInstance().getBallSize(getActivity());
        // The base class compares this value with BoardSlot.getPosition(), so this board responds
        // only to position 4.
        sportId = 4;
    }
}
