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
        // Football values come from the football settings on each build, so a REFRESH_MENU rebuild
        // shows changes.
        boardColor = FootballPreferences.getInstance().getBrushColor(k());
        strokeWidth = FootballPreferences.getInstance().getBrushSize(k());
        groundBackgroundRes = FootballPreferences.getInstance().getGroundColor(k());
        groundImageRes = R.drawable.football_ground;
        homePlayerRes = FootballPreferences.getInstance().getHomeTeamPlayerColor(k());
        homePlayerSize = FootballPreferences.getInstance().getHomeTeamPlayerSize(k());
        homePlayerRes = FootballPreferences.getInstance().getHomeTeamPlayerColor(k());
        awayPlayerRes = FootballPreferences.getInstance().getAwayTeamPlayerColor(k());
        awayPlayerSize = FootballPreferences.getInstance().getAwayTeamPlayerSize(k());
        ballRes = R.drawable.football_ball;
        ballSize = FootballPreferences.getInstance().getBallSize(k());
        // Football uses 4. The value must stay distinct from every other board, because events are
        // routed by it.
        sportId = 4;
    }
}
