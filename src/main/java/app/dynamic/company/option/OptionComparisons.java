/*
 * Treats two options as the same when their ids match as strings; a null second option never
 * matches.
 */
package app.dynamic.company.option;

public final class OptionComparisons {

    public static boolean isSameOption(SelectableOption one, SelectableOption other) {
        return other != null && one.getOptionId().equals(other.getOptionId());
    }
}
