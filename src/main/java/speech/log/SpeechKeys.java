package speech.log;

import com.baidu.tts.client.TtsMode;

/**
 * Keys and defaults shared by the speech engine settings.
 */
public interface SpeechKeys {

    /**
     * Synthesis mode used by the app; the voice parameters it sets are online voices.
     */
    TtsMode TTS_MODE = TtsMode.ONLINE;

    /**
     * Parameter key under which an utterance id is passed with the synthesis parameters.
     */
    String KEY_UTTERANCE_ID = "utteranceId";
}
