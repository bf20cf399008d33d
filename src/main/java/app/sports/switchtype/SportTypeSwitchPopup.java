/*
 * Builds a full-screen grid of the data metrics a sport screen can show, such as distance,
 * duration, pace and heart rate, so the user can pick one. The constructor fills the metric list
 * first. The step-based entries are added only for sports other than type 3 and only on devices
 * with a step sensor. It then inflates the views and sets up the inner PopupWindow. Each show call
 * sets the heading text and builds a fresh grid adapter. That adapter gets the inner window, the
 * listener, the target views, the mode and the list. The call then preselects the cell for the
 * given metric type and centres the window.
 */
package app.sports.switchtype;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.sport.SportsSwitchTypeAdapter;
import com.wx.lorvotix.core.sports.sport.model.SportTypeModel;

import app.sports.switchtype.util.SportsUtils;

import java.util.ArrayList;
import java.util.List;

public class SportTypeSwitchPopup extends PopupWindow {

    public Context context = null;

    /**
     * The window actually shown; it is handed to each adapter along with the listener.
     */
    public PopupWindow popupWindow = null;
    public OnSportTypeSelectListener itemSelectListener = null;

    public ImageButton backButton;
    public TextView typeDataView;
    public View rootView;
    public GridView sportsGridView;

    public TextView valueView, anchorView;
    /**
     * The last values passed to a show method; initialPosition holds a metric type, which
     * positionOfType converts into a grid index.
     */
    public int displayMode, initialPosition;
    public List<SportTypeModel> sportTypes;

    /**
     * Always replaced by the constructor argument; the value 3 leaves out the step-based entries.
     */
    public int sportsType = 1;

    /**
     * The context must be an Activity, because initViews casts it. The list is loaded before the
     * views are built.
     */
    public SportTypeSwitchPopup(Context context, int sportsType) {
        this.context = context;
        sportTypes = new ArrayList<>();
        this.sportsType = sportsType;
        this.loadSportTypes();
        initViews();
    }

    public static PopupWindow getPopupWindow(SportTypeSwitchPopup instance) {
        return instance.popupWindow;
    }

    private void initViews() {
        this.rootView = LayoutInflater.from(context).inflate(R.layout.sports_dialog_switch_sportstype, null);

        this.backButton = (ImageButton) rootView.findViewById(R.id.nav_back_iv);

        LinearLayout rootLayout = (LinearLayout) rootView.findViewById(R.id.ll_view);
        typeDataView = (TextView) rootView.findViewById(R.id.tv_typedata);
        sportsGridView = (GridView) rootView.findViewById(R.id.sportstype_girdview);

        // Must run after typeDataView is looked up, because it sets that view's font.
        applyFont();

        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//此处指定宽度与高度
        Activity activity = (Activity) context;
        // Disabling clipping lets the MATCH_PARENT window extend past the normal screen limits.
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);//可以获取焦点而且PopUpWindow会变为焦点
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A tap on any part of the background that no child consumes closes the window.
        rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        backButton.setOnClickListener(view -> popupWindow.dismiss());

        rootLayout.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed here; every other key returns false and is handled as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 监听到back键，pop消失
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    private void applyFont() {
        Typeface iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/beabas.ttf");
        typeDataView.setTypeface(iconTypeface);
    }

    public void setOnItemSelectListener(OnSportTypeSelectListener listener) {
        this.itemSelectListener = listener;
    }

