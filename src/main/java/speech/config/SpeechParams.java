/*
 * Holds the credentials, mode, extra parameters and listener used to set up a Baidu speech
 * synthesizer; fields are public, so the no-argument constructor leaves everything null for direct
 * assignment.
 */
package speech.config;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

import speech.log.SpeechKeys;

public class SpeechParams {

    public String appId;

    public String appKey;

    public String token;

    public TtsMode ttsMode;

    public Map<String, String> params;

    public SpeechSynthesizerListener listener;

    public String utteranceId;

    public SpeechParams() {

    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public SpeechSynthesizerListener getListener() {
        return listener;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getToken() {
        return token;
    }

    public String getUtteranceId() {
        return utteranceId;
    }

    public TtsMode getTtsMode() {
        return ttsMode;
    }

    public SpeechParams(String appId, String appKey, String token, TtsMode ttsMode, Map<String, String> params, SpeechSynthesizerListener listener) {
        this.appId = appId;
        this.appKey = appKey;
        this.token = token;
        this.ttsMode = ttsMode;
        this.params = params;
        this.listener = listener;
    }

    public SpeechParams(String appId, String appKey, String token, String utteranceId, TtsMode ttsMode, Map<String, String> params, SpeechSynthesizerListener listener) {
        this(appId, appKey, token, ttsMode, params, listener);
        this.utteranceId = utteranceId;
        // When an utterance ID is given, it is also written into the caller's params map, so that
        // map must be non-null and support put; the six-argument constructor leaves utteranceId
        // null and the map untouched.
        if (utteranceId != null) {
            params.put(SpeechKeys.KEY_UTTERANCE_ID, utteranceId);
        }
    }
}
