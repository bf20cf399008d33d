/*
 * Shows a date field. bindData fills the label, the required marker and the date text. A tap on
 * the row opens a year-month-day selector whose pick is written into the text view. saveData
 * copies the displayed text into model.value. Between pick and save, the chosen date is held only
 * in the text view.
 */
package com.wx.lorvotix.core.user.userinfo.autoview.itemview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.weight.timeselector.TimeSelector;
import com.lorvotix.library.util.DateTimeUtils;

@SuppressLint("ViewConstructor")
public class DateItemView extends BaseItemView {

    @BindView(R.id.date_nonempty_tv)
    public TextView dateNonemptyTv;
    @BindView(R.id.date_name_tv)
    public TextView dateNameTv;
    @BindView(R.id.date_value_tv)
    public TextView dateValueTv;

    public DateItemView(@NonNull Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public void showMessage(String msg) {
        MyApplicationLike.getInstance().showToast(msg);
    }

    @Override
    public void bindData() {
        dateNameTv.setText(model.field_label);

        if (model.is_must == 1) {
            dateNonemptyTv.setVisibility(VISIBLE);
        } else {
            dateNonemptyTv.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(model.value)) {
            String value = model.value;
            if (value.contains(" ")) {
                // A stored value with a time part keeps only the text before the first space: 'A
                // B' is shown as 'A', so the next saveData stores only that part.
                value = model.value.split(" ")[0];
            }
            dateValueTv.setText(value);
        } else {
            if (!TextUtils.isEmpty(model.default_val)) {
                dateValueTv.setText(model.default_val);
            } else {
                dateValueTv.setHint(model.hint);
            }
        }
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.autoview_date_view, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    @Override
    public void saveData() {
        model.value = dateValueTv.getText().toString().trim();
    }

    @OnClick(R.id.date_container_rl)
    public void onViewClicked() {

        // The pick is formatted as year-month-day, and the cancel callback does nothing, so
        // cancelling keeps the old text. The two strings bound the selectable range.
        TimeSelector selector = new TimeSelector(getContext(), (result) ->
                dateValueTv.setText(DateTimeUtils.format(result, "yyyy-MM-dd")),
                () -> {
                }, "1917-01-01 00:00", "2080-12-31 23:59");
        selector.setIsLoop(false);
        selector.setMode(TimeSelector.MODE.YMD);
        selector.setTitle("请选择日期");
        selector.show();
    }

    /**
     * 设置
     */
    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        dateValueTv.setEnabled(editable);
    }
}
