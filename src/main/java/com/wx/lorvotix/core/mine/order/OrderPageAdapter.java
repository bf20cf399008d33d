/*
 * Supplies the five order-list pages, each an OrdersFragment set to one OrderTab filter chosen by
 * its position.
 */
package com.wx.lorvotix.core.mine.order;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.order.text.OrderTab;

public class OrderPageAdapter extends FragmentStateAdapter {

    public OrderPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions follow OrderListActivity.tabTitles: all, to be paid, to use, to comment,
        // refund.
        switch (position) {
            case 0:
                return OrdersFragment.newInstance(OrderTab.all);
            case 1:
                return OrdersFragment.newInstance(OrderTab.ToBePaid);
            case 2:
                return OrdersFragment.newInstance(OrderTab.ToUse);
            case 3:
                return OrdersFragment.newInstance(OrderTab.ToComment);
            case 4:
                return OrdersFragment.newInstance(OrderTab.toRefund);
        }
        // Reached only for positions outside 0 to 4, which getItemCount does not produce.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        // Must equal the number of cases above and the length of tabTitles.
        return 5;
    }
}
