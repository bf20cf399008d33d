/*
 * List adapter for a popup that chooses a sport type. Each row shows the type's name with an icon
 * above it. Rows marked in selectedStates use the highlighted icon and orange-red text, other rows
 * the normal icon and white text. A tap dismisses the popup and reports the chosen type together
 * with the page type and the two TextViews given to the constructor. setSelectedPosition rewrites
 * selectedStates for the rows, and onDataBind reads it each time a row is bound.
 */
package com.wx.lorvotix.core.sports.sport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.sport.model.SportTypeModel;
import com.lorvotix.library.adapter.BaseListAdapter;

import app.sports.switchtype.SportTypeSwitchPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运动类型切换 adapter
 */

public class SportsSwitchTypeAdapter extends BaseListAdapter<SportsSwitchTypeAdapter.SportsSwitchTypeViewHolder, SportTypeModel> {

    public TextView tvNickname;
    public TextView secondTextView;
    public int pageType;
    public PopupWindow popupWindow;
    /**
     * Keyed by adapter position. A position with no entry counts as unselected.
     */
    public Map<Integer, Boolean> selectedStates = new HashMap<>();
    public SportTypeSwitchPopup.OnSportTypeSelectListener typeSelectListener;

    /**
     * The two TextViews and pageType are not used by the adapter itself; they are passed back
     * unchanged to the select listener.
     */
    public SportsSwitchTypeAdapter(@NonNull Context context,PopupWindow popupWindow, SportTypeSwitchPopup.OnSportTypeSelectListener typeSelectListener,TextView tvNickname, TextView secondTextView, int pageType, @NonNull List<SportTypeModel> list) {
        super(context, list);
        this.typeSelectListener = typeSelectListener;
        this.tvNickname = tvNickname;
        this.secondTextView = secondTextView;
        this.popupWindow = popupWindow;
        this.pageType = pageType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sports_list_item_sportstype;
    }

    @NonNull
    @Override
    public SportsSwitchTypeViewHolder onNewViewHolder() {
        return new SportsSwitchTypeViewHolder();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onDataBind(@NonNull SportsSwitchTypeViewHolder holder, int position) {
        SportTypeModel data = getItem(position);
        holder.tvSportstype.setText(data.name);

        TextView mTextView = holder.tvSportstype;
        // A missing entry gives null, which the check treats the same as false.
        Boolean selected = selectedStates.get(position);
        if (selected != null && selected) {
            Drawable dra= context.getResources().getDrawable(data.image_c);
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable's own
            // minimum size is used.
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            mTextView.setTextColor(context.getResources().getColor(R.color.app_color_f85b46));
            mTextView.setCompoundDrawables(null, dra, null, null);
        } else {
            Drawable dra= context.getResources().getDrawable(data.image_n);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            mTextView.setTextColor(context.getResources().getColor(R.color.app_color_ffffff));
            mTextView.setCompoundDrawables(null, dra, null, null);
        }

        // Storing the position in the tag lets the shared click lambda look up the item for
        // whichever row was recycled into this view.
        holder.tvSportstype.setTag(position);
        holder.tvSportstype.setOnClickListener(v -> {
            if (typeSelectListener != null) {
                SportTypeModel bean = this.getItem((Integer) v.getTag());
                // The popup is dismissed before the listener runs, and nothing happens on tap when
                // no listener was supplied.
                popupWindow.dismiss();
                typeSelectListener.onSportTypeSelect(pageType, bean.type, tvNickname, secondTextView);
            }
        });
    }

    /**
     * Rewrites an entry for each index in dataList. Example with three items: position 1 gives 0
     * false, 1 true, 2 false. Position -1, or any index outside the list, leaves all of them
     * false. Rows show the new state when they are next bound.
     */
    public void setSelectedPosition(int position) {
        for (int i = 0;i < dataList.size();i++) {
            if (position == -1) {
                selectedStates.put(i, false);
            }else{
                if (position == i) {
                    selectedStates.put(i, true);
                } else {
                    selectedStates.put(i, false);
                }
            }
        }
    }

    /**
     * Fields are filled by the generated ViewBinding when the row view is bound.
     */
    public static class SportsSwitchTypeViewHolder {
        @BindView(R.id.tv_sportstype)
        public TextView tvSportstype;
    }
}
