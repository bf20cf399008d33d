/*
 * Shows today's step count on a progress ring and the last week's steps as seven columns, and lets
 * the user share a screenshot of that area. onCreate binds the views and then calls initViews.
 * initViews sets the ring from lastStep, highlights today's weekday label and requests the week
 * from the server. adjustStepViewHeight and setupToolbarMenu run after that. The request callback
 * overwrites todayStep, updates the ring and fills the columns, and stepGoal is the one goal
 * shared by the ring and every column. Sharing shows a progress dialog, captures llShare on a
 * worker thread and hands the image path to the share helper back on the UI thread.
 */
package com.wx.lorvotix.core.sports;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.lorvotix.library.util.DateTimeUtils;

import app.share.ShareHelper;
import app.sports.switchtype.util.SportsUtils;
import app.support.lib.util.ViewCaptureUtils;

import java.util.List;

/**
 * 今日步数
 */
public class RememberStepActivity extends BaseSwipeBackActivity {
    @BindView(R.id.step_view)
    public MyCustomStepView myCustomStepView;

    /**
     * Root view that is captured as the shared image.
     */
    @BindView(R.id.ll_step_share)
    public LinearLayout llShare;
    /**
     * Container whose height adjustStepViewHeight rescales to the screen.
     */
    @BindView(R.id.ll_single)
    public LinearLayout llSingle;
    /**
     * Seven columns, filled in list order by setColumnData from indexes 0 through 6 of the weekly
     * list.
     */
    @BindView(R.id.column_one)
    public PColumn column_one;
    @BindView(R.id.column_two)
    public PColumn column_two;
    @BindView(R.id.column_three)
    public PColumn column_three;
    @BindView(R.id.column_fore)
    public PColumn column_four;
    @BindView(R.id.column_five)
    public PColumn column_five;
    @BindView(R.id.column_six)
    public PColumn column_six;
    @BindView(R.id.column_seven)
    public PColumn column_seven;

    /**
     * Visible only when the device reports no step sensor.
     */
    @BindView(R.id.tvHint)
    public TextView tvHint;
    @BindView(R.id.tv_date_one)
    public TextView tv_date_one;
    @BindView(R.id.tv_date_two)
    public TextView tv_date_two;
    @BindView(R.id.tv_date_three)
    public TextView tv_date_three;
    @BindView(R.id.tv_date_fore)
    public TextView tv_date_fore;
    @BindView(R.id.tv_date_five)
    public TextView tv_date_five;
    @BindView(R.id.tv_date_six)
    public TextView tv_date_six;
    @BindView(R.id.tv_date_seven)
    public TextView tv_date_seven;

    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    public String shareImagePath;
    /**
     * Scale for the ring and for every column; nothing in this class changes it from 10000.
     */
    public int stepGoal = 10000;

    /**
     * Value the ring shows before the server replies; it is set to 0 when there is no step sensor,
     * and no other code here assigns it.
     */
    public int lastStep = 0;
    /**
     * Taken from the server's today value, but only after a reply whose week list is non-empty.
     */
    public int todayStep = 0;

    @Override
    public void initialize() {

    }

    private void initViews() {
        if (SportsUtils.hasStepSensor(this)) {
            tvHint.setVisibility(View.GONE);
        } else {
            lastStep = 0;
            tvHint.setVisibility(View.VISIBLE);
        }
        highlightToday();
        // The ring is set up before the request, so it shows lastStep until a reply arrives.
        setupStepView();

        loadWeekStep();
    }

    private void setupStepView() {
        myCustomStepView.setTodayStep(lastStep);
        myCustomStepView.setGoalStep(stepGoal);
    }

    private void loadWeekStep(){
        request(HttpRequester.sportsApi().getStepweek(), new ResponseCallback<WeekStepInfo>() {
            @Override
            public void onSuccess(WeekStepInfo content) {
                // A null reply or an empty week list leaves the ring at lastStep and the columns
                // untouched. The empty check also keeps list.get(0) in setColumnData from failing.
                if (content == null ||
                        content.getWeekList() == null ||
                        content.getWeekList().isEmpty()) {
                    return;
                }


                todayStep = content.getToday();
                //更新设置view画圈
                myCustomStepView.setStepsAndAnimate(todayStep, stepGoal);
                // Goal and current steps are also set directly, with the same values given to the
                // animated call.
                myCustomStepView.setGoalStep(stepGoal);
                myCustomStepView.setCurrentSteps(todayStep);

                // setColumnData fills only the columns that have an entry, so lists of one to
                // six entries leave the remaining columns at their layout defaults.
                setColumnData(content.getWeekList());
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure only the error message is shown, and the ring and columns keep what
                // they had.
                showMessage(throwable.getMessage());
            }
        });
    }

    /**
     * Scales a 450-pixel design height by the smaller of the width and height ratios against
     * 720x1080, so the stricter axis decides. On a 1080x2340 screen, xSize is 1.5, ySize is about
     * 2.17, size is 1.5 and the height is 675.
     */
    private void adjustStepViewHeight() {
        // 按720x1080的设计尺寸等比缩放高度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        final float xSize = dm.widthPixels / 720f;
        final float ySize = dm.heightPixels / 1080f;
        final float size = Math.min(xSize, ySize);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llSingle.getLayoutParams();
        params.height = Math.round(450f * size);
    }

