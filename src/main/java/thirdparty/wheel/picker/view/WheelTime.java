package thirdparty.wheel.picker.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import thirdparty.wheel.picker.listener.OnTimeSelectListener;

/**
 * Date and time picker made of up to six WheelView columns (year, month, day, hour, minute,
 * second) placed side by side in the given layout. Each column only offers values that make a
 * real date inside the allowed range: the day column follows the month's length (February 2024
 * has 29 days), and at the first or last year/month/day/... of the range the next column starts
 * or stops where the range does. getTime() reads the choice as DATE_FORMAT text.
 */
public class WheelTime {

    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final int DEFAULT_START_YEAR = 1900;
    public static final int DEFAULT_END_YEAR = 2100;
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    public final View view;
    public final boolean[] type;
    public final WheelView[] wheels = new WheelView[6];
    /** Chosen value of each column; month is 1-12. */
    public final int[] values = new int[6];
    /** Lowest value each column offers now. */
    private final int[] lows = new int[6];
    private final int[] highs = new int[6];
    /** Start and end of the allowed range, column by column; null when open. */
    public int[] rangeStart;
    public int[] rangeEnd;
    public final int[] initValues = new int[6];
    public final int[] maxValues = new int[6];
    public int startYear = DEFAULT_START_YEAR;
    public int endYear = DEFAULT_END_YEAR;
    public boolean isLunar;
    public boolean isDialog;
    public OnTimeSelectListener onTimeSelectListener;

