/*
 * Lets the user edit one sport's board settings and save them to that sport's preferences. The
 * settings are brush colour and width, ground colour, home and away player marker and size, and
 * ball size. onCreate reads sportType from the intent, loadSportSettings copies the stored values
 * into fields, and the views are then built from those fields. Radio and button listeners change
 * only the fields and previews, and they set settingsChanged. Leaving through the back view or
 * back key asks first if anything changed, and only the dialog's yes button writes the fields and
 * posts a REFRESH_MENU event carrying the sport index.
 */
package com.galtetor.sportstacticboard.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtetor.sportstacticboard.R;
import com.galtetor.sportstacticboard.model.BoardSlot;
import com.galtetor.sportstacticboard.preferences.BaseballPreferences;
import com.galtetor.sportstacticboard.preferences.BasketballPreferences;
import com.galtetor.sportstacticboard.preferences.EtcPreferences;
import com.galtetor.sportstacticboard.preferences.FootballPreferences;
import com.galtetor.sportstacticboard.preferences.SoccerPreferences;
import com.galtetor.sportstacticboard.preferences.VolleyballPreferences;
import com.galtetor.sportstacticboard.ui.BitmapTinter;
import com.galtetor.sportstacticboard.bus.BusEvent;
import com.galtetor.sportstacticboard.bus.EventType;
import com.galtetor.sportstacticboard.bus.RxBus;
import com.galtetor.sportstacticboard.view.LineView;

import common.log.DebugLog;

/**
 * One instance listens to all six zoom buttons and all four radio groups, telling the sources
 * apart by view id in onClick and onCheckedChanged.
 */
