/*
 * Shows a picker dialog with one wheel of whole numbers and reports the picked entry to a
 * listener. The constructor first fills the list for the mode, then builds the dialog from
 * SportsHistoryController's static helpers: its layout, picker options, size and dialog. show
 * opens it, and a click on the complete button reads the wheel, calls the listener if one is set,
 * and dismisses the dialog.
 */
package com.wx.lorvotix.core.sports.additional;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.WheelOptions;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.additional.model.SportDurationModel;
import com.wx.lorvotix.weight.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动时长选择弹窗：小时（mode 1，0-23）或分钟/秒（mode 2，0-59），点击完成后回调所选的值
 */
public class SportsDurationController {
    public static final int MODE_HOUR = 1;
    public static final int MODE_MINUTE_SECOND = 2;

    public CustomDialog dialog;
    public PickerOptions pickerConfig;

    public int width, height;
    public WheelOptions<SportDurationModel> picker;

    public OnDurationSelectListener selectListener;
    public List<SportDurationModel> durations;
    public int mode;

    public Context context;
    @BindView(R.id.optionspicker)
    public LinearLayout optionspicker;

    public SportsDurationController(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        // Must run before initDialog, which hands this list to the wheel.
        durations = buildDurations(mode);

        // Built before initDialog because newPicker reads these options.
        pickerConfig = SportsHistoryController.newPickerConfig();
        initDialog();
    }

    /**
     * 0-23 for hours, 0-59 for minutes and seconds.
     */
    static List<SportDurationModel> buildDurations(int mode) {
        // Only MODE_HOUR gives the shorter range. Any other mode, not just MODE_MINUTE_SECOND,
        // gets 60 entries, 0 through 59, so each entry's index equals its value.
        int max = mode == MODE_HOUR ? 23 : 59;
        List<SportDurationModel> list = new ArrayList<>(max + 1);
        for (int i = 0; i <= max; i++) {
            list.add(new SportDurationModel(i));
        }
        return list;
    }

    /**
     * Same dialog, size and picker look as SportsHistoryController, on the same layout.
     */
    @SuppressLint("InflateParams")
    private void initDialog() {
        // dialogSize returns the width at index 0 and the height at index 1.
        int[] size = SportsHistoryController.dialogSize(context);
        width = size[0];
        height = size[1];
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_sports_history, null, false);
        // The layout is shared with the record picker; durations need no loading indicator.
        View loading = root.findViewById(R.id.sportshistory_loading_pb);
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        picker = SportsHistoryController.newPicker(root, pickerConfig);
        picker.setPicker(durations, null, null);
        // Each time the dialog is built, the wheel starts on the entry 0.
        picker.setCurrentItems(0, 0, 0);
        // Binding comes after inflation so that optionspicker and the complete-button click are
        // wired to views in this root.
        ButterKnife.bind(this, root);

        dialog = SportsHistoryController.buildDialog(context, root, width, height);
    }

    public void show() {
        // Skips a second show while the dialog is already up.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @OnClick(R.id.sportshistory_complete_tv)
    public void onViewClicked() {
        if (selectListener != null) {
            // Index on the first wheel; since entries equal their index, 59 picks the model with
            // value 59.
            int index = picker.getCurrentItems()[0];
            // A negative index is clamped to the first entry.
            if (index < 0) {
                index = 0;
            }
            if (index < durations.size()) {
                selectListener.onDurationSelect(durations.get(index), index);
            } else {
                // An index past the end of the list still reaches the listener, with a null model.
                selectListener.onDurationSelect(null, index);
            }
        }
        // Dismisses whether or not a listener was set.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setOnDurationSelectListener(OnDurationSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * 时长选择
     */
    public interface OnDurationSelectListener {
        void onDurationSelect(SportDurationModel model, int position);
    }
}
