package app.sport.category;

import androidx.annotation.NonNull;

import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;

import java.util.List;

/**
 * Told by MotionManager when the user's own sport categories or the full category list change.
 * Each call gets its own copy of the list, so a listener may change it.
 */
public interface SportCategoryListener {

    /**
     * The user's chosen categories changed (loaded, set, or cleared on logout).
     */
    void onMyMotionsChanged(@NonNull List<SportCategoryModel> myMotions);

    /**
     * The full category list was loaded. Its first entry is the "all categories" item.
     */
    void onAllMotionsChanged(@NonNull List<SportCategoryModel> allMotions);
}