    /**
     * Only the share item acts, but every menu click is reported as handled by returning true.
     */
    private void setupToolbarMenu() {
        commonNavView.getToolbar().setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.common_share) {
                // Share
                showProgressDialog();
                shareStepImage();
            }
            return true;
        });
    }

    /**
     * 今天的标识
     */
    private void highlightToday() {
        // All seven labels are reset to the plain grey style first, so only the label picked below
        // stands out.
        tv_date_one.setBackground(null);
        tv_date_one.setTextColor(getResources().getColor(R.color.app_color_a5a1b2));
        tv_date_two.setBackground(null);
        tv_date_two.setTextColor(getResources().getColor(R.color.app_color_a5a1b2));
        tv_date_three.setBackground(null);
        tv_date_three.setTextColor(getResources().getColor(R.color.app_color_a5a1b2));
        tv_date_fore.setBackground(null);
        tv_date_fore.setTextColor(getResources().getColor(R.color.app_color_a5a1b2));
        tv_date_five.setBackground(null);
        tv_date_five.setTextColor(getResources().getColor(R.color.app_color_a5a1b2));
        tv_date_six.setBackground(null);
        tv_date_six.setTextColor(getResources().getColor(R.color.app_color_a5a1b2));
        tv_date_seven.setBackground(null);
        tv_date_seven.setTextColor(getResources().getColor(R.color.app_color_a5a1b2));

        // The result is compared with Chinese weekday names. Monday through Sunday map to labels
        // one through seven, and any other string leaves every label plain.
        String weedDay = DateTimeUtils.formatWeek(System.currentTimeMillis());
        if (weedDay.equals("周一")) {
            tv_date_one.setBackground(getResources().getDrawable(R.drawable.bg_step_sate_8b8894));
            tv_date_one.setTextColor(getResources().getColor(R.color.app_color_ffffff));
        }else if(weedDay.equals("周二")){
            tv_date_two.setBackground(getResources().getDrawable(R.drawable.bg_step_sate_8b8894));
            tv_date_two.setTextColor(getResources().getColor(R.color.app_color_ffffff));
        }else if (weedDay.equals("周三")){
            tv_date_three.setBackground(getResources().getDrawable(R.drawable.bg_step_sate_8b8894));
            tv_date_three.setTextColor(getResources().getColor(R.color.app_color_ffffff));
        }else if (weedDay.equals("周四")){
            tv_date_fore.setBackground(getResources().getDrawable(R.drawable.bg_step_sate_8b8894));
            tv_date_fore.setTextColor(getResources().getColor(R.color.app_color_ffffff));
        }else if (weedDay.equals("周五")){
            tv_date_five.setBackground(getResources().getDrawable(R.drawable.bg_step_sate_8b8894));
            tv_date_five.setTextColor(getResources().getColor(R.color.app_color_ffffff));
        }else if (weedDay.equals("周六")){
            tv_date_six.setBackground(getResources().getDrawable(R.drawable.bg_step_sate_8b8894));
            tv_date_six.setTextColor(getResources().getColor(R.color.app_color_ffffff));
        }else if (weedDay.equals("周日")){
            tv_date_seven.setBackground(getResources().getDrawable(R.drawable.bg_step_sate_8b8894));
            tv_date_seven.setTextColor(getResources().getColor(R.color.app_color_ffffff));
        }
    }

    private void shareStepImage() {
        // The capture runs on a new thread so the UI thread is not held up. The dialog and the
        // share call go back through runOnUiThread.
        new Thread(() -> {
            shareImagePath = ViewCaptureUtils.captureView(llShare, RememberStepActivity.this);
            runOnUiThread(() -> {
                dismissProgressDialog();
                ShareHelper.shareImage(RememberStepActivity.this, shareImagePath);
            });
        }).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_today_step);
        // Binding must come before initViews, which reads the bound views.
        ButterKnife.bind(this);
        commonNavView.bindActivity(this);
        initViews();
        adjustStepViewHeight();
        setupToolbarMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the share menu; clicks on R.id.common_share are handled by the listener set in
        // setupToolbarMenu.
        getMenuInflater().inflate(R.menu.common_share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 设置数据
     */
    private void setColumnData(List<WeekList> list) {
        // Entry i goes to column i+1, with stepGoal as its scale. The first entry is read without
        // a size check because loadWeekStep returns early on an empty list, and entries past the
        // seventh are ignored.
        column_one.setData(list.get(0).getDay_step(), stepGoal);
        if (list.size() > 1) column_two.setData(list.get(1).getDay_step(), stepGoal);
        if (list.size() > 2) column_three.setData(list.get(2).getDay_step(), stepGoal);
        if (list.size() > 3) column_four.setData(list.get(3).getDay_step(), stepGoal);
        if (list.size() > 4) column_five.setData(list.get(4).getDay_step(), stepGoal);
        if (list.size() > 5) column_six.setData(list.get(5).getDay_step(), stepGoal);
        if (list.size() > 6) column_seven.setData(list.get(6).getDay_step(), stepGoal);

    }
}
