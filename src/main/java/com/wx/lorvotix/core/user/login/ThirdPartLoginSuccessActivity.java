/*
 * Offers the two follow-ups after a third-party sign-in: linking an existing account through
 * BindPhoneActivity, or creating one through RegisterActivity. The launching intent is reused for
 * either target, so its extras pass along unchanged.
 */
package com.wx.lorvotix.core.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.user.register.BindPhoneActivity;
import com.wx.lorvotix.core.user.register.RegisterActivity;
import com.wx.lorvotix.weight.CommonNavView;

/**
 * file：ThirdPartLoginSuccessActivity.java
 * 三方登进成功选择进入绑定
 */

public class ThirdPartLoginSuccessActivity extends BaseSwipeBackActivity {


  @BindView(R.id.common_nav_view)
  public CommonNavView commonNavView;


  @OnClick({R.id.ll_haveaccount, R.id.ll_noaccount})
  public void onClick(View view) {
    // setClass retargets the incoming intent instead of building a new one, so its extras are
    // kept.
    Intent intent = getIntent();
    switch (view.getId()) {
      case R.id.ll_haveaccount:
        intent.setClass(this, BindPhoneActivity.class);
        startActivity(intent);
        break;
      case R.id.ll_noaccount:
        intent.setClass(this, RegisterActivity.class);
        startActivity(intent);
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.user_activity_thirdpartlogin_success);
    ButterKnife.bind(this);
    commonNavView.bindActivity(this);
  }

  /**
   * Does nothing, and onCreate does not call it.
   */
  @Override
  public void initialize() {


  }
}
