/*
 * Shows the date and time picker as a bottom dialog. onCreateView inflates a DatetimePickerView
 * and wires its complete button to returnData. onViewCreated gives the view the child fragment
 * manager so that its pages can be created, and onStart sizes and anchors the window. The listener
 * is the hosting context, captured in onAttach and cleared in onDetach. returnData merges the date
 * page's day with the time page's clock time, delivers the result and dismisses.
 */
package com.wx.lorvotix.weight.datetimepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.wx.lorvotix.R;

import java.util.Date;

public class DatetimePickerDialog extends DialogFragment {
    public final static String KEY_POS = "key_pos";

    public DatetimePickerView datetimePickerView;
    public OnDatetimeSelectListener onDatetimeSelectListener;
    /**
     * Computed during onCreateView and applied to the window in onStart. It stays 0 if no
     * WindowManager was available.
     */
    public int dialogHeight;
    public int dialogWidth;


    public static DatetimePickerDialog getInstance() {
        return new DatetimePickerDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host must implement OnDatetimeSelectListener. Otherwise the ClassCastException
            // is logged and the listener stays null, so returnData delivers nothing but still
            // dismisses.
            onDatetimeSelectListener = (OnDatetimeSelectListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        datetimePickerView = (DatetimePickerView) inflater.inflate(R.layout.datetimepicker_view, container, false);
        datetimePickerView.setOnCompleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnData();
            }
        });
        calWidthAndHeight(getContext());
        return datetimePickerView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, using the child manager so that the pages belong to this
        // dialog.
        datetimePickerView.setViewPager(getChildFragmentManager());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onDatetimeSelectListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Cancelling by tapping outside or pressing back never reaches returnData, so the
            // listener is not called.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.datetime_dialog_anim); // 设置进出场的动画
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.width = dialogWidth;
                wl.height = dialogHeight;
                wl.gravity = Gravity.BOTTOM;
                wl.dimAmount = 0.5f; // 0->1, 0表示外部透明全亮，1表示外部全暗
                window.setAttributes(wl);
            }
        }
    }

    private void returnData() {
        if (onDatetimeSelectListener != null && datetimePickerView != null) {
            Date findDate = null;
            // Starts as the current moment, so any field not overwritten below keeps today's
            // value.
            Date datePart = new Date();

            BaseDatetimeFragment dateFragment = datetimePickerView.getFragment(0);
            if (dateFragment != null) {
                findDate = dateFragment.getDate();
            }

            if (findDate != null) {
                // The day is set to 1 first so that changing the month cannot roll over. On the
                // 31st, setting February would otherwise land in March before the real day is
                // applied.
                datePart.setDate(1);
                datePart.setYear(findDate.getYear());
                datePart.setMonth(findDate.getMonth());
                datePart.setDate(findDate.getDate());

                // If the time page is absent from the adapter's map or returns null, the clock
                // time from the moment datePart was created is kept.
                BaseDatetimeFragment timeFragment = datetimePickerView.getFragment(1);
                if (timeFragment != null) {
                    Date timePart = timeFragment.getTime();
                    if (timePart != null) {
                        datePart.setHours(timePart.getHours());
                        datePart.setMinutes(timePart.getMinutes());
                        datePart.setSeconds(timePart.getSeconds());
                    }
                }

                onDatetimeSelectListener.onDatetimeSelected(datePart);
            } else {
                // When the date page gives no date, the listener receives null.
                onDatetimeSelectListener.onDatetimeSelected(null);
            }
        }
        // Dismisses even without a listener, allowing state loss so that a call made after the
        // state was saved does not throw.
        dismissAllowingStateLoss();
    }

    /**
     * 计算窗口的大小
     */
    private void calWidthAndHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);  // 获取屏幕分辨率显示大小
            dialogWidth =  dm.widthPixels; // 屏幕宽度
            // The dialog uses the full screen width and 45% of the height, so a 1080×2340 screen
            // gives 1080×1053.
            dialogHeight = Math.round(dm.heightPixels * 0.45f);
        }
    }

    /**
     * 日期时间选择回调
     */
    public interface OnDatetimeSelectListener {
        /**
         * Receives the merged date and time, or null when the date page gave no date.
         */
        void onDatetimeSelected(Date date);
    }
}
