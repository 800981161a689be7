/*
 * Persists the baseball board settings in the private SharedPreferences file
 * sports_tactic_board_preference. These are brush color and size, ground color, each team's player
 * color and size, and ball size. The object caches nothing: each getter and setter opens that file
 * from the given Context and touches one key prefixed key_baseball_. Getters return a fixed
 * fallback until the matching setter runs. Setters commit at once, so a later getter in the same
 * process reads the new value.
 */
package com.galtetor.sportstacticboard.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtetor.sportstacticboard.R;

/**
 * Handles baseball tactic board preferences.
 */
public class BaseballPreferences {
    /**
     * Made on the first getInstance call. It has no fields, so every value comes from the
     * preference file.
     */
    private static BaseballPreferences instance;

    /**
     * Creates the instance on first use and returns that same object on later calls.
     */
    public static BaseballPreferences getInstance() {
        if (instance == null) {
            instance = new BaseballPreferences();
        }
        return instance;
    }

    public int getBrushColor(Context context) {
        // Every method repeats this file name and mode. Changing it in one method alone would make
        // that method use a different file from the rest.
        SharedPreferences prefs =
                context.getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
        // With no stored value this returns the resource identifier R.color.black4 itself, not a
        // resolved ARGB color.
        return prefs.getInt("key_baseball_brush_color", R.color.black4);
    }

    public void setBrushColor(Context context, int color) {
        SharedPreferences prefs =
                context.getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_baseball_brush_color", color);
        // commit writes synchronously on the calling thread, so the value is on disk when the
        // setter returns.
        editor.commit();
    }

    public float getBrushSize(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
        // The size is kept as a float with a 5f fallback. Reading this key with getInt would throw
        // ClassCastException.
        return prefs.getFloat("key_baseball_brush_size", 5f);
    }

    public void setBrushSize(Context context, float size) {
        SharedPreferences prefs =
                context.getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("key_baseball_brush_size", size);
        editor.commit();
    }

    public int getGroundColor(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
        // The fallback ground color is R.color.green4, the same as football and unlike the other
        // boards.
        return prefs.getInt("key_baseball_ground_color", R.color.green4);
    }

    public void setGroundColor(Context context, int color) {
        SharedPreferences prefs =
                context.getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_baseball_ground_color", color);
        editor.commit();
    }

    public int getHomeTeamPlayerColor(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
        // Although named a color, the fallback is the drawable resource R.drawable.player_red.
        return prefs.getInt("key_baseball_home_team_player_color", R.drawable.player_red);
    }

    public void setHomeTeamPlayerColor(Context context, int color) {
        SharedPreferences prefs =
                context.getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_baseball_home_team_player_color", color);
        editor.commit();
    }

    public int getHomeTeamPlayerSize(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
        // Returns 100 when unset. Any stored int, zero or negative included, comes back unclamped.
        return prefs.getInt("key_baseball_home_team_player_size", 100);
    }

    public void setHomeTeamPlayerSize(Context context, int size) {
        SharedPreferences prefs =
                context.getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_baseball_home_team_player_size", size);
        editor.commit();
    }

    public int getAwayTeamPlayerColor(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
        // The fallback is R.drawable.player_blue, so home and away players differ until one is
        // overwritten.
        return prefs.getInt("key_baseball_away_team_player_color", R.drawable.player_blue);
    }

    public void setAwayTeamPlayerColor(Context context, int color) {
        SharedPreferences prefs =
                context.getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_baseball_away_team_player_color", color);
        editor.commit();
    }

    public int getAwayTeamPlayerSize(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
        return prefs.getInt("key_baseball_away_team_player_size", 100);
    }

    public void setAwayTeamPlayerSize(Context context, int size) {
        SharedPreferences prefs =
                context.getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_baseball_away_team_player_size", size);
        editor.commit();
    }

    public int getBallSize(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
        // Ball size also falls back to 100 and is an int, unlike the float brush size.
        return prefs.getInt("key_baseball_ball_size", 100);
    }

    public void setBallSize(Context context, int size) {
        SharedPreferences prefs =
                context.getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Only the baseball ball-size key changes; other boards keep their own prefixed keys in
        // the same file.
        editor.putInt("key_baseball_ball_size", size);
        editor.commit();
    }

}
