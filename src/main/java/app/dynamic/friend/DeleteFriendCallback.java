/*
 * Handles the response to deleting one friend on MyFriendsActivity. On success it removes the
 * given model from the activity's friends adapter and shows a success message. On failure it shows
 * the callback's inherited message. The list payload is ignored.
 */
package app.dynamic.friend;

import com.wx.lorvotix.core.dynamic.frend.MyFriendsActivity;
import com.wx.lorvotix.core.dynamic.frend.model.MyFriendModel;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.List;

public class DeleteFriendCallback extends ResponseCallback<List> {

    public final MyFriendsActivity activity;

    public final MyFriendModel model;

    public DeleteFriendCallback(MyFriendsActivity activity, MyFriendModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onSuccess(List list) {
        activity.friendsAdapter.remove(model);
        activity.showMessage("删除成功！");
    }

    @Override
    public void onFailure(Throwable e) {
        activity.showMessage(message);
    }
}
