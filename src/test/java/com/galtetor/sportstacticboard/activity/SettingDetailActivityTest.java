/*
 * Tests SettingDetailActivity, opened with a settings_id from 0 to 5, against the shared
 * preferences file it edits. Keys follow key_<sport>_<setting>, where sport comes from SPORTS at
 * that index, and colours are stored as resource ids. Helpers read the radio selections, the size
 * previews' bitmaps and a drawn brush line. leave presses back and answers the confirm dialog,
 * since values are written only after a positive answer. The last test also builds MainActivity to
 * see which boards the saved settings rebuild.
 */
package com.galtetor.sportstacticboard.activity;

import static com.galtetor.sportstacticboard.Screens.boardView;
import static com.galtetor.sportstacticboard.Screens.idle;
import static com.galtetor.sportstacticboard.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galtetor.sportstacticboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingDetailActivityTest {

    /**
     * Indexed by settings_id; the names are the sport part of each preference key.
     */
    private static final String[] SPORTS = {"soccer", "baseball", "basketball", "volleyball", "football", "etc"};
    private static final String[] TITLES = {"Soccer settings", "Baseball settings", "Basketball settings",
            "Volleyball settings", "Football settings", "Etc settings"};
    /**
     * The ground-colour radio each sport starts with when nothing is stored.
     */
    private static final int[] GROUND_COLOURS = {R.id.rd_ground_color_green3, R.id.rd_ground_color_green4,
            R.id.rd_ground_color_yellow3, R.id.rd_ground_color_blue2, R.id.rd_ground_color_green4,
            R.id.rd_ground_color_green3};
    /**
     * The ground drawable each sport's violet1 thumbnail shows; 0 marks etc, whose thumbnail is a
     * plain violet1 colour instead.
     */
    private static final int[] GROUNDS = {R.drawable.soccer_ground, R.drawable.baseball_ground,
            R.drawable.basketball_ground, R.drawable.volleyball_ground, R.drawable.football_ground, 0};

    private SharedPreferences preferences;

    @Before
    public void setUp() {
        // The file the screen writes to; Robolectric gives each test a fresh, empty one, and the
        // discard test's final emptiness check relies on that.
        preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("sports_tactic_board_preference", Context.MODE_PRIVATE);
    }

    private SettingDetailActivity open(int sport) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingDetailActivity.class);
        intent.putExtra("settings_id", sport);
        return Robolectric.buildActivity(SettingDetailActivity.class, intent).setup().get();
    }

    private static int checked(SettingDetailActivity screen, int group) {
        return ((RadioGroup) screen.findViewById(group)).getCheckedRadioButtonId();
    }

    private static Bitmap preview(SettingDetailActivity screen, int id) {
        return ((BitmapDrawable) screen.findViewById(id).getBackground()).getBitmap();
    }

    /** Draws the brush preview line and returns it. */
    private static Bitmap brushPreview(SettingDetailActivity screen) {
        // The preview line is the first child of vg_brush_size; drawing it into a 320 x 100 bitmap
        // lets its stroke be measured in pixels.
        View line = ((ViewGroup) screen.findViewById(R.id.vg_brush_size)).getChildAt(0);
        Bitmap shot = Bitmap.createBitmap(320, 100, Bitmap.Config.ARGB_8888);
        line.draw(new Canvas(shot));
        return shot;
    }

    /**
     * Expects an unsaved change, so back raises the confirm dialog; idle lets it show before it is
     * read.
     */
    private static void leave(SettingDetailActivity screen, int answer) {
        screen.onBackPressed();
        idle();
        tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(answer));
    }

    @Test
    public void eachSportShowsItsTitleStoredValuesAndDefaults() {
        for (int sport = 0; sport < 6; sport++) {
            // The brush colour is stored as the colour resource id, and the brush size as a float
            // that differs per sport.
            preferences.edit().putInt("key_" + SPORTS[sport] + "_brush_color", R.color.blue3)
                    .putFloat("key_" + SPORTS[sport] + "_brush_size", 10f + sport).commit();
            SettingDetailActivity screen = open(sport);
            assertEquals(TITLES[sport], ((TextView) screen.findViewById(R.id.title)).getText().toString());
            assertEquals(R.id.rd_brush_color_blue3, checked(screen, R.id.rg_brush_color));
            int blue = screen.getResources().getColor(R.color.blue3);
            Bitmap line = brushPreview(screen);
            // The stroke is centred on row 50 with the stored width. For sport 0, size 10, row 54
            // must be blue and row 57 clear; for sport 1, size 11, integer division gives the same
            // rows.
            assertEquals(blue, line.getPixel(150, 50 + (10 + sport) / 2 - 1));
            assertEquals(0, line.getPixel(150, 50 + (10 + sport) / 2 + 2));

            assertEquals(GROUND_COLOURS[sport], checked(screen, R.id.rg_ground_color));
            View thumbnail = screen.findViewById(R.id.iv_ground_type_violet1);
            // The etc screen has no ground drawable, so its thumbnail is checked as a colour
            // rather than by resource id.
            if (GROUNDS[sport] == 0) {
                assertEquals(screen.getResources().getColor(R.color.violet1),
                        ((ColorDrawable) thumbnail.getBackground()).getColor());
            } else {
                assertEquals(GROUNDS[sport], shadowOf(thumbnail.getBackground()).getCreatedFromResId());
            }
            assertEquals(R.id.rd_home_team_player_color_red, checked(screen, R.id.rg_home_team_player_color));
            assertEquals(R.id.rd_away_team_player_color_blue, checked(screen, R.id.rg_away_team_player_color));
            // With no stored size, each piece preview is 100 pixels wide.
            assertEquals(100, preview(screen, R.id.iv_home_team_player_size).getWidth());
            assertEquals(100, preview(screen, R.id.iv_away_team_player_size).getWidth());
            assertEquals(100, preview(screen, R.id.iv_ball_size).getWidth());
        }
    }

    @Test
    public void colourRadiosChangeTheirValueAndPreview() {
        SettingDetailActivity screen = open(1);
        tap(screen, R.id.rd_brush_color_green1);
        assertEquals(screen.getResources().getColor(R.color.green1), brushPreview(screen).getPixel(150, 50));
        tap(screen, R.id.rd_ground_color_violet1);
        tap(screen, R.id.rd_home_team_player_color_yellow);
        tap(screen, R.id.rd_away_team_player_color_white);
        // The centre pixels of the previews show the chosen player colours.
        int yellow = preview(screen, R.id.iv_home_team_player_size).getPixel(50, 50);
        int white = preview(screen, R.id.iv_away_team_player_size).getPixel(50, 50);
        assertEquals(0xFFFDD835, yellow);
        assertEquals(0xFFFAFAFA, white);

        leave(screen, AlertDialog.BUTTON_POSITIVE);
        // Brush and ground colours are saved as colour ids, and player colours as the player_
        // drawable ids.
        assertEquals(R.color.green1, preferences.getInt("key_baseball_brush_color", 0));
        assertEquals(R.color.violet1, preferences.getInt("key_baseball_ground_color", 0));
        assertEquals(R.drawable.player_yellow, preferences.getInt("key_baseball_home_team_player_color", 0));
        assertEquals(R.drawable.player_white, preferences.getInt("key_baseball_away_team_player_color", 0));
    }

    @Test
    public void sizeButtonsStepWithinTheirBounds() {
        // Stored values sit just inside each bound so the taps show clamping. Brush goes from 99
        // to 100 after two taps, home from 295 to 300, away from 55 to 50, and ball from 60 to 65
        // after one tap.
        preferences.edit().putFloat("key_football_brush_size", 99f)
                .putInt("key_football_home_team_player_size", 295)
                .putInt("key_football_away_team_player_size", 55)
                .putInt("key_football_ball_size", 60).commit();
        SettingDetailActivity screen = open(4);
        tap(screen, R.id.btn_brush_zoom_in);
        tap(screen, R.id.btn_brush_zoom_in);
        tap(screen, R.id.btn_home_team_player_zoom_in);
        tap(screen, R.id.btn_home_team_player_zoom_in);
        tap(screen, R.id.btn_away_team_player_zoom_out);
        tap(screen, R.id.btn_away_team_player_zoom_out);
        tap(screen, R.id.btn_ball_zoom_in);
        assertEquals(300, preview(screen, R.id.iv_home_team_player_size).getWidth());
        assertEquals(50, preview(screen, R.id.iv_away_team_player_size).getWidth());
        assertEquals(65, preview(screen, R.id.iv_ball_size).getWidth());
        leave(screen, AlertDialog.BUTTON_POSITIVE);
        // Brush caps at 100 and home player at 300; away player floors at 50, and ball steps by 5.
        assertEquals(100f, preferences.getFloat("key_football_brush_size", 0), 0f);
        assertEquals(300, preferences.getInt("key_football_home_team_player_size", 0));
        assertEquals(50, preferences.getInt("key_football_away_team_player_size", 0));
        assertEquals(65, preferences.getInt("key_football_ball_size", 0));

        // Lower bounds: brush 2 falls to 1 and no further, and ball 55 stops at 50.
        preferences.edit().putFloat("key_football_brush_size", 2f).putInt("key_football_ball_size", 55).commit();
        screen = open(4);
        tap(screen, R.id.btn_brush_zoom_out);
        tap(screen, R.id.btn_brush_zoom_out);
        tap(screen, R.id.btn_ball_zoom_out);
        tap(screen, R.id.btn_ball_zoom_out);
        leave(screen, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1f, preferences.getFloat("key_football_brush_size", 0), 0f);
        assertEquals(50, preferences.getInt("key_football_ball_size", 0));
    }

    @Test
    public void leavingWritesNothingUnlessTheEditIsConfirmed() {
        SettingDetailActivity screen = open(0);
        // With nothing changed, back finishes the screen without asking.
        tap(screen, R.id.back);
        assertTrue(screen.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        screen = open(0);
        tap(screen, R.id.btn_ball_zoom_in);
        tap(screen, R.id.back);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(screen.isFinishing());
        // The negative answer finishes the screen and discards the ball change, leaving the
        // preferences file empty.
        tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(screen.isFinishing());
        assertTrue(preferences.getAll().isEmpty());
    }

    @Test
    public void confirmedSettingsRebuildOnlyThatSportsBoard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int page = 0; page < 6; page++) {
            ((android.support.v4.view.ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(page, false);
            tap(main, R.id.home_team_player);
        }
        SettingDetailActivity screen = open(2);
        tap(screen, R.id.rd_ground_color_red3);
        tap(screen, R.id.rd_home_team_player_color_black);
        // One zoom-in from the default 100 gives 105, the width the rebuilt piece must have.
        tap(screen, R.id.btn_home_team_player_zoom_in);
        leave(screen, AlertDialog.BUTTON_POSITIVE);

        for (int page = 0; page < 6; page++) {
            ViewGroup home = boardView(main, page, R.id.vg_draggable_home_team);
            // Only the basketball board, page 2, is rebuilt: its added piece is gone, leaving one,
            // while the other boards keep two.
            assertEquals(page == 2 ? 1 : 2, home.getChildCount());
        }
        ViewGroup home = boardView(main, 2, R.id.vg_draggable_home_team);
        Bitmap piece = ReflectionHelpers.getField(home.getChildAt(0), "bitmap");
        assertEquals(105, piece.getWidth());
        // The piece's pixel at (5, 50) must be the chosen black, and the board background must be
        // red3.
        assertEquals(0xFF000000, piece.getPixel(5, 50));
        assertEquals(main.getResources().getColor(R.color.red3),
                ((ColorDrawable) boardView(main, 2, R.id.vg_main).getBackground()).getColor());
    }
}
