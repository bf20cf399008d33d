/*
 * Callback told the new agreement state each time it is set.
 */
package app.settings;

public interface UserAgreementListener {
    void onAgreementChanged(boolean agree);
}
