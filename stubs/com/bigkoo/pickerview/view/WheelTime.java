// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here).
// Six wheels (year, month, day, hour, minute, second; those that type switches on are shown) added
// to the given layout. The years run from the start to the end year (1900-2100 unless set), and at
// the ends of a date range the months and days are cut to it; days follow the month's length.
// getTime returns the chosen date and time in dateFormat's form. Lunar dates are not drawn: the
// stand-in shows solar dates only.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView wv_year, wv_month, wv_day, wv_hours, wv_minutes, wv_seconds;
    private final WheelView[] wheels;
    private int startYear = DEFAULT_START_YEAR, endYear = DEFAULT_END_YEAR;
    private int startMonth = 1, endMonth = 12;
    private int startDay = 1, endDay = 31;
    private boolean isLunarCalendar;
    private ISelectTimeCallback mSelectChangeCallback;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        // The library's WheelTime finds six wheels that already sit in the given view's layout,
        // looking them up by id. This stub builds its own wheels and adds them to the view, with
        // equal weights when the view is a LinearLayout. The wheels are added only when the view
        // is a ViewGroup.
        wv_year = new WheelView(view.getContext());
        wv_month = new WheelView(view.getContext());
        wv_day = new WheelView(view.getContext());
        wv_hours = new WheelView(view.getContext());
        wv_minutes = new WheelView(view.getContext());
        wv_seconds = new WheelView(view.getContext());
        wheels = new WheelView[]{wv_year, wv_month, wv_day, wv_hours, wv_minutes, wv_seconds};
        wv_hours.setItems(numbers(0, 23));
        wv_minutes.setItems(numbers(0, 59));
        wv_seconds.setItems(numbers(0, 59));
        for (int i = 0; i < wheels.length; i++) {
            WheelView wv = wheels[i];
            wv.setGravity(gravity);
            wv.setTextSize(textSize);
            wv.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            if (view instanceof LinearLayout) {
                ((LinearLayout) view).addView(wv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            } else if (view instanceof ViewGroup) {
                ((ViewGroup) view).addView(wv);
            }
        }
        OnItemSelectedListener dateChanged = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int month = selected(wv_month, 1);
                int day = selected(wv_day, 1);
                reloadMonthsAndDays(selected(wv_year, startYear), month, day);
                changed();
            }
        };
        wv_year.setOnItemSelectedListener(dateChanged);
        wv_month.setOnItemSelectedListener(dateChanged);
        OnItemSelectedListener timeChanged = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                changed();
            }
        };
        wv_day.setOnItemSelectedListener(timeChanged);
        wv_hours.setOnItemSelectedListener(timeChanged);
        wv_minutes.setOnItemSelectedListener(timeChanged);
        wv_seconds.setOnItemSelectedListener(timeChanged);
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    /** The number a wheel shows, or fallback when it has none. */
    private static int selected(WheelView wv, int fallback) {
        if (wv.getItemsCount() == 0) {
            return fallback;
        }
        return (Integer) wv.getItems().get(wv.getCurrentItem());
    }

    /** Puts a wheel on the given number, or the nearest one it has. */
    private static void select(WheelView wv, int value) {
        if (wv.getItemsCount() == 0) {
            return;
        }
        int first = (Integer) wv.getItems().get(0);
        wv.setCurrentItem(value - first);
    }

    private void changed() {
        if (mSelectChangeCallback != null) {
            mSelectChangeCallback.onTimeSelectChanged();
        }
    }

    private void reloadMonthsAndDays(int year, int month, int day) {
        int firstMonth = year == startYear ? startMonth : 1;
        int lastMonth = year == endYear ? endMonth : 12;
        wv_month.setItems(numbers(firstMonth, lastMonth));
        select(wv_month, month);
        month = selected(wv_month, firstMonth);
        int monthLength = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int firstDay = year == startYear && month == startMonth ? startDay : 1;
        int lastDay = year == endYear && month == endMonth ? Math.min(endDay, monthLength) : monthLength;
        wv_day.setItems(numbers(firstDay, Math.max(firstDay, lastDay)));
        select(wv_day, day);
    }

    /** Selects the date and time; month is 0-based as in Calendar. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        wv_year.setItems(numbers(startYear, endYear));
        select(wv_year, year);
        reloadMonthsAndDays(selected(wv_year, startYear), month + 1, day);
        select(wv_hours, h);
        select(wv_minutes, m);
        select(wv_seconds, s);
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setLunarMode(boolean isLunarCalendar) {
        this.isLunarCalendar = isLunarCalendar;
    }

    public String getTime() {
        return String.format(Locale.US, "%d-%02d-%02d %02d:%02d:%02d",
                selected(wv_year, startYear), selected(wv_month, 1), selected(wv_day, 1),
                selected(wv_hours, 0), selected(wv_minutes, 0), selected(wv_seconds, 0));
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        mSelectChangeCallback = callback;
    }

    // ---- style, applied to the six wheels ----

    public void setLabels(String label_year, String label_month, String label_day,
                          String label_hours, String label_mins, String label_seconds) {
        String[] labels = {label_year, label_month, label_day, label_hours, label_mins, label_seconds};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setLabel(labels[i]);
        }
    }

    public void setTextXOffset(int x_offset_year, int x_offset_month, int x_offset_day,
                               int x_offset_hours, int x_offset_minutes, int x_offset_seconds) {
        int[] offsets = {x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setTextXOffset(offsets[i]);
        }
    }

    public void setItemsVisible(int itemsVisibleCount) {
        for (WheelView wv : wheels) {
            wv.setItemsVisibleCount(itemsVisibleCount);
        }
    }

    public void setAlphaGradient(boolean isAlphaGradient) {
        for (WheelView wv : wheels) {
            wv.setAlphaGradient(isAlphaGradient);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wv : wheels) {
            wv.setCyclic(cyclic);
        }
    }

    public void setDividerColor(int dividerColor) {
        for (WheelView wv : wheels) {
            wv.setDividerColor(dividerColor);
        }
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        for (WheelView wv : wheels) {
            wv.setDividerType(dividerType);
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        for (WheelView wv : wheels) {
            wv.setLineSpacingMultiplier(lineSpacingMultiplier);
        }
    }

    public void setTextColorOut(int textColorOut) {
        for (WheelView wv : wheels) {
            wv.setTextColorOut(textColorOut);
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        for (WheelView wv : wheels) {
            wv.setTextColorCenter(textColorCenter);
        }
    }

    public void isCenterLabel(boolean isCenterLabel) {
        for (WheelView wv : wheels) {
            wv.isCenterLabel(isCenterLabel);
        }
    }
}
