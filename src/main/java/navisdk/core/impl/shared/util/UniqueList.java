package navisdk.core.impl.shared.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * A list that keeps insertion order and takes each element once: {@link #add} returns false and
 * leaves the list unchanged for an element already in it.
 */
public class UniqueList<T> extends ArrayList<T> {

    private final Set<T> seen = new HashSet<>();

    @Override
    public boolean add(T t) {
        // The set only remembers; an element removed since is no longer in the list and is taken.
        if (!seen.add(t) && contains(t)) {
            return false;
        }
        return super.add(t);
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        boolean changed = false;
        if (c != null) {
            for (T t : c) {
                changed |= add(t);
            }
        }
        return changed;
    }

    @Override
    public void clear() {
        seen.clear();
        super.clear();
    }
}
