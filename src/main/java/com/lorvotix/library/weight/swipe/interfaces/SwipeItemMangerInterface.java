/*
 * Operations a swipe adapter's manager offers: opening and closing rows by position, closing rows
 * by layout instance, querying open positions or open layouts, and switching between single and
 * multiple open rows.
 */
package com.lorvotix.library.weight.swipe.interfaces;

import com.lorvotix.library.weight.swipe.SwipeLayout;
import com.lorvotix.library.weight.swipe.util.Attributes;

import java.util.List;

/**
 * Keeps track of which rows of a swipe adapter are open.
 */
public interface SwipeItemMangerInterface {

    void openItem(int position);

    void closeItem(int position);

    void closeAllExcept(SwipeLayout layout);

    void closeAllItems();

    List<Integer> getOpenItems();

    List<SwipeLayout> getOpenLayouts();

    void removeShownLayouts(SwipeLayout layout);

    boolean isOpen(int position);

    Attributes.Mode getMode();

    void setMode(Attributes.Mode mode);
}