    public WheelTime(View view, boolean[] type, int textSize, int itemsVisible) {
        this.view = view;
        this.type = type != null && type.length == 6 ? type : new boolean[]{true, true, true, false, false, false};
        Calendar now = Calendar.getInstance();
        values[YEAR] = now.get(Calendar.YEAR);
        values[MONTH] = now.get(Calendar.MONTH) + 1;
        values[DAY] = now.get(Calendar.DAY_OF_MONTH);
        values[HOUR] = now.get(Calendar.HOUR_OF_DAY);
        values[MINUTE] = now.get(Calendar.MINUTE);
        values[SECOND] = now.get(Calendar.SECOND);
        ViewGroup group = (ViewGroup) view;
        if (group instanceof LinearLayout) {
            ((LinearLayout) group).setOrientation(LinearLayout.HORIZONTAL);
        }
        for (int i = 0; i < 6; i++) {
            final int column = i;
            WheelView wheel = new WheelView(view.getContext());
            wheel.setTextSize(textSize > 0 ? textSize : 18);
            if (itemsVisible > 0) {
                wheel.setItemsVisible(itemsVisible);
            }
            wheel.label = LABELS[i];
            wheel.setVisibility(this.type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnItemSelectedListener(index -> onWheelSelected(column, index));
            wheels[i] = wheel;
            group.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
    }

    private void onWheelSelected(int column, int index) {
        values[column] = lows[column] + index;
        refresh();
        if (onTimeSelectListener != null) {
            onTimeSelectListener.onTimeSelect();
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.onTimeSelectListener = listener;
    }

    /** true: the unit (年, 月, …) only beside the middle item; false: after every item. */
    public void setCenterLabel(boolean centerLabel) {
        for (WheelView wheel : wheels) {
            wheel.centerLabel = centerLabel;
            wheel.invalidate();
        }
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
        refresh();
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
        refresh();
    }

    /**
     * Limits the choice to start..end (either may be null for an open side); the year column then
     * spans their years.
     */
    public void setRangeDate(Calendar startDate, Calendar endDate) {
        rangeStart = startDate == null ? null : toValues(startDate);
        rangeEnd = endDate == null ? null : toValues(endDate);
        if (rangeStart != null) {
            startYear = rangeStart[YEAR];
        }
        if (rangeEnd != null) {
            endYear = rangeEnd[YEAR];
        }
        refresh();
    }

    private static int[] toValues(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    /**
     * Selects a date; month is zero-based as in Calendar.MONTH. A value outside what the columns
     * offer is moved to the nearest one offered.
     */
    public void setCurrentItem(int year, int month, int day, int hour, int minute, int second) {
        values[YEAR] = year;
        values[MONTH] = month + 1;
        values[DAY] = day;
        values[HOUR] = hour;
        values[MINUTE] = minute;
        values[SECOND] = second;
        refresh();
    }

    /** Lowest value each column may take (month 1-12); 0 leaves a column unlimited. */
    public void setInitialValues(int year, int month, int day, int hour, int minute, int second) {
        int[] v = {year, month, day, hour, minute, second};
        System.arraycopy(v, 0, initValues, 0, 6);
        refresh();
    }

    /** Highest value each column may take (month 1-12); 0 leaves a column unlimited. */
    public void setMaxValues(int year, int month, int day, int hour, int minute, int second) {
        int[] v = {year, month, day, hour, minute, second};
        System.arraycopy(v, 0, maxValues, 0, 6);
        refresh();
    }

    public void setDividerColor(int color) {
        for (WheelView wheel : wheels) {
            wheel.dividerColor = color;
            wheel.invalidate();
        }
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        for (WheelView wheel : wheels) {
            wheel.dividerType = dividerType;
            wheel.invalidate();
        }
    }

    /** A cyclic column runs round from its last value to its first. */
    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.cyclic = cyclic;
            wheel.invalidate();
        }
    }

    public void setBackgroundColor(int color) {
        view.setBackgroundColor(color);
    }

    /** Recorded only: the columns look the same inside a dialog. */
    public void setDialog(boolean isDialog) {
        this.isDialog = isDialog;
    }

    public void setLineSpacing(float lineSpacingMultiplier) {
        for (WheelView wheel : wheels) {
            wheel.lineSpacingMultiplier = lineSpacingMultiplier;
            wheel.requestLayout();
            wheel.setCurrentItem(wheel.getCurrentItem());
        }
    }

    public void setTextColorOut(int color) {
        for (WheelView wheel : wheels) {
            wheel.textColorOut = color;
            wheel.invalidate();
        }
    }

    public void setTextColorCenter(int color) {
        for (WheelView wheel : wheels) {
            wheel.textColorCenter = color;
            wheel.invalidate();
        }
    }

    /**
     * Recorded only: the columns always count the Gregorian calendar; a lunar calendar is not
     * offered.
     */
    public void setLunar(boolean isLunar) {
        this.isLunar = isLunar;
    }

    /** The choice as DATE_FORMAT text, e.g. "2024-02-29 08:05:00". */
    public String getTime() {
        return String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:%02d",
                values[YEAR], values[MONTH], values[DAY], values[HOUR], values[MINUTE], values[SECOND]);
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Works out, column by column from the year down, the values each column may offer given the
     * columns above it, moves each choice into its column's span and refills the wheels.
     */
    private void refresh() {
        for (int i = 0; i < 6; i++) {
            int lo, hi;
            switch (i) {
                case YEAR:
                    lo = startYear;
                    hi = Math.max(startYear, endYear);
                    break;
                case MONTH:
                    lo = 1;
                    hi = 12;
                    break;
                case DAY:
                    lo = 1;
                    hi = daysInMonth(values[YEAR], values[MONTH]);
                    break;
                case HOUR:
                    lo = 0;
                    hi = 23;
                    break;
                default:
                    lo = 0;
                    hi = 59;
                    break;
            }
            if (rangeStart != null && sameAbove(rangeStart, i)) {
                lo = Math.max(lo, rangeStart[i]);
            }
            if (rangeEnd != null && sameAbove(rangeEnd, i)) {
                hi = Math.min(hi, rangeEnd[i]);
            }
            if (initValues[i] > 0) {
                lo = Math.max(lo, initValues[i]);
            }
            if (maxValues[i] > 0) {
                hi = Math.min(hi, maxValues[i]);
            }
            if (hi < lo) {
                hi = lo;
            }
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            WheelView wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            if (lows[i] != lo || highs[i] != hi || wheel.getItemsCount() != hi - lo + 1) {
                lows[i] = lo;
                highs[i] = hi;
                List<String> items = new ArrayList<>();
                for (int v = lo; v <= hi; v++) {
                    items.add(i == YEAR ? String.valueOf(v) : String.format(Locale.CHINA, "%02d", v));
                }
                wheel.setItems(items);
            }
            wheel.setCurrentItem(values[i] - lo);
        }
    }

    /** Whether every column above this one holds the same value as the bound. */
    private boolean sameAbove(int[] bound, int column) {
        for (int j = 0; j < column; j++) {
            if (values[j] != bound[j]) {
                return false;
            }
        }
        return true;
    }
}
