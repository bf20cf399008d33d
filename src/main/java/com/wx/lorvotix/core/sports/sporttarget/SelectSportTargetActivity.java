/*
 * An activity that lets the user pick a numeric goal for a sport from a swipeable list.
 * createIntent packs the sport type, target type, the candidate lists and a preselected position;
 * onCreate binds views, initialize reads those extras and installs listeners, then
 * refreshTargetList loads the list for the current target type into the ViewPager. Swiping updates
 * selectedPosition and writes the value into sportTarget; the radio buttons switch target type and
 * rebuild the pages. tv_sub returns the target type and position as the result, tv_nodata returns
 * ziyou with position -1, and the close controls finish without setting a result.
 */
package com.wx.lorvotix.core.sports.sporttarget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.core.sports.ZoomOutTwoPageTransformer;

import app.sport.metric.TargetType;
import app.sport.metric.SportType;

import java.util.ArrayList;
import java.util.List;

public class SelectSportTargetActivity extends BaseActivity {

    /**
     * SPORT_TARGET_KEY and SELECTED_POSITION_KEY are used both for the launch extras and for the
     * result extras.
     */
    public static final String SPORT_TYPE_KEY = "key_sport_type";
    public static final String SPORT_TARGET_KEY = "key_sport_target";
    public static final String SPORT_ALL_TARGET_KEY = "key_sport_all_target";
    public static final String SELECTED_POSITION_KEY = "key_sport_selected_position";

