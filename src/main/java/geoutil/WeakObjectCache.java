/*
 * Process-wide map from string keys to weakly held objects, reached through getInstance, so a
 * stored value can vanish once nothing else references it.
 */
package geoutil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakObjectCache {

    public static WeakObjectCache instance;
    public Map<String, WeakReference<Object>> cache;

    public static WeakObjectCache getInstance() {
        if (instance == null) {
            synchronized (WeakObjectCache.class) {
                if (instance == null) {
                    instance = new WeakObjectCache();
                }
            }
        }
        return instance;
    }

    public WeakObjectCache() {
        cache = new HashMap<>();
    }

    /**
     * An entry whose object was already collected counts as not cached, even though its key stays
     * in the map.
     */
    public boolean isCached(String key) {
        WeakReference<Object> ref = cache.get(key);
        return ref != null && ref.get() != null;
    }

    public void putCached(String key, Object obj) {
        cache.put(key, new WeakReference<>(obj));
    }

    /**
     * Returns null both for unknown keys and for collected objects; collected entries are never
     * removed.
     */
    public Object getCached(String key) {
        WeakReference<Object> ref = cache.get(key);
        return ref == null ? null : ref.get();
    }

}
