/*
 * Settings screen for one team, fed entirely by intent extras: a parcelled team details model, the
 * captain's user id and whether the PK section is shown. onCreate binds the views, reads those
 * extras and fills the screen, including two switches whose changes are sent to the server a
 * second later. The same captain check decides both the label of the bottom button and whether
 * tapping it offers to disband the team or to leave it. Other taps open the member list, the
 * team's QR code screen or the logo image.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.config.Constants;
import com.wx.lorvotix.core.common.imagebrowser.SiftImageviewActivity;
import com.wx.lorvotix.core.common.qrcode.MyCodeActivity;
import com.wx.lorvotix.core.dynamic.team.model.TeamDetailsModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;
import com.lorvotix.library.util.FileUtil;

import user.session.UserManager;
import app.qrcode.QrCodeUtil;
import lib.image.loader.ImageLoader;

public class TeamSettingActivity extends BaseSwipeBackActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * These count switch callbacks so that the first one, triggered when bindTeamInfo sets an
     * already enabled switch, can be skipped.
     */
    public int       personalToggleCount = 0;
    public int       pkToggleCount       = 0;
    public boolean   showPk              = false;
    @BindView(R.id.ivIcon)
    public ImageView        ivIcon;
    @BindView(R.id.tvUserStatus)
    public TextView         tvUserStatus;
    @BindView(R.id.tvTeamName)
    public TextView         tvTeamName;
    @BindView(R.id.tvAddress)
    public TextView         tvAddress;
    @BindView(R.id.tvSports)
    public TextView         tvSports;

    @BindView(R.id.switch_personal)
    public SwitchCompat     switch_personal;
    @BindView(R.id.switch_level)
    public SwitchCompat     switch_level;
    @BindView(R.id.LLPK)
    public LinearLayout     llPk;
    @BindView(R.id.tvQuit)
    public TextView         tvQuit;
    @BindView(R.id.common_nav_view)
    public CommonNavView    commonNavView;
    public String            captainId;
    /**
     * Obtained when the activity object is constructed, before onCreate runs.
     */
    public UserManager       userManager = getManager(UserManager.class);
    public TeamDetailsModel  teamDetails;

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        // teamDetails may be null if the extra is missing; bindTeamInfo then stops after setting
        // the PK section and the button label.
        teamDetails = getIntent().getParcelableExtra("teamDetails");
        captainId = getIntent().getStringExtra("captainID");
        showPk = getIntent().getBooleanExtra("showPK", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_setting);
        ButterKnife.bind(this);
        // initialize must run after ButterKnife.bind because it uses commonNavView, and before
        // bindTeamInfo, which reads every field it fills.
        initialize();
        bindTeamInfo();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_level:
                if (isChecked) {//打开
                    updateTeamPk(true);
                } else {//关闭
                    updateTeamPk(false);
                }
                break;
            case R.id.switch_personal:
                if (isChecked) {//打开
                    updateHomePage(true);
                } else {//关闭
                    updateHomePage(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * When the team's stored PK flag is 1, bindTeamInfo's setChecked(true) fires this once with a
     * count of 0, and no request is posted; any later toggle posts setTeamPk one second later.
     * Example: with flag 1, the binding call is skipped and the count becomes 1; the user turns
     * the switch off, the count is 1 so a request is posted, and the count becomes 2. When the
     * flag is 0, every call posts, and rapid toggles each post their own request.
     */
    private void updateTeamPk(boolean isCheck) {
        if (teamDetails.getIs_team_pk() == 1) {
            if (pkToggleCount >= 1) {
                MyApplicationLike.getInstance().getHandler().postDelayed(this::setTeamPk, 1000);
            }
        } else {
            MyApplicationLike.getInstance().getHandler().postDelayed(this::setTeamPk, 1000);
        }
        pkToggleCount++;
    }

    /**
     * Same scheme as updateTeamPk, keyed on the team's home page flag and its own counter.
     */
    private void updateHomePage(boolean isCheck) {
        if (teamDetails.getIs_home_page() == 1) {
            if (personalToggleCount >= 1) {
                MyApplicationLike.getInstance().getHandler().postDelayed(this::setHomePage, 1000);
            }
        } else {
            MyApplicationLike.getInstance().getHandler().postDelayed(this::setHomePage, 1000);
        }
        personalToggleCount++;
    }

    private void confirmDisbandOrQuit() {
        // The user counts as captain only when a non-empty captain id equals the signed-in user's
        // id. Anyone else, including the case where no captain id was passed, is offered to leave.
        if (!TextUtils.isEmpty(captainId) && captainId.equals(userManager.getUserId())) {
            new ConfirmDialog(this, "提示", "确定要解散该团队吗？",
                              (dialog, which) -> {
                                  disbandTeam();
                              })
                    .show();
        } else {
            new ConfirmDialog(this, "提示", "确定要退出该团队吗？",
                              (dialog, which) -> {
                                  quitTeam();
                              })
                    .show();
        }
    }

    @OnClick({R.id.LLTeamMember, R.id.ivCode, R.id.ivIcon, R.id.tvQuit})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.LLTeamMember:
                openTeamMembers();
                break;
            case R.id.ivCode:
                openTeamCode();
                break;
            case R.id.ivIcon:
                SiftImageviewActivity.startWithImage(this, teamDetails.getLogo_url());
                break;
            case R.id.tvQuit:
                confirmDisbandOrQuit();
                break;
            default:
                break;
        }
    }

    private void openTeamCode() {
        Intent intent = new Intent(this, MyCodeActivity.class);
        // Builds the same path under which bindTeamInfo generates the invite QR image, and passes
        // it to the code screen.
        String file = Constants.TEAM_CODE_NAME + teamDetails.getTeam_id();
        intent.putExtra("filePath", file);
        startActivity(intent);
    }

    private void openTeamMembers() {
        Intent intent = new Intent(this, TeamMemberActivity.class);
        intent.putExtra("team_id", teamDetails.getTeam_id());
        startActivity(intent);
    }

    private void disbandTeam() {
        // An empty team id is reported locally and no request is sent. The server's reply message
        // is shown whether the call succeeds or fails.
        if (TextUtils.isEmpty(teamDetails.getTeam_id())) {
            showMessage("错误的团队ID");
            return;
        }
        request(HttpRequester.dynamicApi().teamDelete(teamDetails.getTeam_id()), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void model) {
                dismissProgressDialog();
                showMessage(message);
            }

            @Override
            public void onFailure(Throwable ex) {
                dismissProgressDialog();
                showMessage(message);
            }
        });
    }

    private void quitTeam() {
        if (TextUtils.isEmpty(teamDetails.getTeam_id())) {
            showMessage("错误的团队ID");
            return;
        }
        // The progress dialog shown here is dismissed in both callbacks.
        showProgressDialog();
        request(HttpRequester.dynamicApi().userExitTeam(teamDetails.getTeam_id()), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void model) {
                dismissProgressDialog();
                showMessage(message);
            }

            @Override
            public void onFailure(Throwable ex) {
                dismissProgressDialog();
                showMessage(message);
            }
        });
    }

    private void setHomePage() {
        if (TextUtils.isEmpty(teamDetails.getTeam_id())) {
            showMessage("错误的团队ID");
            return;
        }
        // Runs on the application handler one second after a toggle; an empty team id is reported
        // instead of sending.
        request(HttpRequester.dynamicApi().isHomePage(teamDetails.getTeam_id()), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void model) {
                dismissProgressDialog();
                showMessage(message);
            }

            @Override
            public void onFailure(Throwable ex) {
                dismissProgressDialog();
                showMessage(message);
            }
        });
    }

    private void setTeamPk() {
        if (TextUtils.isEmpty(teamDetails.getTeam_id())) {
            showMessage("错误的团队ID");
            return;
        }
        // Posted from updateTeamPk with the same one-second delay and the same empty-id guard as
        // setHomePage.
        request(HttpRequester.dynamicApi().isTeamPk(teamDetails.getTeam_id()), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void model) {
                dismissProgressDialog();
                showMessage(message);
            }

            @Override
            public void onFailure(Throwable ex) {
                dismissProgressDialog();
                showMessage(message);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindTeamInfo() {
        // The PK section and the button label depend only on intent extras, so they are set before
        // the null check on teamDetails.
        if (showPk) {
            llPk.setVisibility(View.VISIBLE);
        } else {
            llPk.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(captainId) && captainId.equals(userManager.getUserId())) {
            tvQuit.setText("解散团队");
        } else {
            tvQuit.setText("退出该团");
        }

        if (teamDetails == null) {
            return;
        }

        // Listeners are attached before the switches are set below, so setting a switch to on
        // calls onCheckedChanged once; the toggle counters exist to ignore that call.
        switch_personal.setOnCheckedChangeListener(this);
        switch_level.setOnCheckedChangeListener(this);
        ImageLoader.with(hostActivity).load(teamDetails.getLogo_url()).into(ivIcon);
        tvTeamName.setText(teamDetails.getTeam_name());
        tvAddress.setText(teamDetails.getProvince_txt() + " • " + teamDetails.getCity_txt());
        tvSports.setText(teamDetails.getMotion_name());
        // Type 1 shows the status label and type 0 hides it; any other value leaves the layout's
        // visibility unchanged.
        if (teamDetails.getType() == 1) {
            tvUserStatus.setVisibility(View.VISIBLE);
        } else if (teamDetails.getType() == 0) {
            tvUserStatus.setVisibility(View.GONE);
        }
        String file = Constants.TEAM_CODE_NAME + teamDetails.getTeam_id();
        // The invite QR image is generated only when no file exists yet at the path built from the
        // team id; otherwise the existing file is kept.
        if (!FileUtil.isFileExists(file)) {
            //生成团队的二维码
            QrCodeUtil.createTeamInviteQr(this, file, teamDetails.getTeam_id(), captainId);
        }
        if (teamDetails.getIs_home_page() == 1) {
            switch_personal.setChecked(true);
        } else {
            switch_personal.setChecked(false);
        }
        if (teamDetails.getIs_team_pk() == 1) {
            switch_level.setChecked(true);
        } else {
            switch_level.setChecked(false);
        }
    }
}
