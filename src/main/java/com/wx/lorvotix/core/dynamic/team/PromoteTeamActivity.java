/*
 * Collects a captain's name, ID card number and email for upgrading a team, and sends the upgrade
 * request after the user confirms. The send button runs validateInput. validateInput stops at the
 * first failed check with a toast, and otherwise shows a confirm dialog whose confirm action calls
 * requestUpgrade. On success, the static TeamManagerActivity.isPromoted field is set and the
 * screen closes. Clicking the toolbar's menu item opens an image dialog.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;

import app.util.common.text.ValidateUtil;

public class PromoteTeamActivity extends BaseSwipeBackActivity {

  public String teamId = "";

  @BindView(R.id.common_nav_view)
  public CommonNavView commonNavView;

  @BindView(R.id.etNickName)
  public EditText etNickName;

  @BindView(R.id.etCardName)
  public EditText etCardName;

  @BindView(R.id.etEmail)
  public EditText etEmail;

  public Dialog imageDialog;

  @Override
  public void initialize() {
    commonNavView.bindActivity(this);
    // The target team comes from the "team_id" extra and is sent with the upgrade request.
    teamId = getIntent().getStringExtra("team_id");
    initToolbarMenu();
  }

  private void validateInput() {

    // The checks run in order: name present, ID present, ID format, email present, email format;
    // the first failure shows its toast and returns without any request.
    if (TextUtils.isEmpty(etNickName.getText()
        .toString())) {
      showToast("请填写队长的姓名！");
      return;
    }

    if (TextUtils.isEmpty(etCardName.getText()
        .toString())) {
      showToast("请填写队长身份证号！");
      return;
    }

    // The format is checked only after the emptiness check, so an empty ID gets the "please fill
    // in" message rather than the format message.
    if (!ValidateUtil.isIdCard(etCardName.getText()
        .toString())) {
      showToast("请输入正确的身份证号码!");
      return;
    }

    if (TextUtils.isEmpty(etEmail.getText()
        .toString())) {
      showToast("请填写队长的电子邮箱!");
      return;
    }

    if (!ValidateUtil.isEmail(etEmail.getText()
        .toString())) {
      showToast("请输入正确的邮箱！");
      return;
    }

    // The upgrade request is sent only from this dialog's confirm action.
    ConfirmDialog dialog = new ConfirmDialog(this, "是否确认升级团队？", (dialog1, which) -> {
      requestUpgrade();
    });
    dialog.show();

  }

  private void initToolbarMenu() {
    commonNavView.getToolbar()
        .setOnMenuItemClickListener(item -> {
          this.showImageDialog();
          return true;
        });
  }

  private void showImageDialog() {
    imageDialog = new Dialog(this, R.style.edit_AlertDialog_style);
    imageDialog.setContentView(R.layout.view_img);
    imageDialog.show();
    imageDialog.setCanceledOnTouchOutside(true);
    // After the dialog is shown, x and y offsets of 0 and 40 are written to its window attributes
    // and applied through onWindowAttributesChanged.
    Window w = imageDialog.getWindow();
    WindowManager.LayoutParams lp = w.getAttributes();
    lp.x = 0;
    lp.y = 40;
    imageDialog.onWindowAttributesChanged(lp);
  }

  private void requestUpgrade() {
    request(HttpRequester.dynamicApi()
        .teamUpgrade(teamId, etNickName.getText()
            .toString(), etCardName.getText()
            .toString(), etEmail.getText()
            .toString()), new ResponseCallback<Void>() {
      @Override
      public void onSuccess(Void aVoid) {
        // Success is recorded in a static field of TeamManagerActivity before finishing; no result
        // is set for a caller here.
        TeamManagerActivity.isPromoted = true;
        finish();
      }

      @Override
      public void onFailure(Throwable e) {
        // On failure the screen stays open with the entered values, so the user can send again.
        showToast(message);
      }
    });
  }

  @OnClick(R.id.tvSend)
  public void doClick() {
    validateInput();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_promote_team);
    // Binding must come after setContentView and before initialize, because initialize uses
    // commonNavView.
    ButterKnife.bind(this);
    initialize();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.team_upgrate_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }
}
