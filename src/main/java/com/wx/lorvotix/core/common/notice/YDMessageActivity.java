/*
 * Shows the message center list. onCreate shows a loading state and fetches page 1, onLoadMore
 * appends the adapter's next page, and a page of fewer than 10 items is reported as the last. The
 * mode field switches the screen between normal and edit. In normal, tapping an item marks it read
 * on the server and opens its details. In edit, tapping toggles the item's selection and the
 * delete bar is visible. Deleting sends the selected ids to the server, then removes those rows
 * locally and returns to normal mode. The adapter is created in initData, so the request callbacks
 * check it for null.
 */
package com.wx.lorvotix.core.common.notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.common.notice.model.YDMsgBean;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;
import com.wx.lorvotix.weight.listview.DividerItemDecorationEx;

import app.message.unread.UnreadMessageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class YDMessageActivity extends BaseListActivity {

    /**
     * Created in initData and null before that.
     */
    public NoticesAdapter adapter;

    public enum ListMode {
        edit,
        normal
    }

    @NonNull
    public ListMode mode = ListMode.normal;

    @BindView(R.id.llDel)
    public LinearLayout llDel;



    public UnreadMessageManager viewModel = getManager(UnreadMessageManager.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        // Starts page 1 directly rather than through the refresh layout, so the initial load does
        // not wait for a pull gesture.
        onRefresh();
    }

    @OnClick(R.id.llDel)
    public void onViewClicked() {
        // Ids come back as one string, and an empty string means no row is selected.
        String ids = adapter.getSelectedIds();
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择要删除的消息！");
            return;
        }

        // The ids are captured when the bar is tapped, so rows selected while the dialog is open
        // are not deleted.
        new ConfirmDialog(this, "您确定要删除所选中的消息吗？", (dialog, which) -> deleteNotices(ids)).show();
    }

    @Override
    public boolean hasMoreData() {
        // Returns true while the adapter does not exist yet or holds no rows, and false once it
        // has any row.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_yd_message;
    }

    @Override
    public void initData() {
        // The menu text starts as the normal-mode label, and toggleEditMode swaps it with the
        // cancel label.
        commonNavView.initMenu("管理", view -> toggleEditMode());

        refreshLayout.setEnableLoadMore(true);

        listRv.addItemDecoration(new DividerItemDecorationEx(this, 1));
        adapter = new NoticesAdapter(this, new ArrayList<>());
        listRv.setAdapter(adapter);

        // The layout position is read when the tap happens, so it matches the row currently shown.
        adapter.setOnItemClickListener(holder -> {
                    if (mode == ListMode.normal) {
                        openNoticeDetail(holder.getLayoutPosition(), adapter.getItem(holder.getLayoutPosition()));
                    } else {
                        adapter.toggleSelection(holder.getLayoutPosition());
                    }
                }
        );
    }

    /**
     * Each call flips the mode, so two calls return the screen to where it started.
     */
    private void toggleEditMode() {
        if (mode == ListMode.normal) {
            mode = ListMode.edit;
            commonNavView.setMenuText("取消");
            llDel.setVisibility(View.VISIBLE);
        } else {
            mode = ListMode.normal;
            commonNavView.setMenuText("管理");
            llDel.setVisibility(View.GONE);
        }

        // Passes the new mode on last, after the menu and delete bar are already updated.
        adapter.setMode(mode);
    }

    @Override
    public void onRefresh() {
        // Always requests page 1, replacing the list rather than appending to it.
        request(HttpRequester.commonApi().getNotices("", 1), new ResponseCallback<List<YDMsgBean>>(){

            @Override
            public void onSuccess(List<YDMsgBean> notices) {
                if (adapter != null) {
                    adapter.update(notices);
                }
                // Passes true when fewer than 10 notices came back; 7 gives true and 10 gives
                // false.
                finishLoading(notices.size() < 10);
            }

            @Override
            public void onFailure(Throwable exception) {
                showToast(message);
                onLoadFailed();
            }
        });
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();

        // The page number comes from the adapter's own counter, so after pages 1 and 2 are loaded
        // this requests page 3.
        request(HttpRequester.commonApi().getNotices("", adapter.curPage + 1), new ResponseCallback<List<YDMsgBean>>() {
            @Override
            public void onSuccess(List<YDMsgBean> notices) {
                if (adapter != null) {
                    adapter.addToLast(notices);
                }
                // Uses the same rule of fewer than 10 items meaning no further page.
                setNoMoreData(notices.size() < 10);
            }

            @Override
            public void onFailure(Throwable exception) {
                showToast(message);
                finishRefresh();
            }
        });
    }

    private void deleteNotices(String ids) {
        showProgressDialog();
        request(HttpRequester.commonApi().deleteNotices(ids), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                dismissProgressDialog();

                // In edit mode the selected rows are removed locally and the screen returns to
                // normal mode. In any other mode the whole list is reloaded from the server
                // instead.
                if (mode == ListMode.edit) {
                    adapter.deleteSelected();
                    toggleEditMode();
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            }

            @Override
            public void onFailure(Throwable exception) {
                dismissProgressDialog();

                showToast(message);
            }
        });
    }

    private void openNoticeDetail(int position, @NonNull YDMsgBean noticeBean) {
        // The read request and the screen switch do not wait for each other; the details open at
        // once, and the row shows as read only if the request succeeds.
        request(HttpRequester.commonApi().readNotice(String.valueOf(noticeBean.getId())), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                // Status 1 is the value written once the server accepts the read request; a
                // failure leaves the row unchanged.
                noticeBean.setStatus(1);
                adapter.notifyItemChanged(position);
            }
            @Override
            public void onFailure(Throwable exception) {
            }
        });

        Intent intent = new Intent(context, YDMessageDetailsActivity.class);
        // The bean is passed as an extra, so YDMsgBean must be Parcelable or Serializable for this
        // call to compile.
        intent.putExtra("ydMessage", noticeBean);
        startActivity(intent);
    }
}
