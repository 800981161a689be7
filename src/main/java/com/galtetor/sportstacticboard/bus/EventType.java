/*
 * Lists every kind of event a BusEvent type field can carry.
 */
package com.galtetor.sportstacticboard.bus;

public enum EventType {
    RECENT_RX_BUS_CLEAR,
    NETWORK_PROBLEM,
    ADD_HOME_TEAM_PLAYER,
    ADD_AWAY_TEAM_PLAYER,
    LINE_CLEAR,
    BOARD_INIT,
    REMOVE_PLAYER,
    SHARE,
    REFRESH_MENU
}
