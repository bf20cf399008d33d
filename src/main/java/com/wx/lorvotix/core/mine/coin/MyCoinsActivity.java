/*
 * Lists the user's coins, with a total at the top and a RecyclerView of CoinModel rows below.
 * onCreate binds the views, runs initialize to set up the list and click handling, and then calls
 * loadCoins. On success showCoins fills in the total and hands the list to the adapter, while the
 * loading layout moves between loading, content and error states. Tapping a row opens a QR screen,
 * a web page or a mini program, depending on which fields the item carries.
 */
package com.wx.lorvotix.core.mine.coin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity;
import com.wx.lorvotix.config.Constants;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.mine.coin.model.CoinModel;
import com.wx.lorvotix.core.mine.coin.model.CoinsBean;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import app.qrcode.QrCodeUtil;
import user.session.UserManager;
import app.util.WeChatMiniProgramUtil;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.timeselector.Utils.TextUtil;
import com.lorvotix.library.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCoinsActivity extends BaseLoadingActivity {


    /**
     * Fetched in the constructor, so it is already set before onCreate runs.
     */
    public UserManager viewModel;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    @BindView(R.id.coins_total_tv)
    public TextView coinsTotalTv;
    @BindView(R.id.coins_rv)
    public RecyclerView coinsRv;

    public CoinsAdapter coinsAdapter;

    public MyCoinsActivity() {
        viewModel = getManager(UserManager.class);
    }

    /**
     * Creates the add-friend QR image only when no file exists yet under the member-code prefix
     * plus the user id, so repeated calls reuse the file already there.
     */
    private void saveQrCodeImage() {
        if (!FileUtil.isFileExists(Constants.LOGIN_MEMBER_CODE_NAME + viewModel.getUserId())) {
            QrCodeUtil.createAddFriendQr(this, viewModel.getUserId(), Constants.LOGIN_MEMBER_CODE_NAME + viewModel.getUserId());
        }
    }

    private void loadCoins() {
        // The loading state shows first, and each callback leaves it by calling showContent or
        // showError.
        showLoading();
        request(HttpRequester.userApi()
                .myCoins(), new ResponseCallback<CoinsBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(CoinsBean result) {
                // The data is filled in before the layout switches to the content state.
                showCoins(result);
                showContent();
            }

            @Override
            public void onFailure(Throwable error) {
                showError();
                showMessage(message);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_coins);
        ButterKnife.bind(this);
        initialize();
        // loadCoins comes after initialize so that coinsAdapter exists when showCoins calls
        // update.
        loadCoins();
    }

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        // Retrying from the error state runs the same request again.
        cardLoadingLayout.setRetryListener(v -> loadCoins());
        coinsRv.setLayoutManager(new LinearLayoutManager(hostActivity));
        // The list starts out empty; rows appear only once showCoins passes the fetched list to
        // update.
        coinsAdapter = new CoinsAdapter(hostActivity, new ArrayList<>());
        coinsRv.setAdapter(coinsAdapter);
        coinsRv.setHasFixedSize(true);
        coinsRv.setNestedScrollingEnabled(false);
        coinsAdapter.setOnItemClickListener(v -> {
            // getLayoutPosition on the clicked holder picks the CoinModel that row currently
            // shows.
            openCoinItem(coinsAdapter.getItem(v.getLayoutPosition()));
        });
    }

    /**
     * 打开指定的运动币
     */
    private void openCoinItem(CoinModel item) {
        // Checks run in order: a non-empty QR string comes before a URL, and a URL comes before
        // the mini-program fields. Only URLs that start with "http", which includes "https", open
        // in the web view.
        if (!TextUtils.isEmpty(item.getQrCodeStr())) {
            Intent intent = new Intent(hostActivity, CodeCoinsActivity.class);
            intent.putExtra("filePath", item.getQrCodeStr());
            startActivity(intent);
        } else if (!TextUtil.isEmpty(item.getUrl()) && item.getUrl().startsWith("http")) {
            WebViewActivity.startWithUrl(hostActivity, item.getUrl());
        } else if (!TextUtil.isEmpty(item.getAppid())) { //不是http，跳转到小程序
            WeChatMiniProgramUtil.openMiniProgram(this, item.getAppletId(), item.getPath());
        } else {
            // Reached when the item has no QR string, no URL starting with "http" and an empty
            // appid.
            showMessage("\u6682\u65e0\u6570\u636e");
        }
    }

    @SuppressLint("SetTextI18n")
    private void showCoins(CoinsBean coinsBean) {
        // Returns early on a null result, and also when the total view is already null, for
        // example after the bindings were cleared.
        if (coinsBean == null || coinsTotalTv == null) return;
        coinsTotalTv.setText(String.valueOf(coinsBean.num));

        List<CoinModel> coinModels = coinsBean.coinList;
        // The bean's list goes to the adapter as it is; the total comes from the bean's num field,
        // not from adding up the rows.
        coinsAdapter.update(coinModels);
    }
}
