/*
 * Supplies the generic board's values to BaseTacticBoardFragment: preference values from
 * EtcPreferences, a fixed ball drawable and no ground image.
 */
package com.galtetor.sportstacticboard.fragment;

import com.galtetor.sportstacticboard.R;
import com.galtetor.sportstacticboard.preferences.EtcPreferences;

/**
 * 기타판 보기 Fragment
 */
public class EtcTacticBoardFragment extends BaseTacticBoardFragment {

    /**
     * 설정값을 읽어 필드에 저장한다.
     */
    @Override
    protected void configure() {
        boardColor = EtcPreferences.getInstance().getBrushColor(getActivity());
        strokeWidth = EtcPreferences.getInstance().getBrushSize(getActivity());
        groundBackgroundRes = EtcPreferences.getInstance().getGroundColor(getActivity());
        // A value of 0 makes applyGroundType skip setImageResource, so this board sets no ground
        // image of its own.
        groundImageRes = 0;
        homePlayerRes = EtcPreferences.getInstance().getHomeTeamPlayerColor(getActivity());
        homePlayerSize = EtcPreferences.getInstance().getHomeTeamPlayerSize(getActivity());
        awayPlayerRes = EtcPreferences.getInstance().getAwayTeamPlayerColor(getActivity());
        awayPlayerSize = EtcPreferences.getInstance().getAwayTeamPlayerSize(getActivity());
        ballRes = R.drawable.etc_ball;
        ballSize = EtcPreferences.getInstance().getBallSize(getActivity());
        // Only bus events whose BoardSlot position is 5 are handled by this board.
        sportId = 5;
    }
}
