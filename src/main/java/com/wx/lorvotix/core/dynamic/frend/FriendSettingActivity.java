/*
 * Edits one friend's settings, identified by the "uid" intent extra: remark name, hiding their
 * updates, hiding mine from them, blacklisting, and deleting the friend. onCreate binds views,
 * registers this activity as listener on all three switches, then loads the settings.
 * updateSwitches copies them onto the switches, and every change, whether from the user or from
 * code, goes through onCheckedChanged to a toggle handler. The three counters let a handler skip
 * the change fired by that first load. friendSetModel is never written after loading, so handlers
 * always compare against the loaded values, and each request sends only the user id, not the new
 * switch state.
 */
package com.wx.lorvotix.core.dynamic.frend;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.dynamic.frend.model.FriendSetModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;

import java.util.List;

public class FriendSettingActivity extends BaseSwipeBackActivity implements CompoundButton.OnCheckedChangeListener
{
  @BindView(R.id.tvName)
  public TextView tvName;
  @BindView(R.id.switch_ny)
  public SwitchCompat switch_ny;
  @BindView(R.id.switch_nm)
  public SwitchCompat switch_nm;
  @BindView(R.id.switch_screen)
  public SwitchCompat switch_black;
  @BindView(R.id.common_nav_view)
  public CommonNavView commonNavView;


  public String userId = "";
  public FriendSetModel friendSetModel;

