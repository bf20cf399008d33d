package thirdparty.wheel.picker.options;

import android.graphics.Color;

import java.util.Calendar;

import thirdparty.wheel.picker.listener.OnTimeSelectChangeListener;
import thirdparty.wheel.picker.view.WheelView;

/**
 * Settings of a wheel picker, read when its WheelTime is built. A 0 year/value or a null date means
 * "not set".
 */
public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int buildType;

    /** Columns shown: year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** Text size in sp. */
    public int textSize = 18;
    public int itemsVisible = 7;
    public OnTimeSelectChangeListener timeSelectListener;
    public boolean isCenterLabel = true;

    public int startYear;
    public int endYear;
    public Calendar startDate;
    public Calendar endDate;
    /** Selected at first; null means now. */
    public Calendar date;

    /** Lowest value of each column (year, month 1-12, day, hour, minute, second); 0 = no limit. */
    public int initYear, initMonth, initDay, initHour, initMinute, initSecond;
    /** Highest value of each column; 0 = no limit. */
    public int maxYear, maxMonth, maxDay, maxHour, maxMinute, maxSecond;

    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public boolean cyclic;
    public int backgroundColor = Color.WHITE;
    public boolean isDialog;
    public float lineSpacing = 1.6f;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public boolean isLunar;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }
}
