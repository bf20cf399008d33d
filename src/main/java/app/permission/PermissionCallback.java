/*
 * Receives a single flag saying whether the requested permissions were all granted.
 */
package app.permission;

public interface PermissionCallback {
    void onResult(boolean allGranted);
}
