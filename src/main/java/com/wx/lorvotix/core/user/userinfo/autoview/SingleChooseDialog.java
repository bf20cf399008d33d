/*
 * Bottom dialog that lists ItemOptionModel labels so the user can pick one. setItemList supplies
 * the options and the preselected one. Tapping a row only moves the highlight, and Confirm passes
 * the chosen option's index to the listener and closes. Cancel, back and an outside touch close
 * without reporting. onCreate sets the layout and then binds the views through initDataLines.
 */
package com.wx.lorvotix.core.user.userinfo.autoview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.DensityUtil;
import com.wx.lorvotix.weight.popmenu.MaxListView;

import java.util.List;

@Keep
public class SingleChooseDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public MaxListView lv_select;
    public List<ItemOptionModel> dataList;
    public MenuAdapter menuAdapter;
    public OnItemSelectListener onItemSelectListener;
    /**
     * The current choice. Row colours compare it by reference, and Confirm finds it with indexOf.
     */
    public ItemOptionModel choseOptionModel;

    public SingleChooseDialog(Context context) {
        super(context, R.style.dialog_style);
        this.context = context;
        // The adapter is built in the constructor so setItemList can notify it before the dialog
        // is first shown.
        menuAdapter = new MenuAdapter();
    }

    public void initDataLines() {
        lv_select = (MaxListView) findViewById(R.id.lv_select);
        findViewById(R.id.btnCancle).setOnClickListener(this);
        findViewById(R.id.btnConfirm).setOnClickListener(this);

        // Caps the list at 300 dp converted to pixels.
        lv_select.setListViewHeight(DensityUtil.dip2px(getContext(), 300));
        lv_select.setAdapter(menuAdapter);
        lv_select.setOnItemClickListener((parent, view, position, id) -> {
            // A tap only changes the local choice and redraws the rows. Nothing is reported until
            // Confirm.
            choseOptionModel = dataList.get(position);
            menuAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancle:
                dismiss();
                break;
            case R.id.btnConfirm:
                if (onItemSelectListener != null) {
                    // ItemOptionModel shows no equals override, so indexOf finds the chosen object
                    // by identity and gives -1 when nothing is chosen or the preselected object is
                    // not in the list.
                    onItemSelectListener.onItemSelect(dataList.indexOf(choseOptionModel));
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_value);
        // The dialog is full width, as tall as its content, anchored to the bottom and animated
        // with the menu style.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // initDataLines looks up views, so it has to run after setContentView.
        this.initDataLines();
    }

    public void setItemList(List<ItemOptionModel> dataList, ItemOptionModel choseOptionModel) {
        // The list is stored as given, and the preselected option is highlighted on the next
        // redraw.
        this.dataList = dataList;
        this.choseOptionModel = choseOptionModel;
        menuAdapter.notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int index);
    }

    @Keep
    public class MenuAdapter extends BaseAdapter {
        public class ViewHolder {
            public TextView textView;
        }

        @Override
        public int getCount() {
            // A null list shows no rows.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row inflates the layout and caches its TextView in the tag, and a recycled row
            // reuses that holder.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.view_set_value_dialog, null);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ItemOptionModel optionModel = dataList.get(position);
            viewHolder.textView.setText(optionModel.label);

            // The selected state matches by non-empty value through isSameOption, while the
            // colours below match by object identity.
            convertView.setSelected(optionModel.isSameOption(choseOptionModel));

            boolean sameOption = choseOptionModel == optionModel;
            // Both branches set the colours because a recycled row keeps whatever colours it had
            // before.
            if (sameOption) {
                convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.activity_bg_color));
                viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.common_text_color));
            } else {
                convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.common_white_color));
                viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.common_hint_text_color));
            }
            return convertView;
        }
    }
}
