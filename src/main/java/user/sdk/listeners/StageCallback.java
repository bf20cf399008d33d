/*
 * Reports a stage starting, stopping, succeeding, failing or being cancelled.
 */
package user.sdk.listeners;

public interface StageCallback {
  void onStart();

  void onStop();

  void onSuccess();
  void onFailure();


  void onCancel();
}
