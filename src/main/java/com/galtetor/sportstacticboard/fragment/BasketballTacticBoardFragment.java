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
        // Brush, ground and piece values are read from the basketball settings on each build, so a
        // REFRESH_MENU rebuild picks up edits.
        boardColor = BasketballPreferences.getInstance().getBrushColor(k());
        strokeWidth = BasketballPreferences.getInstance().getBrushSize(k());
        groundBackgroundRes = BasketballPreferences.getInstance().getGroundColor(k());
        groundImageRes = R.drawable.basketball_ground;
        homePlayerRes = BasketballPreferences.getInstance().getHomeTeamPlayerColor(k());
        homePlayerSize = BasketballPreferences.getInstance().getHomeTeamPlayerSize(k());
        homePlayerRes = BasketballPreferences.getInstance().getHomeTeamPlayerColor(k());
        awayPlayerRes = BasketballPreferences.getInstance().getAwayTeamPlayerColor(k());
        awayPlayerSize = BasketballPreferences.getInstance().getAwayTeamPlayerSize(k());
        ballRes = R.drawable.basketball_ball;
        ballSize = BasketballPreferences.getInstance().getBallSize(k());
        // Basketball uses 2. The value must not collide with another board, because events are
        // routed by it.
        sportId = 2;
    }
}
