/*
 * Layout container for the picker, holding a RadioGroup with two tabs, a ViewPager with the date
 * and time pages, and a complete button. After inflation, ButterKnife binds the three views and
 * setEvent links the tabs and the pager both ways: choosing a tab changes the page, and swiping
 * checks the matching tab. setViewPager must be called with a fragment manager before getFragment
 * can return any page.
 */
package com.wx.lorvotix.weight.datetimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;

public class DatetimePickerView extends LinearLayout {
    @BindView(R.id.datetimepicker_tab_rg)
    public RadioGroup datetimepickerTabTl;
    @BindView(R.id.datetimepicker_complete_tv)
    public TextView datetimepickerCompleteTv;
    @BindView(R.id.datetimepicker_content_vp)
    public ViewPager datetimepickerContentVp;
    /**
     * Null until setViewPager runs, and getFragment depends on it.
     */
    public DatetimeViewPagerAdapter dateTimeViewPagerAdapter;


    public DatetimePickerView(Context context) {
        super(context);
    }

    public DatetimePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DatetimePickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before setEvent, which uses the bound views.
        ButterKnife.bind(this);
        setEvent();
    }

    /**
     * 设置ViewPager适配器
     */
    public void setViewPager(FragmentManager fm) {
        if (datetimepickerContentVp != null) {
            dateTimeViewPagerAdapter = new DatetimeViewPagerAdapter(fm);
            datetimepickerContentVp.setAdapter(dateTimeViewPagerAdapter);
            datetimepickerContentVp.setCurrentItem(0);
        }
    }

    /**
     * 获取Fragment
     */
    public BaseDatetimeFragment getFragment(int position) {
        // Any exception, including a null adapter before setViewPager, is logged and turned into
        // null. The adapter also returns null for pages that are not currently alive.
        try {
            return dateTimeViewPagerAdapter.getFragment(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置事件
     */
    private void setEvent() {
        datetimepickerTabTl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.datetimepicker_tab_date_rb:
                        // The current-item and checked-id checks keep the two listeners from
                        // driving each other repeatedly: each side only acts when the other is not
                        // already in step.
                        if (datetimepickerContentVp.getCurrentItem() != 0) {
                            datetimepickerContentVp.setCurrentItem(0);
                        }
                        break;
                    case R.id.datetimepicker_tab_time_rb:
                        if (datetimepickerContentVp.getCurrentItem() != 1) {
                            datetimepickerContentVp.setCurrentItem(1);
                        }
                        break;
                }
            }
        });

        datetimepickerContentVp.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Only positions 0 and 1 occur, matching the adapter's two pages.
                        switch (position) {
                            case 0:
                                if (datetimepickerTabTl.getCheckedRadioButtonId() != R.id.datetimepicker_tab_date_rb) {
                                    datetimepickerTabTl.check(R.id.datetimepicker_tab_date_rb);
                                }
                                break;
                            case 1:
                                if (datetimepickerTabTl.getCheckedRadioButtonId() != R.id.datetimepicker_tab_time_rb) {
                                    datetimepickerTabTl.check(R.id.datetimepicker_tab_time_rb);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }
        );
    }

    public void setOnCompleteClickListener(View.OnClickListener clickListener) {
        // The call does nothing if the button was not bound.
        if (datetimepickerCompleteTv != null) {
            datetimepickerCompleteTv.setOnClickListener(clickListener);
        }
    }
}
