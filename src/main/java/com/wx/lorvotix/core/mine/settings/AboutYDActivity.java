/*
 * Shows an about screen with a fixed version label and two text links, each opening
 * UserAgreementActivity on its own fixed web page. onCreate inflates the layout, binds the views
 * and then calls initialize, which needs the bound fields.
 */
package com.wx.lorvotix.core.mine.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.entry.UserAgreementActivity;
import com.wx.lorvotix.weight.CommonNavView;

public class AboutYDActivity extends BaseSwipeBackActivity {

    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    @BindView(R.id.tvVersionName)
    public TextView tvVersionName;

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        // The version is a literal here and is not read from the installed package.
        tvVersionName.setText("6.1.2");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_yd);
        // Binding must come after setContentView so the ids resolve, and before initialize, which
        // uses commonNavView and tvVersionName.
        ButterKnife.bind(this);
        initialize();
    }

    @OnClick({R.id.user_agreement_tv, R.id.user_policy_tv})
    public void onViewClicked(View view) {
        // Each id maps to its own page, and a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.user_agreement_tv:
                UserAgreementActivity.start(this, "http://api.live.fitapp.example/user_agreement.html");
                break;
            case R.id.user_policy_tv:
                UserAgreementActivity.start(this, "http://api.live.fitapp.example/privacy_policy.html");
                break;
        }
    }
}
