/*
 * Callback with a single no-argument method that signals an operation has finished.
 */
package app.dynamic.friend;

public interface CompleteListener {

    void onComplete();
}
