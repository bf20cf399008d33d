/*
 * Lists the friends the server returns as blacklisted, each tagged with an uppercase initial or
 * "#" and sorted, with a side index that scrolls to a letter's first row. onCreate shows the
 * loading state and calls onRefresh. Its callback runs the list through showFriends:
 * assignSortLetters, then an in-place sort, then adapter.update. setupListAndRefresh, run from
 * initData, creates the adapter that the callback and the side bar use. initData also sets
 * pinyinHelper, which assignSortLetters dereferences for every friend, so it must run before a
 * response arrives.
 */
package com.wx.lorvotix.core.dynamic.frend;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.dynamic.frend.adapter.MyFriendsAdapter;
import com.wx.lorvotix.core.dynamic.frend.model.MyFriendModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.SideBar;

import app.util.ListUtil;
import ext.util.base.helper.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BlackFriendListActivity extends BaseListActivity{
    @BindView(R.id.dialog)
    public TextView dialog;
    @BindView(R.id.sidrbar)
    public SideBar sideBar;
    public MyFriendsAdapter adapter;
    public PinyinHelper pinyinHelper;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_black_friend_list;
    }

    @Override
    public boolean hasMoreData() {
        // True only while there is no adapter or it holds no rows; once any blacklisted friend is
        // shown it reports no more data.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        setupListAndRefresh();
        pinyinHelper = PinyinHelper.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }


    @Override
    public void onRefresh() {
        request(HttpRequester.dynamicApi().getBlacklist(), new ResponseCallback<List<MyFriendModel>>() {
            @Override
            public void onSuccess(List<MyFriendModel> myFriendModels) {
                showFriends(myFriendModels);
                // No page number is sent, so the whole list arrives in one response and true is
                // passed whatever its size.
                finishLoading(true);
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
                onLoadFailed();
            }
        });
    }

    public void setupListAndRefresh() {
        adapter = new MyFriendsAdapter(this, new ArrayList<>());
        listRv.setAdapter(adapter);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(letter -> {
            // Only the first character of the touched letter is looked up; -1 means no row is in
            // that group, and the list is then left where it is.
            int position = adapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                listRv.scrollToPosition(position);
            }
        });
    }

    private void showFriends(@NonNull List<MyFriendModel> friends) {
        assignSortLetters(friends);
        // Sorts the response list in place with MyFriendModel's natural ordering, after every item
        // has its letter.
        Collections.sort(friends);
        // On an empty list the adapter is not updated, so rows from an earlier load stay on screen
        // beside the message.
        if (!ListUtil.isNullOrEmpty(friends)) {
            if (adapter != null) {
                adapter.update(friends);
            }
        } else {
            showMessage("暂无好友");
        }
    }

    /**
     * 设置每个好友的首字母，用于区分每个好友的分组
     */
    private void assignSortLetters(List<MyFriendModel> friends) {
        if (ListUtil.isNullOrEmpty(friends)) {
            return;
        }
        for (int i = 0; i < friends.size(); i++) {
            MyFriendModel friend = friends.get(i);
            if (TextUtils.isEmpty(friend.getNickname())) {
                // The default nickname is written into the model itself, so it is both shown and
                // used to derive the initial.
                friend.setNickname(getString(R.string.common_nickname));
            }
            String letter = pinyinHelper.getPinyin(friend.getNickname());
            if (TextUtils.isEmpty(letter)) {
                letter = "#";
            }
            //取首字母
            String sortString = letter.substring(0, 1).toUpperCase();
            // Only a Latin letter becomes a group: a result starting with "w" gives "W", while one
            // starting with a digit, or the "#" fallback, gives "#".
            if (sortString.matches("[A-Za-z]")) {
                friend.setmLetter(sortString.toUpperCase());
            } else {
                friend.setmLetter("#");
            }
        }
    }
}
