package lib.sports.core.speech.config;

import android.util.Pair;

import java.util.List;

/**
 * 语音合成引擎。返回值 0 表示成功，负数为错误码。
 */
public interface SpeechEngine {

    /**
     * 朗读一段文本
     */
    int speak(String text);

    /**
     * 依次朗读多段文本；每段为 (文本, utteranceId)
     */
    int speak(List<Pair<String, String>> texts);

    /**
     * 停止朗读
     */
    int stop();

    /**
     * 释放引擎
     */
    void release();
}
