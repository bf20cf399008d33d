/*
 * Hosts the date wheel of the picker. onCreate builds the picker options, and onCreateView
 * inflates the layout and hands it to initWheelTime, which checks the range rules, resolves the
 * initially selected date and styles the wheels. getDate reads the wheel text back through
 * WheelTime.dateFormat, and setDate moves the wheels afterwards. dateOptions exists only after
 * onCreate and wheelTime only after onCreateView, so setDate needs both to have run.
 */
package com.wx.lorvotix.weight.datetimepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.wx.lorvotix.R;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.view.WheelTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择
 */
public class DateFragment extends BaseDatetimeFragment {
    /**
     * Created in initWheelTime and null until onCreateView has run.
     */
    public WheelTime wheelTime;
    public PickerOptions dateOptions; // 日期配置

    /**
     * Returns a new fragment without arguments, because all configuration is done in onCreate.
     */
    public static DateFragment getInstance() {
        return new DateFragment();
    }

    /**
     * 获取选择的时间
     */
    @Override
    public Date getDate() {
        // Any failure, whether a parse error or a null wheelTime before the view exists, is caught
        // here and yields null, which the dialog reports as no selection.
        try {
            return WheelTime.dateFormat.parse(wheelTime.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options must exist before the view, since onCreateView reads them through
        // initWheelTime.
        dateOptions = new PickerOptions(2);
        dateOptions.lineSpacingMultiplier = 3.0f;
        dateOptions.textColorCenter = 0XFF61596E;
        dateOptions.textColorOut = 0XFFBEBDC5;
        dateOptions.dividerColor = 0XFFCBCBCB;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root must be a LinearLayout, or this cast throws.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.datetimepicker_date_fragment, container, false);

        initWheelTime(root);
        return root;
    }

    @Override
    public void initialize() {

    }

    /**
     * 设置 选择的日期
     */
    public void setDate(Calendar date) {
        // Replaces the selection without rechecking startDate and endDate, unlike the initial path
        // through initDefaultSelectedDate.
        dateOptions.date = date;
        setTime();
    }

    /**
     * 设置日期选择器样式
     */
    private void initWheelTime(LinearLayout linearLayout) {
        // Order matters: ranges are applied, and initDefaultSelectedDate may replace
        // dateOptions.date, before setTime reads u. Reordering would select a date outside the range.
        wheelTime = new WheelTime(linearLayout, dateOptions.type, dateOptions.textGravity, dateOptions.textSizeContent);
        // 时间更改监听
        if (dateOptions.timeSelectChangeListener != null) {
            // The listener is attached only when dateOptions.timeSelectChangeListener is set. A parse failure is logged
            // and that change is not reported.
            wheelTime.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    try {
                        Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                        dateOptions.timeSelectChangeListener.onTimeSelectChanged(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        wheelTime.setLunarMode(dateOptions.isLunarCalendar);
        // 设置年份范围
        if (dateOptions.startYear != 0 && dateOptions.endYear != 0
                && dateOptions.startYear <= dateOptions.endYear) {
            // The year range applies only when both years are nonzero and ordered, such as 2000 to
            // 2030. A reversed pair or a zero year is skipped without error.
            setRange();
        }
        // 设置日期范围
        if (dateOptions.startDate != null
                && dateOptions.endDate != null) {
            // A start later than its end makes view creation throw.
            if (dateOptions.startDate.getTimeInMillis() > dateOptions.endDate
                    .getTimeInMillis()) {
                throw new IllegalArgumentException(
                        "startDate can't be later than endDate");
            } else {
                setRangDate();
            }
        } else if (dateOptions.startDate != null) {
            // With only a start bound, a year below 1900 is rejected.
            if (dateOptions.startDate.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException(
                        "The startDate can not as early as 1900");
            } else {
                setRangDate();
            }
        } else if (dateOptions.endDate != null) {
            // With only an end bound, a year above 2100 is rejected.
            if (dateOptions.endDate.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException(
                        "The endDate should not be later than 2100");
            } else {
                setRangDate();
            }
        } else {
            // Runs with both bounds null. initDefaultSelectedDate then leaves dateOptions.date
            // untouched.
            setRangDate();// 默认
        }

        setTime();
        wheelTime.setLabels(dateOptions.label_year,
                dateOptions.label_month,
                dateOptions.label_day,
                dateOptions.label_hours,
                dateOptions.label_minutes,
                dateOptions.label_seconds);
        wheelTime.setTextXOffset(dateOptions.x_offset_year,
                dateOptions.x_offset_month, dateOptions.x_offset_day,
                dateOptions.x_offset_hours, dateOptions.x_offset_minutes,
                dateOptions.x_offset_seconds);
        wheelTime.setItemsVisible(dateOptions.itemsVisibleCount);
        wheelTime.setAlphaGradient(dateOptions.isAlphaGradient);
        wheelTime.setCyclic(dateOptions.cyclic);

        wheelTime.setDividerColor(dateOptions.dividerColor);
        wheelTime.setDividerType(dateOptions.dividerType);
        // The spacing, text colours and divider colour come from the values set in onCreate.
        wheelTime.setLineSpacingMultiplier(dateOptions.lineSpacingMultiplier);
        wheelTime.setTextColorOut(dateOptions.textColorOut);
        wheelTime.setTextColorCenter(dateOptions.textColorCenter);

        wheelTime.isCenterLabel(dateOptions.isCenterLabel);
    }

    /**
     * 设置日期可以选择的时间范围
     */
    private void setRangDate() {
        // Every branch of the range check ends here. Either bound may be null, and the selected
        // date is then clamped to the bounds.
        wheelTime.setRangDate(dateOptions.startDate, dateOptions.endDate);
        initDefaultSelectedDate();
    }

    /**
     * 设置起始和结束年份
     */
    private void setRange() {
        wheelTime.setStartYear(dateOptions.startYear);
        wheelTime.setEndYear(dateOptions.endYear);
    }

    /**
     * 设置选中时间,默认选中当前时间
     */
    private void setTime() {
        int year, month, day, hours, minute, seconds;
        Calendar calendar = Calendar.getInstance();

        // Without a chosen date the wheels open on the current moment. MONTH is Calendar's
        // zero-based value, so March is 2.
        if (dateOptions.date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else {
            year = dateOptions.date.get(Calendar.YEAR);
            month = dateOptions.date.get(Calendar.MONTH);
            day = dateOptions.date.get(Calendar.DAY_OF_MONTH);
            hours = dateOptions.date.get(Calendar.HOUR_OF_DAY);
            minute = dateOptions.date.get(Calendar.MINUTE);
            seconds = dateOptions.date.get(Calendar.SECOND);
        }
        wheelTime.setPicker(year, month, day, hours, minute, seconds);
    }

    /**
     * 初始化默认选中的日期
     */
    private void initDefaultSelectedDate() {

        // 如果指定了起始时间
        if (dateOptions.startDate != null && dateOptions.endDate != null) {
            // 当前时间未指定或不在起始时间范围同一设定为最小日期
            if (dateOptions.date == null || dateOptions.date.getTimeInMillis() < dateOptions.startDate
                    .getTimeInMillis() || dateOptions.date.getTimeInMillis() > dateOptions.endDate
                    .getTimeInMillis()) {
                // A null date, or one outside the bounds, becomes the start. For example, a range
                // of Jan 1 to Jan 31 with a date of Feb 5 gives Jan 1. The same Calendar object is
                // then shared by both fields.
                dateOptions.date = dateOptions.startDate;
            }
        } else if (dateOptions.startDate != null) {
            // With only a start bound, the selection is always forced to the start, even if the
            // chosen date lies after it.
            dateOptions.date = dateOptions.startDate;
        } else if (dateOptions.endDate != null) {
            // With only an end bound, the selection is always forced to the end.
            dateOptions.date = dateOptions.endDate;
        }
    }
}
