/*
 * Shows the user's friend list with a count badge, a nickname filter and an A–Z side index.
 * onCreate binds the views and runs initialize, which wires the list, search box and side bar; it
 * then shows the loading view and calls loadFriends. Pull-to-refresh calls loadFriends again, and
 * so does a RESULT_OK return from the new-friend screen. A successful load passes through
 * showFriendResult to bindFriends, which sets the badge, gives each friend an index letter from
 * its nickname's pinyin, sorts the list and hands it to the adapter. A failed load ends the
 * refresh as failed and switches to the error view.
 */
package com.wx.lorvotix.core.dynamic.frend;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity;
import com.wx.lorvotix.core.dynamic.frend.adapter.MyFriendsAdapter;
import com.wx.lorvotix.core.dynamic.frend.model.GetAllFriendResult;
import com.wx.lorvotix.core.dynamic.frend.model.MyFriendModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.SideBar;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.dynamic.friend.DeleteFriendCallback;
import ext.util.base.helper.PinyinHelper;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyFriendsActivity extends BaseLoadingActivity {

    /**
     * Request code for NewFriendActivity; onActivityResult reloads the list only when this code
     * comes back with RESULT_OK.
     */
    public static final int REQUEST_NEW_FRIEND = 18;

    public MyFriendsAdapter friendsAdapter;

    /**
     * Set in initialize after setupFriendsList and read only by assignLetters, which runs once a
     * load has succeeded.
     */
    public PinyinHelper characterParser; // 汉字转换成拼音的类

    @BindView(R.id.dialog)
    public TextView dialog;
    @BindView(R.id.tvNum)
    public TextView tvNum;

    @BindView(R.id.sidrbar)
    public SideBar sideBar;

    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    @BindView(R.id.friends_rv)
    public RecyclerView friendsRv;
    @BindView(R.id.et_search)
    public EditText searchEt;

    @BindView(R.id.friends_srl)
    public SmartRefreshLayout refreshLayout;

    /**
     * initialize UI
     */
    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        commonNavView.initMenu("添加好友", v -> {
            startActivity(FindFriendActivity.class);
        });

        setupFriendsList();

        characterParser = PinyinHelper.getInstance();

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke with the whole current text, so clearing the box passes
                // an empty string to the adapter.
                friendsAdapter.filterByNickname(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick(R.id.llGoodsFriend)
    public void onClick(View v) {
        // Started for a result so that handling requests there can trigger a reload in
        // onActivityResult.
        startActivityForResult(NewFriendActivity.class, REQUEST_NEW_FRIEND);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friends);
        // Binding must come before initialize, because initialize and setupFriendsList use the
        // bound view fields.
        ButterKnife.bind(this);
        initialize();
        // The loading view stays until loadFriends' callback switches to content or to the error
        // view.
        showLoading();
        loadFriends();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEW_FRIEND && resultCode == RESULT_OK) {
            showLoading();
            loadFriends();
        }
    }

    public void setupFriendsList() {
        friendsRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; bindFriends fills it through update once the server replies.
        friendsAdapter = new MyFriendsAdapter(this, new ArrayList<>());
        friendsRv.setAdapter(friendsAdapter);
        friendsAdapter.setOnDeleteFriendClickListener(friend -> {
            request(HttpRequester.dynamicApi().deleteFriend(friend.getUser_yid()), new DeleteFriendCallback(this, friend));
        });

        // Refreshing skips showLoading, so only the refresh header shows progress; both callbacks
        // of loadFriends end it.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            loadFriends();
        });

        // The side bar shows the letter being touched in this TextView.
        sideBar.setTextView(dialog);

        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = friendsAdapter.getPositionForSection(s.charAt(0));
            // A result of -1 is skipped, so touching a letter that no friend has leaves the list
            // where it is.
            if (position != -1) {
                friendsRv.scrollToPosition(position);
            }
        });
    }

    public static void showLoadError(MyFriendsActivity friendsActivity) {
        friendsActivity.showError();

    }

    /**
     * Both callbacks end the pull-to-refresh, so the header never keeps spinning; the static
     * helpers route the outcome back to this instance.
     */
    private void loadFriends() {
        request(HttpRequester.dynamicApi().allFriends(), new ResponseCallback<GetAllFriendResult>() {
            @Override
            public void onSuccess(GetAllFriendResult result) {
                refreshLayout.finishRefresh();
                hideLoadingDialog(MyFriendsActivity.this);
                showFriendResult(MyFriendsActivity.this, result);
            }

            @Override
            public void onFailure(Throwable t) {
                refreshLayout.finishRefresh(false);
                showMessage(message);
                showLoadError(MyFriendsActivity.this);
            }
        });
    }

    public static void hideLoadingDialog(MyFriendsActivity friendsActivity) {
        friendsActivity.showContent();
    }


    public static void showFriendResult(MyFriendsActivity friendsActivity, GetAllFriendResult model) {
        friendsActivity.bindFriends(model);
    }

    private void bindFriends(@NonNull GetAllFriendResult model) {
        // A count of 0 or below hides the badge instead of showing "0".
        if (model.getCount() > 0) {
            tvNum.setText(String.valueOf(model.getCount()));
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.GONE);
        }
        List<MyFriendModel> friends = model.getList();
        // assignLetters returns early on a null or empty list, so it can run before the null
        // check.
        assignLetters(friends);
        if (friends != null) {
            Collections.sort(friends);
        }
        // A null or empty result leaves the adapter's earlier items in place and only shows a
        // message.
        if (!ListUtil.isNullOrEmpty(friends)) {
            if (friendsAdapter != null) {
                friendsAdapter.update(friends);
            }
        } else {
            showMessage("暂无好友");
        }
    }

    /**
     * An empty nickname is first replaced on the model by the common_nickname string, so the
     * adapter shows it too. The first character of the nickname's pinyin, upper-cased, becomes the
     * letter when it is A–Z, and anything else gives "#". For example, pinyin "zhang" gives "Z"
     * and pinyin "1a" gives "#".
     */
    private void assignLetters(List<MyFriendModel> friendList) {
        if (ListUtil.isNullOrEmpty(friendList)) {
            return;
        }
        for (int i = 0; i < friendList.size(); i++) {
            MyFriendModel friend = friendList.get(i);
            if (TextUtils.isEmpty(friend.getNickname())) {
                friend.setNickname(getString(R.string.common_nickname));
            }
            //汉字转换成拼音
            String pinyin = characterParser.getPinyin(friend.getNickname());
            if (TextUtils.isEmpty(pinyin)) {
                // Falling back to "#" keeps substring(0, 1) from throwing on an empty string.
                pinyin = "#";
            }
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Za-z]")) {
                friend.setmLetter(sortString.toUpperCase());
            } else {
                friend.setmLetter("#");
            }
        }
    }

}
