package com.lorvotix.library.weight.swipe.interfaces;

import androidx.annotation.IdRes;

/**
 * An adapter whose rows hold a SwipeLayout.
 */
public interface SwipeAdapterInterface {

    /**
     * The id of the SwipeLayout inside the row at the position.
     */
    @IdRes
    int getSwipeLayoutResourceId(int position);

    void notifyDatasetChanged();
}
