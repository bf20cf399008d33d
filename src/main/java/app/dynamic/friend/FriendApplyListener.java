/*
 * Receives the chosen status code and the application it applies to.
 */
package app.dynamic.friend;

import com.wx.lorvotix.core.dynamic.frend.model.FriendApplyModel;

public interface FriendApplyListener {

    void onApplyDeal(int status, FriendApplyModel model);
}
