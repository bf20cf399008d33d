/*
 * Handles the response to accepting, refusing or deleting a friend application on
 * NewFriendActivity. On success it asks the adapter, when one exists, to refresh through
 * update(null), and sets the activity result to OK. On failure it shows the inherited message.
 */
package app.dynamic.friend;

import android.app.Activity;

import com.wx.lorvotix.core.dynamic.frend.NewFriendActivity;
import com.wx.lorvotix.http.ResponseCallback;

public class FriendDealCallback extends ResponseCallback<Void> {

    public final NewFriendActivity activity;

    public FriendDealCallback(NewFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void data) {
        if (activity.friendQuestAdapter != null) {
            activity.friendQuestAdapter.update(null);
        }
        activity.setResult(Activity.RESULT_OK);
    }

    @Override
    public void onFailure(Throwable e) {
        activity.showMessage(message);
    }
}
