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
        // Volleyball values are read from the volleyball settings on each build, so edits appear
        // after a REFRESH_MENU rebuild.
        boardColor = VolleyballPreferences.getInstance().getBrushColor(k());
        strokeWidth = VolleyballPreferences.getInstance().getBrushSize(k());
        groundBackgroundRes = VolleyballPreferences.getInstance().getGroundColor(k());
        groundImageRes = R.drawable.volleyball_ground;
        homePlayerRes = VolleyballPreferences.getInstance().getHomeTeamPlayerColor(k());
        homePlayerSize = VolleyballPreferences.getInstance().getHomeTeamPlayerSize(k());
        homePlayerRes = VolleyballPreferences.getInstance().getHomeTeamPlayerColor(k());
        awayPlayerRes = VolleyballPreferences.getInstance().getAwayTeamPlayerColor(k());
        awayPlayerSize = VolleyballPreferences.getInstance().getAwayTeamPlayerSize(k());
        ballRes = R.drawable.volleyball_ball;
        ballSize = VolleyballPreferences.getInstance().getBallSize(k());
        // Volleyball uses 3. The value must not repeat on another board, because bus events are
        // matched on it.
        sportId = 3;
    }
}
