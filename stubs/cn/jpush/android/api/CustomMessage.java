// Stand-in for the JPush Android SDK's CustomMessage (cn.jpush.android.api), which is not served.
// The app only passes it on, so it carries nothing.
package cn.jpush.android.api;

public class CustomMessage {
}
