// Stand-in for HandyGridView's OnItemMovedListener (com.huxq17.handygridview:handygridview, not served here).
// The adapter given to HandyGridView implements it: onItemMoved moves its data, isFixed pins a position.
package com.huxq17.handygridview.listener;

public interface OnItemMovedListener {
    void onItemMoved(int from, int to);

    boolean isFixed(int position);
}
