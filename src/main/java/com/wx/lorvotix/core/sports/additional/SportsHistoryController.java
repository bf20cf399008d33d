/*
 * Shows a bottom dialog with a wheel picker of one day's sport records and passes the picked
 * record to a listener. The constructor builds the picker settings first, then sizes the window,
 * inflates the layout, creates the WheelOptions wheel, binds the views and wraps everything in a
 * CustomDialog. show loads the records for date from the server before the dialog appears. The
 * loaded list, with a placeholder entry put at its front, is kept in records and given to the
 * wheel. The complete button maps the wheel position back into records.
 */
package com.wx.lorvotix.core.sports.additional;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.additional.model.SportRecordModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.dialog.CustomDialog;
import com.lorvotix.library.util.DateTimeUtils;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.WheelOptions;

import java.util.Date;
import java.util.List;

/**
 * 运动记录选择弹窗，点击完成后回调所选的运动记录
 */
public class SportsHistoryController {
    /**
     * Created once in the constructor; show and onViewClicked check it for null before using it.
     */
    public CustomDialog dialog;
    /**
     * Settings for the wheel; option1 to option3 hold the positions that applySelection pushes
     * into the wheel.
     */
    public PickerOptions pickerConfig;

    /**
     * Dialog size in pixels from dialogSize: the full screen width and 45% of the screen height,
     * or 0 and 0 when there is no window manager.
     */
    public int width, height;
    /**
     * Wheel built over the optionspicker layout; setData and setLinkedData use it without a null
     * check, relying on the constructor having created it.
     */
    public WheelOptions<SportRecordModel> picker;

    public OnSportsSelectListener selectListener;
    /**
     * The same list object that the wheel shows, including the placeholder at index 0 added by
     * loadData, so wheel rows and list indexes line up.
     */
    public List<SportRecordModel> records;
    /**
     * Day whose records loadData requests; when it is null, loadData uses the current date and
     * stores it here.
     */
    public Date date;

    public Context context;
    @BindView(R.id.sportshistory_loading_pb)
    public ProgressBar sportshistoryLoadingPb;
    @BindView(R.id.optionspicker)
    public LinearLayout optionspicker;

    /**
     * initPickerConfig must run first, because initPicker inside initDialog reads pickerConfig to
     * style the wheel.
     */
    public SportsHistoryController(Context context) {
        this.context = context;

        initPickerConfig();
        initDialog();
    }

    @SuppressLint("InflateParams")
    private void initDialog() {
        initWindowSize(context);
        // Inflated with no parent because the dialog hosts the view; the wheel is created before
        // ButterKnife.bind, and both use the same optionspicker layout.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_sports_history, null, false);
        initPicker(root);
        ButterKnife.bind(this, root);

        dialog = buildDialog(context, root, width, height);
    }

    /**
     * The bottom dialog around the picker layout; SportsDurationController builds its dialog here too.
     */
    static CustomDialog buildDialog(Context context, View root, int width, int height) {
        // Dims the background by half and lets a back press or an outside tap cancel the dialog
        // before init is called.
        CustomDialog dialog = new CustomDialog.Builder(context)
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
        return dialog;
    }

    private void initPickerConfig() {
        pickerConfig = newPickerConfig();
    }

    static PickerOptions newPickerConfig() {
        // Sets wider line spacing and fixed centre, outer and divider colours; every other field
        // keeps the PickerOptions default, which newPicker then reads.
        PickerOptions pickerConfig = new PickerOptions(2);
        pickerConfig.lineSpacingMultiplier = 3.0f;
        pickerConfig.textColorCenter = 0xFF61596E;
        pickerConfig.textColorOut = 0xFFBEBDC5;
        pickerConfig.dividerColor = 0xFFCBCBCB;
        return pickerConfig;
    }

