/*
 * createByName returns sub only for the exact name "sub"; any other input, null included, gives
 * primary.
 */
package app.home.autoplay;

public enum LevelType {

    primary,
    sub;

    private LevelType() {
    }

    public static LevelType createByName(String name) {
        if (sub.name().equals(name)) return sub;
        return primary;
    }
}
