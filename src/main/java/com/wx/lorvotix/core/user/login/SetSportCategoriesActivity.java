/*
 * Lets the user pick at least two sport categories and submit them. initialize loads every
 * category from MotionManager, leaves out the first entry, and feeds the rest to a tag cloud
 * adapter. The adapter's selection callback swaps a gray button for an active red one once the
 * reported size reaches two. The red button opens a full-screen confirmation popup listing the
 * chosen names. Confirming joins their ids, sends them, stores them in MotionManager and finishes.
 * A category listener, registered after initialize and unregistered in onDestroy, keeps the
 * adapter's list current.
 */
package com.wx.lorvotix.core.user.login;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.tagcloudview.TagCloudView;

import app.sport.category.SportCategoryListener;
import app.sport.category.MotionManager;
import user.session.sporttags.SportTagAdapter;
import app.util.ListUtil;

import java.util.List;

/**
 * 设置运动类型
 */
public class SetSportCategoriesActivity extends BaseActivity {
  @BindView(R.id.tag_cloud)
  public TagCloudView tagCloud;
  @BindView(R.id.tvText)
  public RoundTextView tvText;
  @BindView(R.id.tvRed)
  public RoundTextView tvRed;
  @BindView(R.id.tvGray)
  public RoundTextView tvGray;
  /**
   * Created in initialize; its selectedCategories list is read by both the popup and the submit
   * step.
   */
  public SportTagAdapter tagAdapter;
  public MotionManager motionManager = getManager(MotionManager.class);

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.user_activity_set_mysports);
    ButterKnife.bind(this);
    initialize();
    // Registered after initialize, so tagAdapter is already set when the first change arrives.
    motionManager.registerOnMyMotionsChangeListener(motionsChangeListener);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void initialize() {
    // Starts in the fewer-than-two state: gray visible and red hidden, so the confirm popup can
    // only be reached through the red button.
    tvGray.setVisibility(View.VISIBLE);
    tvRed.setVisibility(View.GONE);
    tvRed.setOnClickListener(v -> showConfirmPopup());
    tvText.setText("请至少选择2项运动");
    List<SportCategoryModel> motions = motionManager.getAllMotions();

    // The first category is left out of the choices. onAllMotionsChanged repeats the same removal
    // so refreshed lists match. The guard skips removal on a null or empty list.
    if (!ListUtil.isNullOrEmpty(motions)) {
      motions.remove(0);
    }

    tagAdapter = new SportTagAdapter(motions);
    tagCloud.setAdapter(tagAdapter);
    // With a reported size of 0 or 1 the gray button shows; from 2 upward the red one does.
    tagAdapter.setOnChoseChangListener(size -> {
      if (size < 2) {
        tvGray.setVisibility(View.VISIBLE);
        tvRed.setVisibility(View.GONE);
      } else {
        tvGray.setVisibility(View.GONE);
        tvRed.setVisibility(View.VISIBLE);
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    motionManager.unRegisterOnMyMotionsChangeListener(motionsChangeListener);
  }

  public SportCategoryListener motionsChangeListener = new SportCategoryListener() {
    @Override
    public void onAllMotionsChanged(@NonNull List<SportCategoryModel> motions) {
      // Mirrors the first-entry removal from initialize. The tagAdapter null check covers a change
      // arriving before the adapter exists.
      if (!ListUtil.isNullOrEmpty(motions)) {
        motions.remove(0);
      }
      // 所有运动变化
      if (tagAdapter != null) {
        tagAdapter.setCategories(motions);
      }
    }

    // Changes to the user's own categories trigger nothing here.
    @Override
    public void onMyMotionsChanged(@NonNull List<SportCategoryModel> motions) {
    }
  };

  /**
   * Builds the popup text by appending each selected name followed by a comma, so "Run" and "Swim"
   * show as "Run,Swim,". The popup fills the screen, takes focus and is set to close on outside
   * touches.
   */
  private void showConfirmPopup() {

    StringBuilder motionIdBuilder = new StringBuilder();

    for (int i = 0; i < tagAdapter.selectedCategories.size(); i++) {

      motionIdBuilder.append(tagAdapter.selectedCategories.get(i).getName());
      motionIdBuilder.append(",");
    }

    View parent =
        LayoutInflater.from(this).inflate(R.layout.dialog_choose_sports_confirm, null);

    int height = ViewGroup.LayoutParams.MATCH_PARENT;
    int width = ViewGroup.LayoutParams.MATCH_PARENT;
    final PopupWindow popupWindow = new PopupWindow(parent, width, height, true);
    popupWindow.setTouchable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
    popupWindow.update();

    TextView tvContent = (TextView) parent.findViewById(R.id.tvContent);
    LinearLayout llCancle = (LinearLayout) parent.findViewById(R.id.llCancle);
    LinearLayout llConfirm = (LinearLayout) parent.findViewById(R.id.llConfirm);

    tvContent.setText(motionIdBuilder.toString());

    // Cancel closes only the popup; the selection stays as it was.
    llCancle.setOnClickListener(v -> popupWindow.dismiss());
    llConfirm.setOnClickListener(v -> submitMotions(popupWindow));
    popupWindow.showAtLocation(tvRed, Gravity.CENTER, 0, 0);
  }

  /**
   * Repeats the two-item minimum at submit time. Ids get commas only between items, so ids 3 and 7
   * become "3,7". On success the popup and progress dialog close, the selection is saved with
   * false as the second argument, and the activity finishes. On failure only the progress dialog
   * closes, and the popup stays open for another try.
   */
  private void submitMotions(PopupWindow popupWindow) {
    // References the adapter's selectedCategories list itself rather than a copy.
    final List<SportCategoryModel> categories = tagAdapter.selectedCategories;

    if (categories.size() < 2) {
      showMessage("请至少选中2项运动");
      return;
    }

    StringBuilder motionIdBuilder = new StringBuilder();
    for (SportCategoryModel motion : categories) {
      if (motionIdBuilder.length() > 0) {
        motionIdBuilder.append(",");
      }

      motionIdBuilder.append(motion.getMotion_id());
    }

    showProgressDialog();
    request(HttpRequester.commonApi().addMotions(motionIdBuilder.toString()),
        new ResponseCallback<Void>() {
          @Override public void onSuccess(Void entity) {
            popupWindow.dismiss();
            dismissProgressDialog();
            motionManager.setMyMotions(categories, false);
            finish();
          }

          @Override public void onFailure(Throwable error) {
            dismissProgressDialog();
            showMessage(message);
          }
        });
  }
}
