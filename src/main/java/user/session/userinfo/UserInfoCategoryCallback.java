/*
 * Bridges sport-category updates to UserInfoActivity. The user's own list is shown as the
 * activity's sports text, and the full category list is handed to
 * SportCategoryUtils.dispatchCategories with this callback as the listener.
 */
package user.session.userinfo;

import androidx.annotation.NonNull;

import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.user.userinfo.UserInfoActivity;

import app.sport.category.SportCategoryListener;
import app.sport.category.SportCategoryUtils;

import java.util.List;

public final class UserInfoCategoryCallback implements SportCategoryListener {
    private final UserInfoActivity activity;

    public UserInfoCategoryCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMyMotionsChanged(List list) {
        // The raw list is passed straight to setSportsText.
        activity.setSportsText(list);
    }

    @Override
    public void onAllMotionsChanged(@NonNull List<SportCategoryModel> sportCategories) {
        SportCategoryUtils.dispatchCategories(this, sportCategories);
    }
}
