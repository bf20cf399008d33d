/*
 * Handles the synthesizer callbacks only by writing to logcat under one tag. No method keeps state
 * or returns data, so a subclass can override any of them and call super to keep the log line.
 */
package speech.listener;

import android.util.Log;

import com.baidu.tts.client.SpeechSynthesizerListener;

/**
 * 合成事件的默认处理：记录日志。子类（如 HandlerSpeechListener）再把事件转给界面。
 */
public class BaseSpeechListener implements SpeechSynthesizerListener {

    public static final String TAG = "BaseSpeechListener";

    /**
     * 合成的音频数据到达；progress 为已合成的文字位置
     */
    public void onDataArrived(String utteranceId, byte[] bytes, int progress) {
        // A null buffer is logged as length 0 instead of throwing.
        Log.d(TAG, "合成数据到达：" + utteranceId + "，长度 " + (bytes == null ? 0 : bytes.length) + "，进度 " + progress);
    }

    /**
     * 播放进度变化；progress 为已播放的文字位置
     */
    public void onSpeechProgressChanged(String utteranceId, int progress) {
        Log.d(TAG, "播放进度：" + utteranceId + "，" + progress);
    }

    /**
     * 记录一条消息；isError 为 true 时按错误记录
     */
    public void sendMessage(String message, boolean isError) {
        if (isError) {
            Log.e(TAG, message);
        } else {
            Log.i(TAG, message);
        }
    }
}