    /**
     * 从服务端加载所选日期的运动记录列表
     */
    private void loadData() {
        // The spinner replaces the wheel while the request runs, and both callbacks swap them
        // back.
        sportshistoryLoadingPb.setVisibility(View.VISIBLE);
        optionspicker.setVisibility(View.GONE);
        if (date == null) {
            date = new Date();
        }
        // The day is sent as a zero-padded year-month-day string.
        String dateString = DateTimeUtils.format(date, "yyyy-MM-dd");
        HttpRequester.request(HttpRequester.sportsApi().getSimpleSportsList(dateString), new ResponseCallback<List<SportRecordModel>>() {
            @Override
            public void onSuccess(List<SportRecordModel> data) {
                // Guards against views that the binding's unbind has set to null before the
                // response arrives.
                if (sportshistoryLoadingPb != null && optionspicker != null) {
                    sportshistoryLoadingPb.setVisibility(View.GONE);
                    optionspicker.setVisibility(View.VISIBLE);
                }
                // records is stored before the insert below, but it is the same list, so it also
                // gets the placeholder.
                SportsHistoryController.this.records = data;

                // 添加一条空的记录，没有数据
                if (data != null) {
                    SportRecordModel non = new SportRecordModel();
                    non.setNon(true);
                    // Index 0 becomes a placeholder marked non. For example, 3 server records give
                    // 4 wheel rows, and row 1 is the first real record.
                    data.add(0,non);
                }

                if (picker != null) {
                    // A null response reaches the wheel as null and leaves records null.
                    picker.setPicker(data, null, null);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure the wheel is shown again with whatever an earlier load left in it and
                // in records.
                if (sportshistoryLoadingPb != null && optionspicker != null) {
                    sportshistoryLoadingPb.setVisibility(View.GONE);
                    optionspicker.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void applySelection() {
        // 外部配置初始化滚动项
        if (picker != null) {
            // Does nothing while picker is null.
            picker.setCurrentItems(
                    pickerConfig.option1,
                    pickerConfig.option2,
                    pickerConfig.option3
            );
        }
    }

    public void show() {
        // Runs only when the dialog exists and is hidden. Each such show fetches the records for
        // date again; a call while the dialog is visible does nothing.
        if (dialog != null && !dialog.isShowing()) {
            loadData();
            dialog.show();
        }
    }

    @OnClick(R.id.sportshistory_complete_tv)
    public void onViewClicked() {
        if (selectListener != null) {
            // A negative wheel position is clamped to 0. If records is null or empty, or the index
            // is past its end, the listener gets null. For example, 4 records and position 2 give
            // records.get(2), the second real record.
            int[] selected = picker.getCurrentItems();
            int index = selected[0];
            if (index < 0) {
                index = 0;
            }
            if (records != null && !records.isEmpty() && index < records.size()) {
                selectListener.onSelect(records.get(index));
            } else {
                selectListener.onSelect(null);
            }
        }

        // The dialog closes after every tap, even when no listener is set.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setOnSportsSelectListener(OnSportsSelectListener listener) {
        this.selectListener = listener;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Each overload stores one, two or three wheel positions in pickerConfig and applies them at
     * once; the options it doesn't set keep their earlier values.
     */
    public void setSelectedPosition(int selectedIndex1) {
        pickerConfig.option1 = selectedIndex1;
        applySelection();
    }

    public void setSelectedPosition(int selectedIndex1, int selectedIndex2) {
        pickerConfig.option1 = selectedIndex1;
        pickerConfig.option2 = selectedIndex2;
        applySelection();
    }

    public void setSelectedPosition(int selectedIndex1, int selectedIndex2, int selectedIndex3) {
        pickerConfig.option1 = selectedIndex1;
        pickerConfig.option2 = selectedIndex2;
        pickerConfig.option3 = selectedIndex3;
        applySelection();
    }

    /**
     * Passes only the first-level list, with no linked second or third column.
     */
    public void setData(List<SportRecordModel> list) {
        setLinkedData(list, null, null);
    }

    public void setData(List<SportRecordModel> list, List<List<SportRecordModel>> cities) {
        setLinkedData(list, cities, null);
    }

    public void setData(List<SportRecordModel> list, List<SportRecordModel> cities, List<SportRecordModel> counties) {
        // With linkage off, the three lists are independent columns instead of child lists chosen
        // by the first column's position.
        picker.setLinkage(false);
        picker.setNPicker(list, cities, counties);
        applySelection();
    }

    /**
     * 刷新数据源
     * 指定数据
     */
    public void setLinkedData(List<SportRecordModel> list, List<List<SportRecordModel>> list2, List<List<List<SportRecordModel>>> list3) {
        // Changes what the wheel shows but not records, so onViewClicked still indexes the last
        // loaded list.
        picker.setPicker(list, list2, list3);
        applySelection();
    }

    private void initWindowSize(Context context) {
        int[] size = dialogSize(context);
        width = size[0];
        height = size[1];
    }

    /**
     * {width, height} of the dialog, {0, 0} if there is no window manager.
     */
    static int[] dialogSize(Context context) {
        int[] size = new int[2];
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            DisplayMetrics metric = new DisplayMetrics();
            // For example, a 1080 by 1920 pixel display gives {1080, 864}, because 1920 × 0.45 =
            // 864.
            manager.getDefaultDisplay().getMetrics(metric);
            size[0] = metric.widthPixels;
            size[1] = Math.round(metric.heightPixels * 0.45f);
        }
        return size;
    }

    private void initPicker(View root) {
        picker = newPicker(root, pickerConfig);
    }

    static <T> WheelOptions<T> newPicker(View root, PickerOptions pickerConfig) {
        LinearLayout layout = root.findViewById(R.id.optionspicker);
        // Every wheel setting is copied from pickerConfig here, so later changes to pickerConfig
        // reach the wheel only through applySelection's three positions.
        layout.setBackgroundColor(pickerConfig.bgColorWheel);
        WheelOptions<T> picker = new WheelOptions<>(layout, pickerConfig.isRestoreItem);
        // The selection-change listener is attached only when one is configured.
        if (pickerConfig.optionsSelectChangeListener != null) {
            picker.setOptionsSelectChangeListener(pickerConfig.optionsSelectChangeListener);
        }
        picker.setTextContentSize(pickerConfig.textSizeContent);
        picker.setItemsVisible(pickerConfig.itemsVisibleCount);
        picker.setAlphaGradient(pickerConfig.isAlphaGradient);
        picker.setLabels(
                pickerConfig.label1,
                pickerConfig.label2,
                pickerConfig.label3
                          );
        picker.setTextXOffset(
                pickerConfig.x_offset_one,
                pickerConfig.x_offset_two,
                pickerConfig.x_offset_three
                         );
        picker.setCyclic(
                pickerConfig.cyclic1,
                pickerConfig.cyclic2,
                pickerConfig.cyclic3
                        );
        picker.setTypeface(pickerConfig.font);
        picker.setDividerColor(pickerConfig.dividerColor);
        picker.setDividerType(pickerConfig.dividerType);
        picker.setLineSpacingMultiplier(pickerConfig.lineSpacingMultiplier);
        picker.setTextColorOut(pickerConfig.textColorOut);
        picker.setTextColorCenter(pickerConfig.textColorCenter);
        picker.isCenterLabel(pickerConfig.isCenterLabel);
        return picker;
    }

    /**
     * 运动记录选择
     */
    public interface OnSportsSelectListener {
        /**
         * selected can be the placeholder record with non set, or null when no record matches the
         * wheel position.
         */
        void onSelect(SportRecordModel selected);
    }
}
