/*
 * Names of JavaScript bridge actions: login and chooseImage.
 */
package app.web.bridge;

public class BridgeActions {
    public final static String LOGIN = "login";
    public final static String CHOOSE_IMAGE = "chooseImage";
}
