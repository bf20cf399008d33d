/*
 * Caches child-view lookups in a SparseArray kept as the parent's tag, so repeated calls for one
 * id skip findViewById.
 */
package app.ui.util;

import android.util.SparseArray;
import android.view.View;

public class ViewCache {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findCachedView(View parentView, int viewId) {
        // The parent's tag must be unset or already be this cache, or the cast fails.
        SparseArray<View> cachedView = (SparseArray<View>) parentView.getTag();
        if (cachedView == null) {
            cachedView = new SparseArray<>();
            parentView.setTag(cachedView);
        }

        View childView = cachedView.get(viewId);
        if (childView == null) {
            childView = parentView.findViewById(viewId);
            cachedView.put(viewId, childView);
        }

        return (T) childView;
    }

}
