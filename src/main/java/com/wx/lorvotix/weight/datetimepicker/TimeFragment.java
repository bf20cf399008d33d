/*
 * Shows a WheelTime picker inside a fragment and reports the chosen value as a Date. onCreate
 * builds the PickerOptions that every later step reads. onCreateView inflates the layout and hands
 * it to initWheelTime, which checks the start and end bounds, settles the default selection and
 * then pushes every option into the wheel. Options therefore take effect only if changed after
 * onCreate and before onCreateView. getTime and the selection listener both read the wheel back by
 * parsing its text with WheelTime.DATE_FORMAT.
 */
package com.wx.lorvotix.weight.datetimepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.wx.lorvotix.R;

import thirdparty.wheel.picker.options.PickerOptions;
import thirdparty.wheel.picker.listener.OnTimeSelectListener;
import thirdparty.wheel.picker.view.WheelTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimeFragment extends BaseDatetimeFragment {
    /**
     * Created in onCreateView and null before then, so until the view exists getTime returns null
     * and setDate throws a NullPointerException.
     */
    public WheelTime wheelTime;
    /**
     * Replaced with a new instance in onCreate, which discards anything assigned before that.
     */
    public PickerOptions dateOptions;

    public static TimeFragment getInstance() {
        return new TimeFragment();
    }

    @Override
    public void initialize() {

    }

    /**
     * With both bounds set, a missing or out-of-range date is replaced by startDate: start 08:00,
     * end 18:00 and date 20:00 gives 08:00. With only one bound set, that bound replaces any date
     * already there. The Calendar reference is shared, not copied, so later changes to that
     * Calendar also move the default.
     */
    private void initDefaultSelectedDate() {
        if (dateOptions.startDate != null && dateOptions.endDate != null) {
            //若默认时间未设置，或者设置的默认时间越界了，则设置默认选中时间为开始时间。
            if (dateOptions.date == null || dateOptions.date.getTimeInMillis() < dateOptions.startDate.getTimeInMillis()
                    || dateOptions.date.getTimeInMillis() > dateOptions.endDate.getTimeInMillis()) {
                dateOptions.date = dateOptions.startDate;
            }
        } else if (dateOptions.startDate != null) {
            //没有设置默认选中时间,那就拿开始时间当默认时间
            dateOptions.date = dateOptions.startDate;
        } else if (dateOptions.endDate != null) {
            dateOptions.date = dateOptions.endDate;
        }
    }

    private void initWheelTime(LinearLayout timePickerView) {
        // Every later wheelTime call in this method works on this instance, so it has to be built
        // first.
        wheelTime = new WheelTime(timePickerView, dateOptions.type, dateOptions.textSize, dateOptions.itemsVisible);

        //时间改变回调
        if (dateOptions.timeSelectListener != null) {
            wheelTime.setOnTimeSelectListener(new OnTimeSelectListener() {
                @Override
                public void onTimeSelect() {
                    // A parse failure is only printed, and the listener is then skipped for that
                    // change rather than given null.
                    try {
                        Date date = WheelTime.DATE_FORMAT.parse(wheelTime.getTime());
                        dateOptions.timeSelectListener.onTimeSelect(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        wheelTime.setCenterLabel(dateOptions.isCenterLabel);

        //设置选择器默认显示
        if (dateOptions.startYear != 0 && dateOptions.endYear != 0 && dateOptions.startYear <= dateOptions.endYear) {
            setRange();
        }

        // 设置选择器中，起止时间不为空
        if (dateOptions.startDate != null && dateOptions.endDate != null) {
            if (dateOptions.startDate.getTimeInMillis() > dateOptions.endDate.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            } else {//校正
                setRangDate();
            }

        } else if (dateOptions.startDate != null) {
            if ((dateOptions.startDate.get(Calendar.YEAR) < 1900)) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else {
                setRangDate();
            }
        } else if (dateOptions.endDate != null) {
            if (dateOptions.endDate.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else {
                setRangDate();
            }
        } else {//没有设置起止时间
            // With no bounds, the range is set from two nulls and the default date is left
            // unchanged.
            setRangDate();
        }

        // Must follow setRangDate, because it reads the default chosen there.
        setTime();
        wheelTime.setInitialValues(dateOptions.initYear, dateOptions.initMonth, dateOptions.initDay, dateOptions.initHour, dateOptions.initMinute, dateOptions.initSecond);
        wheelTime.setMaxValues(dateOptions.maxYear, dateOptions.maxMonth, dateOptions.maxDay, dateOptions.maxHour, dateOptions.maxMinute, dateOptions.maxSecond);
        wheelTime.setDividerColor(dateOptions.dividerColor);
        wheelTime.setDividerType(dateOptions.dividerType);
        wheelTime.setCyclic(dateOptions.cyclic);
        wheelTime.setBackgroundColor(dateOptions.backgroundColor);
        wheelTime.setDialog(dateOptions.isDialog);
        wheelTime.setLineSpacing(dateOptions.lineSpacing);
        wheelTime.setTextColorOut(dateOptions.textColorOut);
        wheelTime.setTextColorCenter(dateOptions.textColorCenter);
        wheelTime.setLunar(dateOptions.isLunar);
    }

    /**
     * The range is applied first and the default second, so initDefaultSelectedDate checks against
     * the bounds the wheel has just been given.
     */
    private void setRangDate() {
        wheelTime.setRangeDate(dateOptions.startDate, dateOptions.endDate);
        initDefaultSelectedDate();
    }

    private void setRange() {
        wheelTime.setStartYear(dateOptions.startYear);
        wheelTime.setEndYear(dateOptions.endYear);
    }


    /**
     * A null date falls back to the current clock time. Calendar.MONTH is zero-based, so March is
     * passed as 2, and setCurrentItem receives that value unchanged.
     */
    private void setTime() {
        int year, month, day, hours, minute, seconds;
        Calendar calendar = dateOptions.date;
        if (calendar == null) {
            calendar = Calendar.getInstance();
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
        wheelTime.setCurrentItem(year, month, day, hours, minute, seconds);
    }

    @Override
    public Date getTime() {
        try {
            // Any failure, including a null wheelTime before onCreateView, is printed and returns
            // null, so callers must check the result.
            return WheelTime.DATE_FORMAT.parse(wheelTime.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return  null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so it exists before onCreateView reads it; callers may change its fields in
        // between.
        dateOptions = new PickerOptions(2);
        dateOptions.lineSpacing = 3.0f;
        dateOptions.textColorCenter = 0xFF61596E;
        dateOptions.textColorOut = 0xFFBEBDC5;
        dateOptions.backgroundColor = 0xFFCBCBCB;
        dateOptions.type = new boolean[]{false, false, false, true, true, false};//各种控制单位的显示以及隐藏的数组
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //时间选择器布局
        LinearLayout timePickerView = (LinearLayout) inflater.inflate(R.layout.datetimepicker_time_fragment, container, false);
        initWheelTime(timePickerView);
        return timePickerView;
    }


    // 设置默认时间
    public void setDate(Calendar date) {
        // Skips the range correction in initDefaultSelectedDate, so a date outside startDate and
        // endDate goes straight to the wheel. It needs wheelTime, so call it only after
        // onCreateView.
        dateOptions.date = date;
        setTime();
    }
}
