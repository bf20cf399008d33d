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

import e.g.a.d.a_2;
import e.g.a.g.d_2;

import java.util.Date;
import java.util.List;

/**
 * 运动记录选择弹窗，点击完成后回调所选的运动记录
 */
public class SportsHistoryController {
    public CustomDialog dialog;
    public a_2 pickerConfig;

    public int width, height;
    public d_2<SportRecordModel> picker;

    public OnSportsSelectListener selectListener;
    public List<SportRecordModel> records;
    public Date date;

    public Context context;
    @BindView(R.id.sportshistory_loading_pb)
    public ProgressBar sportshistoryLoadingPb;
    @BindView(R.id.optionspicker)
    public LinearLayout optionspicker;

    /**
     * The picker config must be built before initDialog, since initPicker reads it while creating
     * the picker.
     */
    public SportsHistoryController(Context context) {
        this.context = context;

        initPickerConfig();
        initDialog();
    }

    @SuppressLint("InflateParams")
    private void initDialog() {
        // Sets width and height before the builder reads them. If there is no window manager, both
        // stay 0.
        initWindowSize(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_sports_history, null, false);
        initPicker(root);
        // Binding runs after initPicker, on the same root, so the bound optionspicker is the
        // layout the picker was built on.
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

    /**
     * Only these four config values are changed from their defaults.
     */
    private void initPickerConfig() {
        pickerConfig = new a_2(2);
        pickerConfig.g0 = 3.0f;
        pickerConfig.d0 = 0xFF61596E;
        pickerConfig.c0 = 0xFFBEBDC5;
        pickerConfig.e0 = 0xCBCBCBFF;
    }

    /**
     * 从服务端加载所选日期的运动记录列表
     */
    private void loadData() {
        // The progress bar shows and the picker hides until the request returns. Either callback
        // swaps them back.
        sportshistoryLoadingPb.setVisibility(View.VISIBLE);
        optionspicker.setVisibility(View.GONE);
        // With no date set, today's records are loaded. The date is kept for later calls to show.
        if (date == null) {
            date = new Date();
        }
        String dateString = DateTimeUtils.format(date, "yyyy-MM-dd");
        HttpRequester.request(HttpRequester.sportsApi().getSimpleSportsList(dateString), new ResponseCallback<List<SportRecordModel>>() {
            @Override
            public void onSuccess(List<SportRecordModel> data) {
                // The null check covers a callback that arrives after unbind has cleared these
                // views.
                if (sportshistoryLoadingPb != null && optionspicker != null) {
                    sportshistoryLoadingPb.setVisibility(View.GONE);
                    optionspicker.setVisibility(View.VISIBLE);
                }
                // records and the picker share this list. Position 0 is therefore the placeholder,
                // and position n is the server's record n-1.
                SportsHistoryController.this.records = data;

                // 添加一条空的记录，没有数据
                if (data != null) {
                    // A null response adds no placeholder and leaves records null, so
                    // onViewClicked reports null.
                    SportRecordModel non = new SportRecordModel();
                    non.setNon(true);
                    data.add(0,non);
                }

                if (picker != null) {
                    picker.b(data, null, null);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure, records and the picker keep their previous data.
                if (sportshistoryLoadingPb != null && optionspicker != null) {
                    sportshistoryLoadingPb.setVisibility(View.GONE);
                    optionspicker.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Called after every setData so the stored positions are applied to the new data.
     */
    private void applySelection() {
        // 外部配置初始化滚动项
        if (picker != null) {
            picker.a(
                    pickerConfig.j,
                    pickerConfig.k,
                    pickerConfig.l
            );
        }
    }

    public void show() {
        // Data is reloaded each time the dialog opens. A call while it is already showing does
        // nothing, so requests don't stack.
        if (dialog != null && !dialog.isShowing()) {
            loadData();
            dialog.show();
        }
    }

    @OnClick(R.id.sportshistory_complete_tv)
    public void onViewClicked() {
        // picker is read only when a listener is set. The dialog is dismissed either way.
        if (selectListener != null) {
            int[] selected = picker.a();
            // Only the first entry of the returned array is used, and a negative value is clamped
            // to 0.
            int index = selected[0];
            if (index < 0) {
                index = 0;
            }
            // Null or empty records, or an index past the end, yield onSelect(null).
            if (records != null && !records.isEmpty() && index < records.size()) {
                selectListener.onSelect(records.get(index));
            } else {
                selectListener.onSelect(null);
            }
        }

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

    public void setSelectedPosition(int selectedIndex1) {
        // Positions go into pickerConfig first so that applySelection reads the new values.
        pickerConfig.j = selectedIndex1;
        applySelection();
    }

    public void setSelectedPosition(int selectedIndex1, int selectedIndex2) {
        pickerConfig.j = selectedIndex1;
        pickerConfig.k = selectedIndex2;
        applySelection();
    }

    public void setSelectedPosition(int selectedIndex1, int selectedIndex2, int selectedIndex3) {
        pickerConfig.j = selectedIndex1;
        pickerConfig.k = selectedIndex2;
        pickerConfig.l = selectedIndex3;
        applySelection();
    }

    public void setData(List<SportRecordModel> list) {
        setData2(list, null, null);
    }

    public void setData(List<SportRecordModel> list, List<List<SportRecordModel>> cities) {
        setData2(list, cities, null);
    }

    public void setData(List<SportRecordModel> list, List<SportRecordModel> cities, List<SportRecordModel> counties) {
        picker.d(false);
        picker.a(list, cities, counties);
        applySelection();
    }

    /**
     * 刷新数据源
     * 指定数据
     */
    public void setData2(List<SportRecordModel> list, List<List<SportRecordModel>> list2, List<List<List<SportRecordModel>>> list3) {
        picker.b(list, list2, list3);
        applySelection();
    }

    private void initWindowSize(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            DisplayMetrics metric = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(metric);
            width = metric.widthPixels;
            // Full screen width and 45% of the height. For example, a 2340 px tall screen gives
            // round(1053.0) = 1053 px.
            height = Math.round(metric.heightPixels * 0.45f);
        }
    }

    /**
     * Copies the config onto the picker once, at construction. Later config changes other than j,
     * k and l are not reapplied.
     */
    private void initPicker(View root) {
        LinearLayout layout = root.findViewById(R.id.optionspicker);
        layout.setBackgroundColor(pickerConfig.X);
        picker = new d_2<>(layout, pickerConfig.s);
        if (pickerConfig.e != null) {
            picker.setOptionsSelectChangeListener(pickerConfig.e);
        }
        picker.e(pickerConfig.b0);
        picker.b(pickerConfig.m0);
        picker.b(pickerConfig.n0);
        picker.a(
                pickerConfig.g,
                pickerConfig.h,
                pickerConfig.i
                          );
        picker.b(
                pickerConfig.m,
                pickerConfig.n,
                pickerConfig.o
                         );
        picker.a(
                pickerConfig.p,
                pickerConfig.q,
                pickerConfig.r
                        );
        picker.a(pickerConfig.k0);
        picker.a(pickerConfig.e0);
        picker.a(pickerConfig.l0);
        picker.a(pickerConfig.g0);
        picker.d(pickerConfig.c0);
        picker.c(pickerConfig.d0);
        picker.a(pickerConfig.j0);
    }

    /**
     * 运动记录选择
     */
    public interface OnSportsSelectListener {
        void onSelect(SportRecordModel selected);
    }
}