    @BindView(R.id.imagehide)
    public ImageView imagehide;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.rbtnSelectdist)
    public RadioButton rbtnSelectdist;
    @BindView(R.id.rbtnSelectqk)
    public RadioButton rbtnSelectqk;
    @BindView(R.id.rbtnSelecttime)
    public RadioButton rbtnSelecttime;
    @BindView(R.id.tv_sub)
    public TextView tv_sub;
    @BindView(R.id.tv_selectdata)
    public TextView tv_selectdata;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tv_nodata)
    public TextView tv_nodata;

    public SportTargetsPageAdapter pageAdapter;

    public AllSportTargetModel allTargetModel;
    public SportType sportType;
    public TargetType sportTarget;
    public List<Integer> targetList = new ArrayList<>();
    /**
     * -1 means no selection; setAdapterData replaces any out-of-range value with the middle page.
     */
    public int selectedPosition = -1;

    /**
     * The sport type and target type are passed as Serializable extras and the model as a
     * Parcelable, matching the getters used in initialize.
     */
    public static Intent createIntent(Context context, SportType sportType,
                                      TargetType sportTarget, AllSportTargetModel allTargetModel, int selectedPosition) {
        Intent intent = new Intent(context, SelectSportTargetActivity.class);
        intent.putExtra(SPORT_TYPE_KEY, sportType); //运动类型
        intent.putExtra(SPORT_TARGET_KEY, sportTarget); //运动目标类型
        intent.putExtra(SPORT_ALL_TARGET_KEY, allTargetModel); //传进用来展示的目标数组
        intent.putExtra(SELECTED_POSITION_KEY, selectedPosition); //选中的目标位置
        return intent;
    }

    @Override
    public void initialize() {
        // All three objects must be supplied: refreshTargetList and updateTipText switch on the
        // enums, and refreshTargetList reads the model's lists.
        allTargetModel = getIntent().getParcelableExtra(SPORT_ALL_TARGET_KEY);
        sportType = (SportType) getIntent().getSerializableExtra(SPORT_TYPE_KEY);
        sportTarget = (TargetType) getIntent().getSerializableExtra(SPORT_TARGET_KEY);
        selectedPosition = getIntent().getIntExtra(SELECTED_POSITION_KEY, -1);
        targetList = new ArrayList<>();

        viewPager.setPageTransformer(true, new ZoomOutTwoPageTransformer());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                //view_pager 选中的字段
                Integer target = targetList.get(position);
                // The chosen value is written into the sportTarget object itself, so it travels
                // with that object in the result.
                sportTarget.setTarget(target);
                selectedPosition = position;
                tv_selectdata.setText(String.valueOf(target));
            }
        });
        //view_pager 父布局触摸事件
        findViewById(R.id.ll_viewpager).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //拦截事件，分发给viewPager
                return viewPager.dispatchTouchEvent(motionEvent);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_select_goal);
        ButterKnife.bind(this);

        // initialize reads the extras that refreshTargetList switches on, so it must run first.
        initialize();
        // Also sets the tip text and radio states through setAdapterData.
        refreshTargetList();
    }

    //初始化 展示的目标数据
    private void refreshTargetList() {
        // Cleared first so switching target type does not mix values from two lists; an unmatched
        // type leaves the list empty.
        targetList.clear();
        switch (sportTarget) {
            case juli:
            case ziyou:
                // Distance and free mode share the distance list; addAll throws if the model's
                // list is null.
                targetList.addAll(allTargetModel.getDistance_list());
                break;
            case shicahng:
                targetList.addAll(allTargetModel.getTime_list());
                break;
            case kaluli:
                targetList.addAll(allTargetModel.getCalorie_list());
                break;
            default:
        }
        setAdapterData();
    }

    private void setAdapterData() {
        // Asks the pager to keep every page alive; ViewPager raises limits below 1 to 1, so an
        // empty list still works.
        viewPager.setOffscreenPageLimit(targetList.size());
        // A new adapter is built on every refresh, so the pages always reflect the current
        // targetList.
        pageAdapter = new SportTargetsPageAdapter(this);
        pageAdapter.addItems(targetList);
        viewPager.setAdapter(pageAdapter);

        //数据展示到第中点
        int middlePosition = targetList.size() / 2;
        // A previous selection is kept when it fits the new list; for example, with 5 items and
        // selectedPosition -1 the pager opens at 5 / 2 = 2, and after switching to a 3-item list a
        // stored position of 4 falls back to 1.
        if (selectedPosition >= 0 && selectedPosition < targetList.size()) {
            viewPager.setCurrentItem(selectedPosition);
        } else {
            selectedPosition = middlePosition;
            viewPager.setCurrentItem(middlePosition);
        }
        // An empty list shows empty text instead of calling get on it.
        tv_selectdata.setText(targetList.isEmpty() ? "" : String.valueOf(targetList.get(selectedPosition)));
        updateTipText();
    }

    @SuppressLint("SetTextI18n")
    private void updateTipText() {
        String sportName;
        // Maps the sport type to the name used in the tip; unmatched types fall back to a generic
        // word.
        switch (sportType) {
            case tubu:
                sportName = "徒步";
                break;
            case qixing:
                sportName = "骑行";
                break;
            case paobu:
                sportName = "跑步";
                break;
            default:
                sportName = "运动";
        }

        // Checks exactly one radio button to match the target type, so the radio state agrees with
        // the list being shown; unmatched types leave both unchanged.
        switch (sportTarget) {
            case juli:
            case ziyou:
                tv_tip.setText("请设置您的" + sportName + "距离（KM）");
                rbtnSelectdist.setChecked(true);
                rbtnSelecttime.setChecked(false);
                rbtnSelectqk.setChecked(false);
                break;
            case shicahng:
                tv_tip.setText("请设置您的" + sportName + "时长（MIN）");
                rbtnSelectdist.setChecked(false);
                rbtnSelecttime.setChecked(true);
                rbtnSelectqk.setChecked(false);
                break;
            case kaluli:
                tv_tip.setText("请设置您消耗的卡路里（KCAL）");
                rbtnSelectdist.setChecked(false);
                rbtnSelecttime.setChecked(false);
                rbtnSelectqk.setChecked(true);
                break;
            default:
        }
    }

    /**
     * One handler serves all these ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.imagehide, R.id.tv_sub, R.id.tv_nodata, R.id.rbtnSelectdist, R.id.rbtnSelectqk, R.id.rbtnSelecttime, R.id.view_top})
    public void viewOnClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Each radio button sets a fresh target type and rebuilds the list, keeping
            // selectedPosition if it is still in range.
            case R.id.rbtnSelectdist:
                sportTarget = TargetType.juli;
                refreshTargetList();
                break;
            case R.id.rbtnSelecttime:
                sportTarget = TargetType.shicahng;
                refreshTargetList();
                break;
            case R.id.rbtnSelectqk:
                sportTarget = TargetType.kaluli;
                refreshTargetList();
                break;
            // Finishing without setResult leaves the caller with RESULT_CANCELED.
            case R.id.imagehide:
            case R.id.view_top:
                finish();
                overridePendingTransition(R.anim.push_bottom_in, R.anim.photo_dialog_out_anim);
                break;
            case R.id.tv_sub:
                // The result carries the sportTarget object, including any value written by
                // onPageSelected, together with the page position.
                intent.putExtra(SPORT_TARGET_KEY, sportTarget);
                intent.putExtra(SELECTED_POSITION_KEY, selectedPosition);
                // The result is set before closing so it is delivered with the activity's finish.
                setResult(RESULT_OK, intent);
                onBackPressed();
                overridePendingTransition(R.anim.push_bottom_in, R.anim.photo_dialog_out_anim);
                break;
            case R.id.tv_nodata:
                // Returns free mode with position -1, meaning no preset value was chosen.
                intent.putExtra(SPORT_TARGET_KEY, TargetType.ziyou);
                intent.putExtra(SELECTED_POSITION_KEY, -1);
                setResult(RESULT_OK, intent);
                onBackPressed();
                overridePendingTransition(R.anim.push_bottom_in, R.anim.photo_dialog_out_anim);
                break;
            default:
        }
    }
}