    /**
     * Each metric has a fixed type number from 0 to 11 and is added in type order, so grid
     * positions equal types until the step entries are left out.
     */
    private void loadSportTypes() {

        this.sportTypes = new ArrayList<>();

        this.sportTypes.add(new SportTypeModel("距离", R.drawable.v3_paobu_juli_icon_n, R.drawable.v3_paobu_juli_icon, 0));
        this.sportTypes.add(new SportTypeModel("时长", R.drawable.v3_paobu_shichang_icon_n, R.drawable.v3_paobu_shichang_icon, 1));
        this.sportTypes.add(new SportTypeModel("卡路里", R.drawable.v3_paobu_kaluli_icon_n, R.drawable.v3_paobu_kaluli_icon, 2));
        this.sportTypes.add(new SportTypeModel("配速", R.drawable.v3_paobu_peisu_icon_n, R.drawable.v3_paobu_peisu_icon, 3));
        this.sportTypes.add(new SportTypeModel("平均配速", R.drawable.v3_paobu_pinjunpeisu_icon_n, R.drawable.v3_paobu_pinjunpeisu_icon, 4));
        this.sportTypes.add(new SportTypeModel("实时速度", R.drawable.v3_paobu_sudu_icon_n, R.drawable.v3_paobu_sudu_icon, 5));
        this.sportTypes.add(new SportTypeModel("平均速度", R.drawable.v3_paobu_pinjunpeisu_icon_n, R.drawable.v3_paobu_pinjunpeisu_icon, 6));
        this.sportTypes.add(new SportTypeModel("海拔", R.drawable.v3_paobu_haiba_icon_n, R.drawable.v3_paobu_haiba_icon, 7));
        this.sportTypes.add(new SportTypeModel("爬升", R.drawable.v3_paobu_papo_icon_n, R.drawable.v3_paobu_papo_icon, 8));

        // When sportsType is 3 or there is no step sensor, the list has 10 entries and heart rate,
        // type 11, sits at position 9.
        if ((sportsType != 3) && SportsUtils.hasStepSensor(context)) {
            this.sportTypes.add(new SportTypeModel("步频", R.drawable.v3_paobu_bupin_icon_n, R.drawable.v3_paobu_bupin_icon, 9));
            this.sportTypes.add(new SportTypeModel("步数", R.drawable.v3_paobu_bushu_icon_n, R.drawable.v3_paobu_bushu_icon, 10));
        }

        this.sportTypes.add(new SportTypeModel("心率", R.drawable.v3_paobu_xinlv_icon_n, R.drawable.v3_paobu_xinlv_icon, 11));
    }

    /**
     * Replaces the whole list, including the step-sensor filtering; it takes effect at the next
     * show call, where the adapter is built.
     */
    public void setSportTypes(@NonNull List<SportTypeModel> sportTypes) {
        this.sportTypes = sportTypes;
    }

    /**
     * The listener is captured into the adapter here, so setOnItemSelectListener must be called
     * before this method.
     */
    public void showAtAnchor(String type, TextView aValueView, TextView anchorView, final int displayMode, final int initialPosition) {
        typeDataView.setText(type);
        this.valueView = aValueView;
        this.anchorView = anchorView;
        this.displayMode = displayMode;
        this.initialPosition = initialPosition;

        // @NonNull is only an annotation, so a null list still reaches this point; an empty list
        // shows an empty grid.
        if (this.sportTypes == null) {
            sportTypes = new ArrayList<>();
        }
        SportsSwitchTypeAdapter switchTypeAdapter = new SportsSwitchTypeAdapter(
                context, this.popupWindow, this.itemSelectListener, valueView, anchorView, displayMode, this.sportTypes);

        switchTypeAdapter.setSelectedPosition(positionOfType(this.initialPosition));
        sportsGridView.setAdapter(switchTypeAdapter);

        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    /**
     * Does not update valueView or anchorView. The adapter gets the ones stored by an earlier
     * showAtAnchor call, or null if there was none.
     */
    public void showAtView(View parentView, String type, final int displayMode, final int initialPosition) {
        typeDataView.setText(type);
        this.displayMode = displayMode;
        this.initialPosition = initialPosition;

        if (this.sportTypes == null) {
            this.sportTypes = new ArrayList<>();
        }

        SportsSwitchTypeAdapter switchTypeAdapter = new SportsSwitchTypeAdapter(
                this.context, this.popupWindow, this.itemSelectListener, valueView, anchorView, displayMode, this.sportTypes);

        switchTypeAdapter.setSelectedPosition(positionOfType(this.initialPosition));
        sportsGridView.setAdapter(switchTypeAdapter);

        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }


    /**
     * Callers pass the metric type of the slot; the grid is indexed by position, which differs
     * from the type once the step items are left out.
     */
    private int positionOfType(int type) {
        for (int i = 0; i < sportTypes.size(); i++) {
            if (sportTypes.get(i).type == type) {
                return i;
            }
        }
        // Returns -1 when the type is not in the list, for example 9 or 10 without the step
        // entries; the -1 is then passed on as the selected position.
        return -1;
    }

    public interface OnSportTypeSelectListener {
        /**
         * _mode and _type carry the chosen display mode and metric type, along with the value and
         * anchor views being switched.
         */
        void onSportTypeSelect(int _mode, int _type, TextView aValueView, TextView anchorView);
    }
}
