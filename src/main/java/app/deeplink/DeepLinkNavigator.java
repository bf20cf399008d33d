/*
 * Declares the navigation steps of a deep-link router: entry by intent, native and web targets,
 * and the message and sport screens.
 */
package app.deeplink;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

public interface DeepLinkNavigator {

    void handleIntent(@NonNull Intent intent);

    void handleNative(String path, Bundle bundle);

    void openWebView(String link, boolean hasToken);

    void openMessage();

    void openSport();


}
