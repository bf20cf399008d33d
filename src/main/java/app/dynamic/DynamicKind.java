/*
 * Names three kinds of dynamic entry: share, mate and plain dynamic.
 */
package app.dynamic;

public enum  DynamicKind {
    Share,
    Mate,
    Dynamic,
}