public class SettingDetailActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that; its image is replaced with a
     * tinted arrow bitmap at the end of onCreate.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Filled by ButterKnife.bind; its text comes from getSportTitleResId, so it shows the soccer
     * title for sportType 0 or any unmatched value.
     */
    @BindView(R.id.title)
    TextView title;

    // 0: soccer, 1: baseball, 2: basketball, 3: volleyball, 4: football, 5: etc
    private int sportType;
    /**
     * Holds an R.color resource id, not a packed colour value; colorToRadioId matches it by switch
     * and saveBrushColor stores it unchanged.
     */
    private int brushColor;
    /**
     * Changed in steps of 1.0 by the brush zoom buttons, which stop stepping once it reaches 1.0
     * or 100.0.
     */
    private float brushSize;
    /**
     * An R.color resource id like brushColor; changing it only moves the radio selection, since no
     * preview shows the ground colour.
     */
    private int groundColor;
    /**
     * An R.drawable id, one of the six player_* images, stored through setHomeTeamPlayerColor even
     * though it is a drawable id.
     */
    private int homeTeamPlayerDrawable;
    /**
     * Used as both width and height of the scaled player bitmap; the zoom buttons move it by 5 and
     * stop at 50 or 300.
     */
    private int homeTeamPlayerSize;
    private int awayTeamPlayerDrawable;
    private int awayTeamPlayerSize;
    /**
     * Fixed per sport by the load methods and never saved; zero for the etc sport, which makes
     * onCreate skip the ground image block.
     */
    private int groundDrawableRes;
    /**
     * Fixed per sport by the load methods and never saved; only ballSize is editable, and there is
     * no ball colour group.
     */
    private int ballDrawableRes;
    private int ballSize;

    /**
     * Starts false and is set by every radio change and every zoom button press; back() and
     * onBackPressed read it to decide whether to show the save dialog.
     */
    private boolean settingsChanged;

    /**
     * Every caller passes the same value for width and height, so each preview bitmap is square at
     * the current size setting.
     */
    private Bitmap loadScaledBitmap(int id, int width, int height) {
        return BitmapTinter.decodeScaled(getResources(), id, width, height);
    }

    //
    // View declaration
    //

    // 브러쉬
    private RadioGroup brushColorGroup;
    private Button brushZoomInButton;
    private Button brushZoomOutButton;
    private ViewGroup brushSizeContainer;
    /**
     * Built in code instead of from the layout and added to brushSizeContainer; each brush change
     * calls setLineStyle and then invalidate to redraw it.
     */
    private LineView brushPreviewView;

    // 라인더 색상
    private RadioGroup groundColorGroup;

    /**
     * These views are looked up only when groundDrawableRes is non-zero, so they stay null for the
     * etc sport.
     */
    private ImageView groundRed1;
    private ImageView groundRed2;
    private ImageView groundRed3;

    private ImageView groundBlue1;
    private ImageView groundBlue2;
    private ImageView groundBlue3;
    private ImageView groundBlue4;
    private ImageView groundBlue5;

    private ImageView groundViolet1;

    private ImageView groundYellow1;
    private ImageView groundYellow2;
    private ImageView groundYellow3;

    private ImageView groundBlack1;
    private ImageView groundBlack2;
    private ImageView groundBlack3;
    private ImageView groundBlack4;

    private ImageView groundWhite1;
    private ImageView groundWhite2;

    private ImageView groundGray1;
    private ImageView groundGray2;

    private ImageView groundGreen1;
    private ImageView groundGreen2;
    private ImageView groundGreen3;
    private ImageView groundGreen4;

    // 홈팀 선수
    private RadioGroup homeTeamColorGroup;
    /**
     * Its background is a new bitmap drawable built whenever the home player's size or colour
     * changes.
     */
    private ImageView homeTeamSizeView;
    private Button homeTeamZoomInButton;
    private Button homeTeamZoomOutButton;

    // 원정팀 선수
    private RadioGroup awayTeamColorGroup;
    private ImageView awayTeamSizeView;
    private Button awayTeamZoomInButton;
    private Button awayTeamZoomOutButton;

    // 공
    private ImageView ballSizeView;
    private Button ballZoomInButton;
    private Button ballZoomOutButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.log("SettingDetailActivity", "onCreate");

        // A missing extra gives 0, and a null intent leaves the field at 0, so either case opens
        // soccer settings; a value outside 0 to 5 matches no load method and leaves all setting
        // fields at zero.
        Intent intent = getIntent();
        if(intent != null) {
            sportType = intent.getIntExtra("settings_id", 0);
        }

        // load settings
        loadSportSettings();

        // The fields are already loaded here because every step below reads them; ButterKnife.bind
        // must follow setContentView so it can find iv_back, title and back in the inflated
        // layout.
        setContentView(R.layout.activity_setting_detail);
        ButterKnife.bind(this);

        // Safe here only because bind has just assigned title.
        title.setText(getSportTitleResId());

        //
        // 브러쉬
        //
        brushColorGroup = findViewById(R.id.rg_brush_color);
        // The stored selection is checked before the listener is attached, so restoring it neither
        // runs selectBrushColor nor sets settingsChanged; colorToRadioId returns 0 when no button
        // matches.
        brushColorGroup.check(colorToRadioId(brushColor));
        brushColorGroup.setOnCheckedChangeListener(this);

        //
        // 선굵기
        //
        brushSizeContainer = findViewById(R.id.vg_brush_size);
        // The preview starts with the loaded colour id and width, and later changes reuse the same
        // view instead of adding another.
        brushPreviewView = new LineView(this);
        brushPreviewView.setLineStyle(brushColor, brushSize);
        brushSizeContainer.addView(brushPreviewView);

        brushZoomInButton = findViewById(R.id.btn_brush_zoom_in);
        brushZoomInButton.setOnClickListener(this);
        brushZoomOutButton = findViewById(R.id.btn_brush_zoom_out);
        brushZoomOutButton.setOnClickListener(this);

        //
        // 라인더 색상
        //
        groundColorGroup = findViewById(R.id.rg_ground_color);
        // Checked before the listener is attached for the same reason as the brush group, so
        // opening the screen does not count as a change.
        groundColorGroup.check(groundColorToRadioId(groundColor));
        groundColorGroup.setOnCheckedChangeListener(this);

        // Every ground colour swatch gets the sport's field image as its background; with no image
        // (etc) the swatches keep their layout look.
        if(groundDrawableRes != 0) {
            groundGreen1 = findViewById(R.id.iv_ground_type_green1);
            groundGreen1.setBackgroundResource(groundDrawableRes);
            groundGreen2 = findViewById(R.id.iv_ground_type_green2);
            groundGreen2.setBackgroundResource(groundDrawableRes);
            groundGreen3 = findViewById(R.id.iv_ground_type_green3);
            groundGreen3.setBackgroundResource(groundDrawableRes);
            groundGreen4 = findViewById(R.id.iv_ground_type_green4);
            groundGreen4.setBackgroundResource(groundDrawableRes);

            groundYellow1 = findViewById(R.id.iv_ground_type_yellow1);
            groundYellow1.setBackgroundResource(groundDrawableRes);
            groundYellow2 = findViewById(R.id.iv_ground_type_yellow2);
            groundYellow2.setBackgroundResource(groundDrawableRes);
            groundYellow3 = findViewById(R.id.iv_ground_type_yellow3);
            groundYellow3.setBackgroundResource(groundDrawableRes);

            groundBlue1 = findViewById(R.id.iv_ground_type_blue1);
            groundBlue1.setBackgroundResource(groundDrawableRes);
            groundBlue2 = findViewById(R.id.iv_ground_type_blue2);
            groundBlue2.setBackgroundResource(groundDrawableRes);
            groundBlue3 = findViewById(R.id.iv_ground_type_blue3);
            groundBlue3.setBackgroundResource(groundDrawableRes);
            groundBlue4 = findViewById(R.id.iv_ground_type_blue4);
            groundBlue4.setBackgroundResource(groundDrawableRes);
            groundBlue5 = findViewById(R.id.iv_ground_type_blue5);
            groundBlue5.setBackgroundResource(groundDrawableRes);

            groundRed1 = findViewById(R.id.iv_ground_type_red1);
            groundRed1.setBackgroundResource(groundDrawableRes);
            groundRed2 = findViewById(R.id.iv_ground_type_red2);
            groundRed2.setBackgroundResource(groundDrawableRes);
            groundRed3 = findViewById(R.id.iv_ground_type_red3);
            groundRed3.setBackgroundResource(groundDrawableRes);

            groundViolet1 = findViewById(R.id.iv_ground_type_violet1);
            groundViolet1.setBackgroundResource(groundDrawableRes);

            groundGray1 = findViewById(R.id.iv_ground_type_gray1);
            groundGray1.setBackgroundResource(groundDrawableRes);
            groundGray2 = findViewById(R.id.iv_ground_type_gray2);
            groundGray2.setBackgroundResource(groundDrawableRes);

            groundBlack1 = findViewById(R.id.iv_ground_type_black1);
            groundBlack1.setBackgroundResource(groundDrawableRes);
            groundBlack2 = findViewById(R.id.iv_ground_type_black2);
            groundBlack2.setBackgroundResource(groundDrawableRes);
            groundBlack3 = findViewById(R.id.iv_ground_type_black3);
            groundBlack3.setBackgroundResource(groundDrawableRes);
            groundBlack4 = findViewById(R.id.iv_ground_type_black4);
            groundBlack4.setBackgroundResource(groundDrawableRes);

            groundWhite1 = findViewById(R.id.iv_ground_type_white1);
            groundWhite1.setBackgroundResource(groundDrawableRes);
            groundWhite2 = findViewById(R.id.iv_ground_type_white2);
            groundWhite2.setBackgroundResource(groundDrawableRes);
        }

        //
        // 홈팀 선수
        //
        homeTeamColorGroup = findViewById(R.id.rg_home_team_player_color);
        // Restored before the listener is attached; an unmatched drawable id gives 0 from
        // homeTeamDrawableToRadioId.
        homeTeamColorGroup.check(homeTeamDrawableToRadioId(homeTeamPlayerDrawable));
        homeTeamColorGroup.setOnCheckedChangeListener(this);

        // 선수크기
        Bitmap hb = loadScaledBitmap(homeTeamPlayerDrawable, homeTeamPlayerSize,
                homeTeamPlayerSize);
        // The bitmap is decoded at the stored size, so the preview starts at the saved player
        // size.
        Drawable homeTeamDrawable = new BitmapDrawable(getResources(), hb);

        homeTeamSizeView = findViewById(R.id.iv_home_team_player_size);
        homeTeamSizeView.setBackgroundDrawable(homeTeamDrawable);

        homeTeamZoomInButton = findViewById(R.id.btn_home_team_player_zoom_in);
        homeTeamZoomInButton.setOnClickListener(this);
        homeTeamZoomOutButton = findViewById(R.id.btn_home_team_player_zoom_out);
        homeTeamZoomOutButton.setOnClickListener(this);

        //
        // 원정팀 선수
        //
        awayTeamColorGroup = findViewById(R.id.rg_away_team_player_color);
        // Mirrors the home team setup using the away fields and the away radio ids.
        awayTeamColorGroup.check(awayTeamDrawableToRadioId(awayTeamPlayerDrawable));
        awayTeamColorGroup.setOnCheckedChangeListener(this);

        // 선수크기
        Bitmap ab = loadScaledBitmap(awayTeamPlayerDrawable, awayTeamPlayerSize,
                awayTeamPlayerSize);
        Drawable awayTeamDrawable = new BitmapDrawable(getResources(), ab);
        awayTeamSizeView = findViewById(R.id.iv_away_team_player_size);
        awayTeamSizeView.setBackgroundDrawable(awayTeamDrawable);

        awayTeamZoomInButton = findViewById(R.id.btn_away_team_player_zoom_in);
        awayTeamZoomInButton.setOnClickListener(this);
        awayTeamZoomOutButton = findViewById(R.id.btn_away_team_player_zoom_out);
        awayTeamZoomOutButton.setOnClickListener(this);

        //
        // 공
        //

        // 공 크기
        Bitmap bb = loadScaledBitmap(ballDrawableRes, ballSize, ballSize);
        // The ball image is chosen by sport in the load methods and only its size can be changed
        // here.
        Drawable ballDrawable = new BitmapDrawable(getResources(), bb);

        ballSizeView = findViewById(R.id.iv_ball_size);
        ballSizeView.setBackgroundDrawable(ballDrawable);

        ballZoomInButton = findViewById(R.id.btn_ball_zoom_in);
        ballZoomInButton.setOnClickListener(this);
        ballZoomOutButton = findViewById(R.id.btn_ball_zoom_out);
        ballZoomOutButton.setOnClickListener(this);

        // top bar back image
        ivBack.setImageBitmap(BitmapTinter.tint(
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_left), 255, 255, 255));
    }

    /**
     * Reached through the debounced listener set up when the views are bound, so rapid repeat taps
     * on the back view are ignored.
     */
    @OnClick(R.id.back)
    void back() {
        // Unsaved edits first go through the dialog; without changes the screen closes at once
        // with no write.
        if(settingsChanged) {
            showSaveDialog();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // All closing paths, including both dialog buttons, run through this override, so they all
        // use the normal and slide_out_right animations.
        finishWithTransition(R.anim.normal, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        // Same rule as back(): the dialog decides, so the key alone never drops changes silently.
        if(settingsChanged) {
            showSaveDialog();
        } else{
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group's own view id tells which setting changed; checkedId is the radio button that
        // became checked.
        int id = group.getId();
        // Set before the dispatch, so a checked id that no select method recognises still marks
        // the settings as changed.
        settingsChanged = true;

        // All four group fields must already be assigned, which onCreate does before it registers
        // this listener on any group.
        if(brushColorGroup.getId() == id) {
            selectBrushColor(checkedId);
        } else if(groundColorGroup.getId() == id) {
            selectGroundColor(checkedId);
        } else if(homeTeamColorGroup.getId() == id) {
            selectHomeTeamPlayerColor(checkedId);
        } else if(awayTeamColorGroup.getId() == id) {
            selectAwayTeamPlayerColor(checkedId);
        }
    }

    @Override
    public void onClick(View v) {
        // Set before the switch, so even a press that hits a size limit and changes nothing still
        // triggers the save dialog on exit.
        settingsChanged = true;

        switch (v.getId()) {
            // brush size
            case R.id.btn_brush_zoom_in:
                // Upper limit for the brush width; for example at 99.0 one press gives 100.0 and
                // the next press stops here.
                if(brushSize >= 100.0f)
                    break;

                brushSize++;
                brushPreviewView.setLineStyle(brushColor, brushSize);
                brushPreviewView.invalidate();
                break;
            case R.id.btn_brush_zoom_out:
                // Lower limit; at 2.0 one press gives 1.0, after which the width cannot shrink
                // further.
                if(brushSize <= 1.0f)
                    break;

                brushSize--;
                brushPreviewView.setLineStyle(brushColor, brushSize);
                brushPreviewView.invalidate();
                break;

            // home team player
            case R.id.btn_home_team_player_zoom_in:
                // Upper limit for the player size; with steps of 5, from 295 one press gives 300
                // and the next is refused here.
                if(homeTeamPlayerSize >= 300)
                    break;

                // The bitmap is decoded again at the new size instead of scaling the old drawable,
                // so each press makes a new BitmapDrawable.
                homeTeamPlayerSize += 5;

                Bitmap hb = loadScaledBitmap(homeTeamPlayerDrawable, homeTeamPlayerSize,
                        homeTeamPlayerSize);
                Drawable d = new BitmapDrawable(getResources(), hb);
                homeTeamSizeView.setBackgroundDrawable(d);
                break;
            case R.id.btn_home_team_player_zoom_out:
                // Lower limit; from 55 one press gives 50 and later presses leave the size
                // unchanged.
                if(homeTeamPlayerSize <= 50)
                    break;

                homeTeamPlayerSize -= 5;

                Bitmap hb2 = loadScaledBitmap(homeTeamPlayerDrawable, homeTeamPlayerSize,
                        homeTeamPlayerSize);
                Drawable d2 = new BitmapDrawable(getResources(), hb2);

                homeTeamSizeView.setBackgroundDrawable(d2);
                break;

            // away team player
            case R.id.btn_away_team_player_zoom_in:
                // Same limits and step as the home team: sizes move by 5 and stop at 300.
                if(awayTeamPlayerSize >= 300)
                    break;

                awayTeamPlayerSize += 5;

                Bitmap ab = loadScaledBitmap(awayTeamPlayerDrawable, awayTeamPlayerSize,
                        awayTeamPlayerSize);
                Drawable d3 = new BitmapDrawable(getResources(), ab);
                awayTeamSizeView.setBackgroundDrawable(d3);
                break;
            case R.id.btn_away_team_player_zoom_out:
                // Lower limit of 50 for the away player, matching the home player.
                if(awayTeamPlayerSize <= 50)
                    break;

                awayTeamPlayerSize -= 5;

                Bitmap ab2 = loadScaledBitmap(awayTeamPlayerDrawable, awayTeamPlayerSize,
                        awayTeamPlayerSize);
                Drawable d4 = new BitmapDrawable(getResources(), ab2);
                awayTeamSizeView.setBackgroundDrawable(d4);
                break;

            // ball
            case R.id.btn_ball_zoom_in:
                // The ball uses the same 50 to 300 range and step of 5 as the players.
                if(ballSize >= 300)
                    break;

                ballSize += 5;
                Bitmap bb = loadScaledBitmap(ballDrawableRes, ballSize, ballSize);
                Drawable d5 = new BitmapDrawable(getResources(), bb);
                ballSizeView.setBackgroundDrawable(d5);
                break;
            case R.id.btn_ball_zoom_out:
                // Stops at 50; for example 60 goes to 55 then 50, and the following press does
                // nothing.
                if(ballSize <= 50)
                    break;

                ballSize -= 5;
                Bitmap bb2 = loadScaledBitmap(ballDrawableRes, ballSize, ballSize);
                Drawable d6 = new BitmapDrawable(getResources(), bb2);
                ballSizeView.setBackgroundDrawable(d6);
                break;
        }
    }

    //
    // Color selection
    //
    private void selectBrushColor(int id) {
        // Maps a brush radio id to its colour id; for example rd_brush_color_blue3 sets brushColor
        // to R.color.blue3, which colorToRadioId maps back to the same button.
        switch (id) {
            case R.id.rd_brush_color_green1:
                brushColor = R.color.green1;
                break;
            case R.id.rd_brush_color_green2:
                brushColor = R.color.green2;
                break;
            case R.id.rd_brush_color_green3:
                brushColor = R.color.green3;
                break;
            case R.id.rd_brush_color_green4:
                brushColor = R.color.green4;
                break;
            case R.id.rd_brush_color_yellow1:
                brushColor = R.color.yellow1;
                break;
            case R.id.rd_brush_color_yellow2:
                brushColor = R.color.yellow2;
                break;
            case R.id.rd_brush_color_yellow3:
                brushColor = R.color.yellow3;
                break;
            case R.id.rd_brush_color_blue1:
                brushColor = R.color.blue1;
                break;
            case R.id.rd_brush_color_blue2:
                brushColor = R.color.blue2;
                break;
            case R.id.rd_brush_color_blue3:
                brushColor = R.color.blue3;
                break;
            case R.id.rd_brush_color_blue4:
                brushColor = R.color.blue4;
                break;
            case R.id.rd_brush_color_blue5:
                brushColor = R.color.blue5;
                break;
            case R.id.rd_brush_color_red1:
                brushColor = R.color.red1;
                break;
            case R.id.rd_brush_color_red2:
                brushColor = R.color.red2;
                break;
            case R.id.rd_brush_color_red3:
                brushColor = R.color.red3;
                break;
            case R.id.rd_brush_color_violet1:
                brushColor = R.color.violet1;
                break;
            case R.id.rd_brush_color_black1:
                brushColor = R.color.black1;
                break;
            case R.id.rd_brush_color_black2:
                brushColor = R.color.black2;
                break;
            case R.id.rd_brush_color_black3:
                brushColor = R.color.black3;
                break;
            case R.id.rd_brush_color_black4:
                brushColor = R.color.black4;
                break;
            case R.id.rd_brush_color_white1:
                brushColor = R.color.white1;
                break;
            case R.id.rd_brush_color_white2:
                brushColor = R.color.white2;
                break;
            case R.id.rd_brush_color_gray1:
                brushColor = R.color.gray1;
                break;
            case R.id.rd_brush_color_gray2:
                brushColor = R.color.gray2;
                break;
            default:
                // An unknown id leaves brushColor, the group and the preview unchanged.
                return;
        }
        // The group already holds this id when called from onCheckedChanged, and RadioGroup.check
        // returns early for the current id, so the listener is not fired again.
        brushColorGroup.check(id);

        // The preview is redrawn with the new colour and the current width; the width itself is
        // untouched.
        brushPreviewView.setLineStyle(brushColor, brushSize);
        brushPreviewView.invalidate();
    }

    /**
     * Maps a ground radio id to the same colour ids the brush uses; only the field and the
     * selection change, as there is no ground preview to redraw.
     */
    private void selectGroundColor(int id) {
        switch (id) {
            case R.id.rd_ground_color_green1:
                groundColor = R.color.green1;
                break;
            case R.id.rd_ground_color_green2:
                groundColor = R.color.green2;
                break;
            case R.id.rd_ground_color_green3:
                groundColor = R.color.green3;
                break;
            case R.id.rd_ground_color_green4:
                groundColor = R.color.green4;
                break;
            case R.id.rd_ground_color_yellow1:
                groundColor = R.color.yellow1;
                break;
            case R.id.rd_ground_color_yellow2:
                groundColor = R.color.yellow2;
                break;
            case R.id.rd_ground_color_yellow3:
                groundColor = R.color.yellow3;
                break;
            case R.id.rd_ground_color_blue1:
                groundColor = R.color.blue1;
                break;
            case R.id.rd_ground_color_blue2:
                groundColor = R.color.blue2;
                break;
            case R.id.rd_ground_color_blue3:
                groundColor = R.color.blue3;
                break;
            case R.id.rd_ground_color_blue4:
                groundColor = R.color.blue4;
                break;
            case R.id.rd_ground_color_blue5:
                groundColor = R.color.blue5;
                break;
            case R.id.rd_ground_color_red1:
                groundColor = R.color.red1;
                break;
            case R.id.rd_ground_color_red2:
                groundColor = R.color.red2;
                break;
            case R.id.rd_ground_color_red3:
                groundColor = R.color.red3;
                break;
            case R.id.rd_ground_color_violet1:
                groundColor = R.color.violet1;
                break;
            case R.id.rd_ground_color_black1:
                groundColor = R.color.black1;
                break;
            case R.id.rd_ground_color_black2:
                groundColor = R.color.black2;
                break;
            case R.id.rd_ground_color_black3:
                groundColor = R.color.black3;
                break;
            case R.id.rd_ground_color_black4:
                groundColor = R.color.black4;
                break;
            case R.id.rd_ground_color_white1:
                groundColor = R.color.white1;
                break;
            case R.id.rd_ground_color_white2:
                groundColor = R.color.white2;
                break;
            case R.id.rd_ground_color_gray1:
                groundColor = R.color.gray1;
                break;
            case R.id.rd_ground_color_gray2:
                groundColor = R.color.gray2;
                break;
            default:
                return;
        }
        groundColorGroup.check(id);
    }

    /**
     * Maps a home radio id to one of the six player images; an unknown id returns before the
     * preview is rebuilt.
     */
    private void selectHomeTeamPlayerColor(int id) {
        switch (id) {
            case R.id.rd_home_team_player_color_red:
                homeTeamPlayerDrawable = R.drawable.player_red;
                break;
            case R.id.rd_home_team_player_color_blue:
                homeTeamPlayerDrawable = R.drawable.player_blue;
                break;
            case R.id.rd_home_team_player_color_white:
                homeTeamPlayerDrawable = R.drawable.player_white;
                break;
            case R.id.rd_home_team_player_color_yellow:
                homeTeamPlayerDrawable = R.drawable.player_yellow;
                break;
            case R.id.rd_home_team_player_color_green:
                homeTeamPlayerDrawable = R.drawable.player_green;
                break;
            case R.id.rd_home_team_player_color_black:
                homeTeamPlayerDrawable = R.drawable.player_black;
                break;
            default:
                return;
        }
        // The group already has this id checked, so this call does not reach the listener again.
        homeTeamColorGroup.check(id);

        // The new image is decoded at the current home size, so changing the colour keeps the size
        // the user set.
        Bitmap hb = loadScaledBitmap(homeTeamPlayerDrawable, homeTeamPlayerSize,
                homeTeamPlayerSize);
        Drawable d = new BitmapDrawable(getResources(), hb);
        homeTeamSizeView.setBackgroundDrawable(d);
    }

    /**
     * Same mapping as the home team but for the away radio ids and fields; unknown ids change
     * nothing.
     */
    private void selectAwayTeamPlayerColor(int id) {
        switch (id) {
            case R.id.rd_away_team_player_color_red:
                awayTeamPlayerDrawable = R.drawable.player_red;
                break;
            case R.id.rd_away_team_player_color_blue:
                awayTeamPlayerDrawable = R.drawable.player_blue;
                break;
            case R.id.rd_away_team_player_color_white:
                awayTeamPlayerDrawable = R.drawable.player_white;
                break;
            case R.id.rd_away_team_player_color_yellow:
                awayTeamPlayerDrawable = R.drawable.player_yellow;
                break;
            case R.id.rd_away_team_player_color_green:
                awayTeamPlayerDrawable = R.drawable.player_green;
                break;
            case R.id.rd_away_team_player_color_black:
                awayTeamPlayerDrawable = R.drawable.player_black;
                break;
            default:
                return;
        }
        awayTeamColorGroup.check(id);

        // Rebuilt at awayTeamPlayerSize so the preview keeps the current away size.
        Bitmap hb = loadScaledBitmap(awayTeamPlayerDrawable, awayTeamPlayerSize,
                awayTeamPlayerSize);
        Drawable d = new BitmapDrawable(getResources(), hb);
        awayTeamSizeView.setBackgroundDrawable(d);
    }

    /**
     * Each save method picks the preferences singleton by sportType with the same 0 to 5 mapping
     * as the load methods; any other value writes nothing.
     */
    private void saveBrushColor(int settingsId) {
        switch (sportType) {
            case 0:
                SoccerPreferences.getInstance().setBrushColor(this, settingsId);
                break;
            case 1:
                BaseballPreferences.getInstance().setBrushColor(this, settingsId);
                break;
            case 2:
                BasketballPreferences.getInstance().setBrushColor(this, settingsId);
                break;
            case 3:
                VolleyballPreferences.getInstance().setBrushColor(this, settingsId);
                break;
            case 4:
                FootballPreferences.getInstance().setBrushColor(this, settingsId);
                break;
            case 5:
                EtcPreferences.getInstance().setBrushColor(this, settingsId);
                break;
        }
    }

    /**
     * The only save method taking a float, since brushSize is kept as a float.
     */
    private void saveBrushSize(float size) {
        switch (sportType) {
            case 0:
                SoccerPreferences.getInstance().setBrushSize(this, size);
                break;
            case 1:
                BaseballPreferences.getInstance().setBrushSize(this, size);
                break;
            case 2:
                BasketballPreferences.getInstance().setBrushSize(this, size);
                break;
            case 3:
                VolleyballPreferences.getInstance().setBrushSize(this, size);
                break;
            case 4:
                FootballPreferences.getInstance().setBrushSize(this, size);
                break;
            case 5:
                EtcPreferences.getInstance().setBrushSize(this, size);
                break;
        }
    }

    /**
     * The argument is the ground R.color id from the ground radio group.
     */
    private void saveGroundColor(int settingsId) {
        switch (sportType) {
            case 0:
                SoccerPreferences.getInstance().setGroundColor(this, settingsId);
                break;
            case 1:
                BaseballPreferences.getInstance().setGroundColor(this, settingsId);
                break;
            case 2:
                BasketballPreferences.getInstance().setGroundColor(this, settingsId);
                break;
            case 3:
                VolleyballPreferences.getInstance().setGroundColor(this, settingsId);
                break;
            case 4:
                FootballPreferences.getInstance().setGroundColor(this, settingsId);
                break;
            case 5:
                EtcPreferences.getInstance().setGroundColor(this, settingsId);
                break;
        }
    }

    /**
     * The argument is the R.drawable id chosen for the home player, stored under the player colour
     * setting.
     */
    private void saveHomeTeamPlayerColor(int settingsId) {
        switch (sportType) {
            case 0:
                SoccerPreferences.getInstance().setHomeTeamPlayerColor(this, settingsId);
                break;
            case 1:
                BaseballPreferences.getInstance().setHomeTeamPlayerColor(this, settingsId);
                break;
            case 2:
                BasketballPreferences.getInstance().setHomeTeamPlayerColor(this, settingsId);
                break;
            case 3:
                VolleyballPreferences.getInstance().setHomeTeamPlayerColor(this, settingsId);
                break;
            case 4:
                FootballPreferences.getInstance().setHomeTeamPlayerColor(this, settingsId);
                break;
            case 5:
                EtcPreferences.getInstance().setHomeTeamPlayerColor(this, settingsId);
                break;
        }
    }

    /**
     * Stores the away player's R.drawable id the same way as the home team.
     */
    private void saveAwayTeamPlayerColor(int settingsId) {
        switch (sportType) {
            case 0:
                SoccerPreferences.getInstance().setAwayTeamPlayerColor(this, settingsId);
                break;
            case 1:
                BaseballPreferences.getInstance().setAwayTeamPlayerColor(this, settingsId);
                break;
            case 2:
                BasketballPreferences.getInstance().setAwayTeamPlayerColor(this, settingsId);
                break;
            case 3:
                VolleyballPreferences.getInstance().setAwayTeamPlayerColor(this, settingsId);
                break;
            case 4:
                FootballPreferences.getInstance().setAwayTeamPlayerColor(this, settingsId);
                break;
            case 5:
                EtcPreferences.getInstance().setAwayTeamPlayerColor(this, settingsId);
                break;
        }
    }

    /**
     * Receives the size in the same units that are passed to decodeScaled for the preview.
     */
    private void saveHomeTeamPlayerSize(int size) {
        switch (sportType) {
            case 0:
                SoccerPreferences.getInstance().setHomeTeamPlayerSize(this, size);
                break;
            case 1:
                BaseballPreferences.getInstance().setHomeTeamPlayerSize(this, size);
                break;
            case 2:
                BasketballPreferences.getInstance().setHomeTeamPlayerSize(this, size);
                break;
            case 3:
                VolleyballPreferences.getInstance().setHomeTeamPlayerSize(this, size);
                break;
            case 4:
                FootballPreferences.getInstance().setHomeTeamPlayerSize(this, size);
                break;
            case 5:
                EtcPreferences.getInstance().setHomeTeamPlayerSize(this, size);
                break;
        }
    }

    /**
     * Stores the away size, which the zoom buttons keep moving in steps of 5.
     */
    private void saveAwayTeamPlayerSize(int size) {
        switch (sportType) {
            case 0:
                SoccerPreferences.getInstance().setAwayTeamPlayerSize(this, size);
                break;
            case 1:
                BaseballPreferences.getInstance().setAwayTeamPlayerSize(this, size);
                break;
            case 2:
                BasketballPreferences.getInstance().setAwayTeamPlayerSize(this, size);
                break;
            case 3:
                VolleyballPreferences.getInstance().setAwayTeamPlayerSize(this, size);
                break;
            case 4:
                FootballPreferences.getInstance().setAwayTeamPlayerSize(this, size);
                break;
            case 5:
                EtcPreferences.getInstance().setAwayTeamPlayerSize(this, size);
                break;
        }
    }

    /**
     * Only the ball size is stored; the ball image depends on the sport alone.
     */
    private void saveBallSize(int size) {
        switch (sportType) {
            case 0:
                SoccerPreferences.getInstance().setBallSize(this, size);
                break;
            case 1:
                BaseballPreferences.getInstance().setBallSize(this, size);
                break;
            case 2:
                BasketballPreferences.getInstance().setBallSize(this, size);
                break;
            case 3:
                VolleyballPreferences.getInstance().setBallSize(this, size);
                break;
            case 4:
                FootballPreferences.getInstance().setBallSize(this, size);
                break;
            case 5:
                EtcPreferences.getInstance().setBallSize(this, size);
                break;
        }
    }

    /**
     * Writes all eight values, changed or not, to the current sport's preferences; the yes button
     * in showSaveDialog is its only caller.
     */
    private void saveAllSettings() {
        saveBrushColor(brushColor);
        saveBrushSize(brushSize);
        saveGroundColor(groundColor);
        saveHomeTeamPlayerColor(homeTeamPlayerDrawable);
        saveHomeTeamPlayerSize(homeTeamPlayerSize);
        saveAwayTeamPlayerColor(awayTeamPlayerDrawable);
        saveAwayTeamPlayerSize(awayTeamPlayerSize);
        saveBallSize(ballSize);
    }

    /**
     * Reverses selectBrushColor for the 24 shared colour ids; returns 0 when the stored id matches
     * no button, for example when the fields were left at zero.
     */
    private int colorToRadioId(int settingsId) {
        switch (settingsId) {
            case R.color.green1:
                return R.id.rd_brush_color_green1;
            case R.color.green2:
                return R.id.rd_brush_color_green2;
            case R.color.green3:
                return R.id.rd_brush_color_green3;
            case R.color.green4:
                return R.id.rd_brush_color_green4;

            case R.color.yellow1:
                return R.id.rd_brush_color_yellow1;
            case R.color.yellow2:
                return R.id.rd_brush_color_yellow2;
            case R.color.yellow3:
                return R.id.rd_brush_color_yellow3;

            case R.color.blue1:
                return R.id.rd_brush_color_blue1;
            case R.color.blue2:
                return R.id.rd_brush_color_blue2;
            case R.color.blue3:
                return R.id.rd_brush_color_blue3;
            case R.color.blue4:
                return R.id.rd_brush_color_blue4;
            case R.color.blue5:
                return R.id.rd_brush_color_blue5;

            case R.color.red1:
                return R.id.rd_brush_color_red1;
            case R.color.red2:
                return R.id.rd_brush_color_red2;
            case R.color.red3:
                return R.id.rd_brush_color_red3;

            case R.color.violet1:
                return R.id.rd_brush_color_violet1;

            case R.color.black1:
                return R.id.rd_brush_color_black1;
            case R.color.black2:
                return R.id.rd_brush_color_black2;
            case R.color.black3:
                return R.id.rd_brush_color_black3;
            case R.color.black4:
                return R.id.rd_brush_color_black4;

            case R.color.white1:
                return R.id.rd_brush_color_white1;
            case R.color.white2:
                return R.id.rd_brush_color_white2;

            case R.color.gray1:
                return R.id.rd_brush_color_gray1;
            case R.color.gray2:
                return R.id.rd_brush_color_gray2;
        }
        return 0;
    }

    /**
     * Same colour ids as colorToRadioId but mapped to the ground group's buttons, since each group
     * has its own radio ids.
     */
    private int groundColorToRadioId(int settingsId) {
        switch (settingsId) {
            case R.color.green1:
                return R.id.rd_ground_color_green1;
            case R.color.green2:
                return R.id.rd_ground_color_green2;
            case R.color.green3:
                return R.id.rd_ground_color_green3;
            case R.color.green4:
                return R.id.rd_ground_color_green4;

            case R.color.yellow1:
                return R.id.rd_ground_color_yellow1;
            case R.color.yellow2:
                return R.id.rd_ground_color_yellow2;
            case R.color.yellow3:
                return R.id.rd_ground_color_yellow3;

            case R.color.blue1:
                return R.id.rd_ground_color_blue1;
            case R.color.blue2:
                return R.id.rd_ground_color_blue2;
            case R.color.blue3:
                return R.id.rd_ground_color_blue3;
            case R.color.blue4:
                return R.id.rd_ground_color_blue4;
            case R.color.blue5:
                return R.id.rd_ground_color_blue5;

            case R.color.red1:
                return R.id.rd_ground_color_red1;
            case R.color.red2:
                return R.id.rd_ground_color_red2;
            case R.color.red3:
                return R.id.rd_ground_color_red3;

            case R.color.violet1:
                return R.id.rd_ground_color_violet1;

            case R.color.black1:
                return R.id.rd_ground_color_black1;
            case R.color.black2:
                return R.id.rd_ground_color_black2;
            case R.color.black3:
                return R.id.rd_ground_color_black3;
            case R.color.black4:
                return R.id.rd_ground_color_black4;

            case R.color.white1:
                return R.id.rd_ground_color_white1;
            case R.color.white2:
                return R.id.rd_ground_color_white2;

            case R.color.gray1:
                return R.id.rd_ground_color_gray1;
            case R.color.gray2:
                return R.id.rd_ground_color_gray2;
        }
        return 0;
    }

    /**
     * Inverse of selectHomeTeamPlayerColor over the six player images; returns 0 for any other
     * drawable id.
     */
    private int homeTeamDrawableToRadioId(int resId) {
        switch (resId) {
            case R.drawable.player_black:
                return R.id.rd_home_team_player_color_black;
            case R.drawable.player_blue:
                return R.id.rd_home_team_player_color_blue;
            case R.drawable.player_green:
                return R.id.rd_home_team_player_color_green;
            case R.drawable.player_red:
                return R.id.rd_home_team_player_color_red;
            case R.drawable.player_white:
                return R.id.rd_home_team_player_color_white;
            case R.drawable.player_yellow:
                return R.id.rd_home_team_player_color_yellow;
        }
        return 0;
    }

    /**
     * Inverse of selectAwayTeamPlayerColor; the same six images map to the away buttons, and
     * anything else gives 0.
     */
    private int awayTeamDrawableToRadioId(int resId) {
        switch (resId) {
            case R.drawable.player_black:
                return R.id.rd_away_team_player_color_black;
            case R.drawable.player_blue:
                return R.id.rd_away_team_player_color_blue;
            case R.drawable.player_green:
                return R.id.rd_away_team_player_color_green;
            case R.drawable.player_red:
                return R.id.rd_away_team_player_color_red;
            case R.drawable.player_white:
                return R.id.rd_away_team_player_color_white;
            case R.drawable.player_yellow:
                return R.id.rd_away_team_player_color_yellow;
        }
        return 0;
    }

    /**
     * Starts from the soccer title, so 0 and any value outside 1 to 5 both show it.
     */
    private int getSportTitleResId() {
        int id = R.string.setting_soccer;
        switch (sportType) {
            case 1:
                id = R.string.setting_baseball;
                break;
            case 2:
                id = R.string.setting_basketball;
                break;
            case 3:
                id = R.string.setting_volleyball;
                break;
            case 4:
                id = R.string.setting_football;
                break;
            case 5:
                id = R.string.setting_etc;
                break;
        }
        return id;
    }

    /**
     * Fills every setting field from one sport's preferences; it must run before the views are
     * built, since onCreate reads the fields while setting them up.
     */
    private void loadSportSettings() {
        switch (sportType) {
            case 0:
                loadSoccerSettings();
                break;
            case 1:
                loadBaseballSettings();
                break;
            case 2:
                loadBasketballSettings();
                break;
            case 3:
                loadVolleyballSettings();
                break;
            case 4:
                loadFootballSettings();
                break;
            case 5:
                loadEtcSettings();
                break;
        }
    }

    /**
     * Editable values come from SoccerPreferences, while the ground and ball images are fixed
     * resources for this sport.
     */
    private void loadSoccerSettings() {
        brushColor = SoccerPreferences.getInstance().getBrushColor(this);
        brushSize = SoccerPreferences.getInstance().getBrushSize(this);
        groundColor = SoccerPreferences.getInstance().getGroundColor(this);
        groundDrawableRes = R.drawable.soccer_ground;
        homeTeamPlayerDrawable = SoccerPreferences.getInstance().getHomeTeamPlayerColor(this);
        homeTeamPlayerSize = SoccerPreferences.getInstance().getHomeTeamPlayerSize(this);
        awayTeamPlayerDrawable = SoccerPreferences.getInstance().getAwayTeamPlayerColor(this);
        awayTeamPlayerSize = SoccerPreferences.getInstance().getAwayTeamPlayerSize(this);
        ballDrawableRes = R.drawable.soccer_ball;
        ballSize = SoccerPreferences.getInstance().getBallSize(this);
    }

    /**
     * Same pattern as soccer, reading BaseballPreferences and using the baseball ground and ball
     * images.
     */
    private void loadBaseballSettings() {
        brushColor = BaseballPreferences.getInstance().getBrushColor(this);
        brushSize = BaseballPreferences.getInstance().getBrushSize(this);
        groundColor = BaseballPreferences.getInstance().getGroundColor(this);
        groundDrawableRes = R.drawable.baseball_ground;
        homeTeamPlayerDrawable = BaseballPreferences.getInstance().getHomeTeamPlayerColor(this);
        homeTeamPlayerSize = BaseballPreferences.getInstance().getHomeTeamPlayerSize(this);
        awayTeamPlayerDrawable = BaseballPreferences.getInstance().getAwayTeamPlayerColor(this);
        awayTeamPlayerSize = BaseballPreferences.getInstance().getAwayTeamPlayerSize(this);
        ballDrawableRes = R.drawable.baseball_ball;
        ballSize = BaseballPreferences.getInstance().getBallSize(this);
    }

    /**
     * Same pattern, reading BasketballPreferences with the basketball images.
     */
    private void loadBasketballSettings() {
        brushColor = BasketballPreferences.getInstance().getBrushColor(this);
        brushSize = BasketballPreferences.getInstance().getBrushSize(this);
        groundColor = BasketballPreferences.getInstance().getGroundColor(this);
        groundDrawableRes = R.drawable.basketball_ground;
        homeTeamPlayerDrawable = BasketballPreferences.getInstance().getHomeTeamPlayerColor(this);
        homeTeamPlayerSize = BasketballPreferences.getInstance().getHomeTeamPlayerSize(this);
        awayTeamPlayerDrawable = BasketballPreferences.getInstance().getAwayTeamPlayerColor(this);
        awayTeamPlayerSize = BasketballPreferences.getInstance().getAwayTeamPlayerSize(this);
        ballDrawableRes = R.drawable.basketball_ball;
        ballSize = BasketballPreferences.getInstance().getBallSize(this);
    }

    /**
     * Same pattern, reading VolleyballPreferences with the volleyball images.
     */
    private void loadVolleyballSettings() {
        brushColor = VolleyballPreferences.getInstance().getBrushColor(this);
        brushSize = VolleyballPreferences.getInstance().getBrushSize(this);
        groundColor = VolleyballPreferences.getInstance().getGroundColor(this);
        groundDrawableRes = R.drawable.volleyball_ground;
        homeTeamPlayerDrawable = VolleyballPreferences.getInstance().getHomeTeamPlayerColor(this);
        homeTeamPlayerSize = VolleyballPreferences.getInstance().getHomeTeamPlayerSize(this);
        awayTeamPlayerDrawable = VolleyballPreferences.getInstance().getAwayTeamPlayerColor(this);
        awayTeamPlayerSize = VolleyballPreferences.getInstance().getAwayTeamPlayerSize(this);
        ballDrawableRes = R.drawable.volleyball_ball;
        ballSize = VolleyballPreferences.getInstance().getBallSize(this);
    }

    /**
     * Same pattern, reading FootballPreferences with the football images.
     */
    private void loadFootballSettings() {
        brushColor = FootballPreferences.getInstance().getBrushColor(this);
        brushSize = FootballPreferences.getInstance().getBrushSize(this);
        groundColor = FootballPreferences.getInstance().getGroundColor(this);
        groundDrawableRes = R.drawable.football_ground;
        homeTeamPlayerDrawable = FootballPreferences.getInstance().getHomeTeamPlayerColor(this);
        homeTeamPlayerSize = FootballPreferences.getInstance().getHomeTeamPlayerSize(this);
        awayTeamPlayerDrawable = FootballPreferences.getInstance().getAwayTeamPlayerColor(this);
        awayTeamPlayerSize = FootballPreferences.getInstance().getAwayTeamPlayerSize(this);
        ballDrawableRes = R.drawable.football_ball;
        ballSize = FootballPreferences.getInstance().getBallSize(this);
    }

    /**
     * Same pattern with EtcPreferences, except that there is no ground image.
     */
    private void loadEtcSettings() {
        brushColor = EtcPreferences.getInstance().getBrushColor(this);
        brushSize = EtcPreferences.getInstance().getBrushSize(this);
        groundColor = EtcPreferences.getInstance().getGroundColor(this);
        // Zero here is what makes onCreate skip setting backgrounds on the ground swatches.
        groundDrawableRes = 0;
        homeTeamPlayerDrawable = EtcPreferences.getInstance().getHomeTeamPlayerColor(this);
        homeTeamPlayerSize = EtcPreferences.getInstance().getHomeTeamPlayerSize(this);
        awayTeamPlayerDrawable = EtcPreferences.getInstance().getAwayTeamPlayerColor(this);
        awayTeamPlayerSize = EtcPreferences.getInstance().getAwayTeamPlayerSize(this);
        ballDrawableRes = R.drawable.etc_ball;
        ballSize = EtcPreferences.getInstance().getBallSize(this);
    }

    /**
     * Built anew each time it is shown; both buttons close the screen, and only yes saves
     * anything.
     */
    private void showSaveDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // The settings icon is decoded and tinted with the given channel values before it is used
        // as the dialog icon.
        Bitmap result = BitmapTinter.tint(BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_settings), 21, 21, 21);

        alertDialog.setIcon(new BitmapDrawable(getResources(), result));
        alertDialog.setTitle(R.string.settings);
        alertDialog.setMessage(R.string.do_you_want_to_change_settings);

        // Saving happens before the event is posted, so a subscriber that reacts to REFRESH_MENU
        // would read preferences that already hold the new values.
        alertDialog.setPositiveButton(R.string.yes, (dialog, which) -> {
            saveAllSettings();

            // ask the menu to refresh for this sport
            BoardSlot slot = new BoardSlot();
            // The sport index goes into the slot's position, the only data given to the event
            // here.
            slot.setPosition(sportType);
            RxBus.getInstance().post(new BusEvent(EventType.REFRESH_MENU, slot));

            // Dismissed before finish so the dialog is not left attached to the closing activity.
            dialog.dismiss();
            finish();
        });

        // Declining closes the screen without saving; the edited fields are lost with the
        // activity.
        alertDialog.setNegativeButton(R.string.no, (dialog, which) -> {
            dialog.dismiss();
            finish();
        });

        // The dialog's two buttons are the only way this path finishes the screen; nothing else
        // happens after show.
        alertDialog.create().show();
    }
}
