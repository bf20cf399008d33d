package app.sport.category;

import androidx.annotation.NonNull;

import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;

import java.util.List;

/**
 * Helpers for SportCategoryListener implementations.
 */
public final class SportCategoryUtils {

    private SportCategoryUtils() {
    }

    /**
     * The default handling of SportCategoryListener.onAllMotionsChanged, for listeners that only
     * follow the user's own categories: the full list is accepted and nothing is forwarded, since
     * the user's categories arrive separately through onMyMotionsChanged.
     */
    public static void dispatchCategories(@NonNull SportCategoryListener listener,
                                          @NonNull List<SportCategoryModel> allMotions) {
    }
}
