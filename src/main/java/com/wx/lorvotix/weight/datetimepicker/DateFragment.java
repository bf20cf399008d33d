package com.wx.lorvotix.weight.datetimepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.wx.lorvotix.R;

import e.g.a.d.a_2;
import e.g.a.e.b_2;
import e.g.a.g.e_2;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择
 */
public class DateFragment extends BaseDatetimeFragment {
    public e_2 wheelTime;
    public a_2 dateOptions; // 日期配置

    public static DateFragment getInstance() {
        return new DateFragment();
    }

    /**
     * 获取选择的时间
     */
    @Override
    public Date getDate() {
        // Any exception, including wheelTime still being null before the view exists, yields null.
        try {
            return e_2.t.parse(wheelTime.c());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Options are built here because initWheelTime reads them in onCreateView, which runs
        // after onCreate.
        dateOptions = new a_2(2);
        dateOptions.g0 = 3.0f;
        dateOptions.d0 = 0XFF61596E;
        dateOptions.c0 = 0XFFBEBDC5;
        dateOptions.e0 = 0XCBCBCBFF;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        // setTime uses wheelTime, so call this only after onCreateView has run.
        dateOptions.u = date;
        setTime();
    }

    /**
     * 设置日期选择器样式
     */
    private void initWheelTime(LinearLayout linearLayout) {
        // Order matters: ranges are applied, and initDefaultSelectedDate may replace
        // dateOptions.u, before setTime reads u. Reordering would select a date outside the range.
        wheelTime = new e_2(linearLayout, dateOptions.t, dateOptions.P, dateOptions.b0);
        // 时间更改监听
        if (dateOptions.d != null) {
            // The listener is attached only when dateOptions.d is set. A parse failure is logged
            // and that change is not reported.
            wheelTime.a(new b_2() {
                @Override
                public void a() {
                    try {
                        Date date = e_2.t.parse(wheelTime.c());
                        dateOptions.d.a(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        wheelTime.d(dateOptions.A);
        // 设置年份范围
        if (dateOptions.x != 0 && dateOptions.y != 0
                && dateOptions.x <= dateOptions.y) {
            // Reached only when both years are non-zero and ordered. For example x=2000, y=1990
            // skips this silently.
            setRange();
        }
        // 设置日期范围
        if (dateOptions.v != null
                && dateOptions.w != null) {
            // Equal start and end are accepted. A one-sided bound is instead checked against the
            // 1900 and 2100 limits.
            if (dateOptions.v.getTimeInMillis() > dateOptions.w
                    .getTimeInMillis()) {
                throw new IllegalArgumentException(
                        "startDate can't be later than endDate");
            } else {
                setRangDate();
            }
        } else if (dateOptions.v != null) {
            if (dateOptions.v.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException(
                        "The startDate can not as early as 1900");
            } else {
                setRangDate();
            }
        } else if (dateOptions.w != null) {
            if (dateOptions.w.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException(
                        "The endDate should not be later than 2100");
            } else {
                setRangDate();
            }
        } else {
            // Runs with both bounds null. initDefaultSelectedDate then leaves dateOptions.u
            // untouched.
            setRangDate();// 默认
        }

        setTime();
        wheelTime.a(dateOptions.B,
                dateOptions.C,
                dateOptions.D,
                dateOptions.E,
                dateOptions.F,
                dateOptions.G);
        wheelTime.b(dateOptions.H,
                dateOptions.I, dateOptions.J,
                dateOptions.K, dateOptions.L,
                dateOptions.M);
        wheelTime.c(dateOptions.m0);
        wheelTime.b(dateOptions.n0);
        wheelTime.c(dateOptions.z);

        wheelTime.a(dateOptions.e0);
        wheelTime.a(dateOptions.l0);
        wheelTime.a(dateOptions.g0);
        wheelTime.f(dateOptions.c0);
        wheelTime.e(dateOptions.d0);

        wheelTime.a(dateOptions.j0);
    }

    /**
     * 设置日期可以选择的时间范围
     */
    private void setRangDate() {
        wheelTime.a(dateOptions.v, dateOptions.w);
        initDefaultSelectedDate();
    }

    /**
     * 设置起始和结束年份
     */
    private void setRange() {
        wheelTime.d(dateOptions.x);
        wheelTime.b(dateOptions.y);
    }

    /**
     * 设置选中时间,默认选中当前时间
     */
    private void setTime() {
        // Calendar.MONTH is zero-based and is passed on unchanged, e.g. March gives 2.
        int year, month, day, hours, minute, seconds;
        Calendar calendar = Calendar.getInstance();

        if (dateOptions.u == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else {
            year = dateOptions.u.get(Calendar.YEAR);
            month = dateOptions.u.get(Calendar.MONTH);
            day = dateOptions.u.get(Calendar.DAY_OF_MONTH);
            hours = dateOptions.u.get(Calendar.HOUR_OF_DAY);
            minute = dateOptions.u.get(Calendar.MINUTE);
            seconds = dateOptions.u.get(Calendar.SECOND);
        }
        wheelTime.a(year, month, day, hours, minute, seconds);
    }

    /**
     * 初始化默认选中的日期
     */
    private void initDefaultSelectedDate() {

        // 如果指定了起始时间
        if (dateOptions.v != null && dateOptions.w != null) {
            // 当前时间未指定或不在起始时间范围同一设定为最小日期
            if (dateOptions.u == null || dateOptions.u.getTimeInMillis() < dateOptions.v
                    .getTimeInMillis() || dateOptions.u.getTimeInMillis() > dateOptions.w
                    .getTimeInMillis()) {
                // This assigns the same Calendar object as the start bound, so later changes to
                // one show in the other.
                dateOptions.u = dateOptions.v;
            }
        } else if (dateOptions.v != null) {
            // With a single bound, u is always overwritten by that bound, even if the caller set
            // another date.
            dateOptions.u = dateOptions.v;
        } else if (dateOptions.w != null) {
            dateOptions.u = dateOptions.w;
        }
    }
}
