/*
 * Tracks a swipe adapter's open rows in two ways: by position, which the adapter reads back
 * through isOpen when rows are rebound after notifyDatasetChanged, and by SwipeLayout instance,
 * which the close-all methods act on directly with animated close() calls. In Single mode, opening
 * a position first drops the others. getOpenLayouts asks each layout for its actual slide state
 * rather than consulting the stored positions.
 */
package com.lorvotix.library.weight.swipe.implments;

import androidx.annotation.NonNull;

import com.lorvotix.library.weight.swipe.SwipeLayout;
import com.lorvotix.library.weight.swipe.interfaces.SwipeAdapterInterface;
import com.lorvotix.library.weight.swipe.interfaces.SwipeItemMangerInterface;
import com.lorvotix.library.weight.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The open rows of one swipe adapter, by position, and the row layouts it has been shown.
 * Opening or closing a position redraws the adapter.
 */
public class SwipeItemMangerImpl implements SwipeItemMangerInterface {

    public Attributes.Mode mode = Attributes.Mode.Single;
    /**
     * A LinkedHashSet ignores duplicates and keeps the order in which positions were opened, and
     * getOpenItems returns them in that order.
     */
    public final Set<Integer> openPositions = new LinkedHashSet<>();
    public final Set<SwipeLayout> shownLayouts = new LinkedHashSet<>();
    public final SwipeAdapterInterface swipeAdapter;

    public SwipeItemMangerImpl(@NonNull SwipeAdapterInterface swipeAdapter) {
        this.swipeAdapter = swipeAdapter;
    }

    @Override
    public void openItem(int position) {
        if (mode == Attributes.Mode.Single) {
            // Opening 3 and then 5 in Single mode leaves only {5}.
            openPositions.clear();
        }
        openPositions.add(position);
        swipeAdapter.notifyDatasetChanged();
    }

    @Override
    public void closeItem(int position) {
        // Removing a position that is not open changes nothing, but the adapter is still notified.
        openPositions.remove(position);
        swipeAdapter.notifyDatasetChanged();
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        // Layouts are compared by identity; each one closes with animation.
        for (SwipeLayout shown : shownLayouts) {
            if (shown != layout) {
                shown.close();
            }
        }
    }

    @Override
    public void closeAllItems() {
        // Clears the positions and closes the layouts directly, without notifying the adapter.
        openPositions.clear();
        for (SwipeLayout shown : shownLayouts) {
            shown.close();
        }
    }

    @Override
    public List<Integer> getOpenItems() {
        // Returns a copy, so callers cannot alter the set.
        return new ArrayList<>(openPositions);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        List<SwipeLayout> open = new ArrayList<>();
        for (SwipeLayout shown : shownLayouts) {
            // Uses the layout's own offset, so a row that is only partly dragged is not counted.
            if (shown.isOpen()) {
                open.add(shown);
            }
        }
        return open;
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        shownLayouts.remove(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    /**
     * Changing the mode forgets which rows were open.
     */
    @Override
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        openPositions.clear();
        // Drops the layout instances as well as the positions before the rebind.
        shownLayouts.clear();
        swipeAdapter.notifyDatasetChanged();
    }
}
