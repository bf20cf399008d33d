package com.wx.lorvotix.core.sports.additional;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
        durations = buildDurations(mode);

        initPickerConfig();
        initDialog();
    }

    /**
     * 0-23 for hours, 0-59 for minutes and seconds.
     */
    static List<SportDurationModel> buildDurations(int mode) {
        int max = mode == MODE_HOUR ? 23 : 59;
        List<SportDurationModel> list = new ArrayList<>(max + 1);
        for (int i = 0; i <= max; i++) {
            list.add(new SportDurationModel(i));
        }
        return list;
    }

    @SuppressLint("InflateParams")
    private void initDialog() {
        initWindowSize(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_sports_history, null, false);
        // The layout is shared with the record picker; durations need no loading indicator.
        View loading = root.findViewById(R.id.sportshistory_loading_pb);
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        initPicker(root);
        ButterKnife.bind(this, root);

        dialog = new CustomDialog.Builder(context)
                .setDimAmount(0.5f)
                .setWidth(width)
                .setHeight(height)
                .setThemeResId(R.style.dialog_style)
                .setAnimResId(R.style.datetime_dialog_anim)
                .setContentView(root)
                .build();

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.init();
    }

    private void initPickerConfig() {
        pickerConfig = new PickerOptions(2);
        pickerConfig.lineSpacingMultiplier = 3.0f;
        pickerConfig.textColorCenter = 0xFF61596E;
        pickerConfig.textColorOut = 0xFFBEBDC5;
        pickerConfig.dividerColor = 0xCBCBCBFF;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @OnClick(R.id.sportshistory_complete_tv)
    public void onViewClicked() {
        if (selectListener != null) {
            int index = picker.getCurrentItems()[0];
            if (index < 0) {
                index = 0;
            }
            if (index < durations.size()) {
                selectListener.onDurationSelect(durations.get(index), index);
            } else {
                selectListener.onDurationSelect(null, index);
            }
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setOnDurationSelectListener(OnDurationSelectListener listener) {
        this.selectListener = listener;
    }

    private void initWindowSize(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            DisplayMetrics metric = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(metric);
            width = metric.widthPixels;
            height = Math.round(metric.heightPixels * 0.45f);
        }
    }

    private void initPicker(View root) {
        LinearLayout layout = root.findViewById(R.id.optionspicker);
        layout.setBackgroundColor(pickerConfig.bgColorWheel);
        picker = new WheelOptions<>(layout, pickerConfig.isRestoreItem);
        picker.setTextContentSize(pickerConfig.textSizeContent);
        picker.setItemsVisible(pickerConfig.itemsVisibleCount);
        picker.setAlphaGradient(pickerConfig.isAlphaGradient);
        picker.setLabels(pickerConfig.label1, pickerConfig.label2, pickerConfig.label3);
        picker.setCyclic(pickerConfig.cyclic1, pickerConfig.cyclic2, pickerConfig.cyclic3);
        picker.setTypeface(pickerConfig.font);
        picker.setDividerColor(pickerConfig.dividerColor);
        picker.setDividerType(pickerConfig.dividerType);
        picker.setLineSpacingMultiplier(pickerConfig.lineSpacingMultiplier);
        picker.setTextColorOut(pickerConfig.textColorOut);
        picker.setTextColorCenter(pickerConfig.textColorCenter);
        picker.isCenterLabel(pickerConfig.isCenterLabel);
        picker.setPicker(durations, null, null);
        picker.setCurrentItems(0, 0, 0);
    }

    /**
     * 时长选择
     */
    public interface OnDurationSelectListener {
        void onDurationSelect(SportDurationModel model, int position);
    }
}