  /**
   * Count handler calls per switch; a count of 0 means the call may be the echo of updateSwitches
   * checking the switch for a loaded value of 1, or -1 for the blacklist.
   */
  public int heDynamicToggleCount = 0;
  public int myDynamicToggleCount = 0;
  public int blacklistToggleCount = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_friend_setting);
    ButterKnife.bind(this);
    initialize();
    loadFriendSettings();
  }

  @OnClick({R.id.rlUpdate,R.id.tvDel})
  public void doClick(View v)
  {
    switch (v.getId())
    {
      case R.id.rlUpdate://修改备注名
      {
        // Before settings load there is no remark to pass, so the edit screen is not opened.
        if (friendSetModel == null)
        {
          break;
        }
        if(TextUtils.isEmpty(friendSetModel.getRemark_name()))
        {
          // A null remark becomes "" so the edit screen always receives a string under "name".
          friendSetModel.setRemark_name("");
        }
        Intent intent=new Intent();
        intent.setClass(FriendSettingActivity.this,SetUserMarketNameActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("uid",userId);
        bundle.putString("name",friendSetModel.getRemark_name());
        intent.putExtras(bundle);
        // 1001 is the request code onActivityResult matches to show the returned name.
        startActivityForResult(intent,1001);
        break;
      }
      case R.id.tvDel://删除好友
      {
        showDeleteConfirm();
        break;
      }
    }
  }

  @Override
  public void initialize() {
    commonNavView.bindActivity(this);
    userId = getIntent().getStringExtra("uid");

    switch_ny.setOnCheckedChangeListener(this);
    switch_nm.setOnCheckedChangeListener(this);
    switch_black.setOnCheckedChangeListener(this);

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(resultCode==RESULT_OK){
      Bundle extras=data.getExtras();
      switch (requestCode) {
        case 1001:
          // Only the label changes; friendSetModel keeps the old remark, so opening the edit
          // screen again passes the previous value.
          tvName.setText(extras.getString("name"));
          break;
      }

    }
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (buttonView.getId()) {
      case R.id.switch_ny:
        if (isChecked) {
          onHeDynamicToggled(true);
        } else {
          onHeDynamicToggled(false);
        }
        break;
      case R.id.switch_nm:
        if (isChecked) {
          onMyDynamicToggled(true);
        } else {
          onMyDynamicToggled(false);
        }
        break;
      case R.id.switch_screen:
        if (isChecked) {
          onBlacklistToggled(true);
        } else {
          onBlacklistToggled(false);
        }
        break;
    }
  }

  /**
   * 根据后台返回的开关状态值刷新界面显示
   */
  private void updateSwitches() {
    // Does nothing until a successful load has set the model.
    if (friendSetModel == null) return;
    if (friendSetModel.getHe_dynamic() == 1) {//不看他的动态   1：是
      switch_ny.setChecked(true);
    }else{
      switch_ny.setChecked(false);
    }

    if (friendSetModel.getMy_dynamic() == 1) {//不让他看我的动态  1：是
      switch_nm.setChecked(true);
    }else{
      switch_nm.setChecked(false);
    }

    // switch_nm is set before this, so during loading the blacklist guard in onMyDynamicToggled
    // still sees the blacklist switch in its previous state.
    if (friendSetModel.getStatus() == -1 ) {//黑名单状态 -1：是
      switch_black.setChecked(true);
    }else{
      switch_black.setChecked(false);
    }

    if(TextUtils.isEmpty(friendSetModel.getRemark_name())){
      tvName.setText("");
    }else {
      tvName.setText(friendSetModel.getRemark_name());
    }
  }

  /**
   * 从服务器加载好友设置
   */
  private void loadFriendSettings() {
    // Without a uid no request is made and friendSetModel stays null, so every toggle handler
    // returns at once and switch changes send nothing.
    if (TextUtils.isEmpty(userId)) return;
    showProgressDialog();


    request(HttpRequester.dynamicApi().getFriendSettings(userId), new ResponseCallback<FriendSetModel>() {
      @Override
      public void onSuccess(FriendSetModel friendSetModel) {
        dismissProgressDialog();
        // Stored before updateSwitches, whose setChecked calls re-enter the toggle handlers, which
        // need the model.
        FriendSettingActivity.this.friendSetModel = friendSetModel;
        updateSwitches();
      }

      @Override
      public void onFailure(Throwable e) {
        dismissProgressDialog();
        showMessage(message);

      }
    });

  }

  /**
   * 开启/关闭不看他的动态选项，并向服务器发送请求
   */
  private void onHeDynamicToggled(boolean isChecked) {
    if(friendSetModel == null) return;
    // Loaded value 1: the first call is taken as the echo of updateSwitches checking the switch
    // and sends nothing, and every later change sends a request. Loaded value 0: every change
    // sends one.
    if (friendSetModel.getHe_dynamic() == 1) {
      if (heDynamicToggleCount >= 1)
        requestSetSeeFriendsDynamic();
    } else {
      requestSetSeeFriendsDynamic();
    }
    ++heDynamicToggleCount;
  }

  /**
   * 开启/关闭不让他看我的动态选项，并向服务器发送请求
   */
  private void onMyDynamicToggled(boolean isChecked) {
    if(friendSetModel == null) return;
    // While blacklisted, unchecking this switch is undone at once. The re-check re-enters this
    // method through the listener, which takes one of the branches below and also bumps the
    // counter, so one attempt counts twice.
    if (switch_black.isChecked() && !switch_nm.isChecked()) {
      switch_nm.setChecked(true);
    } else if (friendSetModel.getMy_dynamic() == 1) {
      if (myDynamicToggleCount >= 1)
        requestSetSeeMyDynamic();
    } else {
      requestSetSeeMyDynamic();
    }
    ++myDynamicToggleCount;
  }

  /**
   * 开启/关闭拉黑选项，并向服务器发送请求
   */
  private void onBlacklistToggled(boolean isChecked) {
    if(friendSetModel == null) return;
    // Keyed to the loaded status, not to the switch: when loaded as blacklisted, the first call is
    // the echo of updateSwitches and does nothing.
    if (friendSetModel.getStatus() == -1) { //由加黑名单-》取消加黑名单
      if (blacklistToggleCount >= 1) {
        if (isChecked)
          showBlacklistDialog();
        // Turning on sends the request only from the dialog's confirm button; turning off sends
        // it at once.
        else
          toggleBlacklist();
      }
    } else {//由取消加黑名单-》加黑名单
      // When loaded as not blacklisted, checking always asks first through the dialog, and
      // unchecking sends the request at once.
      if (isChecked)
        showBlacklistDialog();
      else
        toggleBlacklist();
    }
    ++blacklistToggleCount;
  }

  private void toggleBlacklist(){
    request(HttpRequester.dynamicApi().setFriendBlacklist(userId), new ResponseCallback<Void>() {
      @Override
      public void onSuccess(Void aVoid) {
      }
      @Override
      public void onFailure(Throwable e) {
        // The switch already shows the new state, so a failure flips it back without re-entering
        // onBlacklistToggled; success needs no UI change.
        setBlacklistCheckedQuietly(!switch_black.isChecked());
        showMessage(message);
      }
    });
  }

  private void setBlacklistCheckedQuietly(boolean checked) {
    // Detaching the listener keeps this programmatic change from reaching onBlacklistToggled, so
    // no dialog, request or counter change follows.
    switch_black.setOnCheckedChangeListener(null);
    switch_black.setChecked(checked);
    switch_black.setOnCheckedChangeListener(this);
  }

  /**
   * 显示删除好友确认弹窗
   */
  private void showDeleteConfirm() {
    new ConfirmDialog(FriendSettingActivity.this, "提示", "确定要删除该好友吗？", (dialog1, which) -> {
      deleteFriend();
    }).show();
  }

  /**
   * 把好友删除
   */
  private void deleteFriend() {
     showProgressDialog();
    // On success the screen closes; on failure it stays open and shows the server message.
    request(HttpRequester.dynamicApi().deleteFriend(userId), new ResponseCallback<List>() {
      @Override
      public void onSuccess(List mFriendList) {
        dismissProgressDialog();
        showMessage("删除成功！");
        finish();
      }

      @Override
      public void onFailure(Throwable e) {
        dismissProgressDialog();
        showMessage(message);
      }
    });
  }

  private void requestSetSeeMyDynamic() {
    request(HttpRequester.dynamicApi().setFriendSeeMyDynamic(userId), new ResponseCallback<Void>() {
      @Override
      public void onSuccess(Void aVoid) {
      }

      @Override
      public void onFailure(Throwable e) {
          // Failure only shows the message; unlike the blacklist switch, this switch is not
          // reverted.
          showMessage(message);
      }
    });
  }


  private void requestSetSeeFriendsDynamic() {
    request(HttpRequester.dynamicApi().setMySeeFriedsDynamic(userId), new ResponseCallback<Void>() {
      @Override
      public void onSuccess(Void aVoid) {
      }
      @Override
      public void onFailure(Throwable e) {
          // As with the other dynamic switch, a failed request leaves the switch as the user set
          // it.
          showMessage(message);
      }
    });
  }


  /**
   * 显示是否把该好友加入黑名单的对话框
   */
  private void showBlacklistDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("提示").setMessage("加入黑名单，你将不再收到对方的消息，并且对方看不到你的动态更新")
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // The blacklist switch is already checked, so this setChecked changes nothing.
                // Checking switch_nm may fire onMyDynamicToggled and its own request before the
                // blacklist request is sent.
                switch_black.setChecked(true);
                switch_nm.setChecked(true);
                toggleBlacklist();
                dialog.dismiss();
              }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Cancelling unchecks the blacklist switch without calling onBlacklistToggled, as no
        // request was sent.
        setBlacklistCheckedQuietly(false);
        dialog.dismiss();
      }
    }).setOnCancelListener(dialog -> setBlacklistCheckedQuietly(false));
    // Back press or an outside touch runs the cancel listener set above, which unchecks quietly
    // like the negative button.
    AlertDialog alert = builder.create();
    alert.show();
  }

}
