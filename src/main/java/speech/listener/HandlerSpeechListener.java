/*
 * Forwards speech synthesis events to an Android Handler as Messages: what 2 carries a
 * data-arrival value and what 1 a progress value in arg1, while text messages use what as an error
 * code.
 */
package speech.listener;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class HandlerSpeechListener extends BaseSpeechListener {

    public static final String TAG = "UiMessageListener";

    public Handler handler;

    public HandlerSpeechListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onDataArrived(String utteranceId, byte[] bytes, int i) {
        super.onDataArrived(utteranceId, bytes, i);
        handler.sendMessage(handler.obtainMessage(2, i, 0));
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int i) {
        handler.sendMessage(handler.obtainMessage(1, i, 0));
    }

    public void onUtteranceDone(String utteranceId) {
        sendMessage(utteranceId, false);
    }

    /**
     * Routes the two-argument form to the three-argument one with error code 0; that one calls
     * super's two-argument version, which avoids recursing into this override.
     */
    @Override
    public void sendMessage(String utteranceId, boolean t) {
        sendMessage(utteranceId, t, 0);
    }

    public void sendMessage(String message, boolean t, int hasError) {
        super.sendMessage(message, t);
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = hasError;
            msg.obj = message + "\n";
            handler.sendMessage(msg);
            Log.i(TAG, message);
        }
    }
}
