// Stand-in for the Baidu TTS SDK's SpeechSynthesizer (com.baidu.tts.client), which is not served.
// Only the parameter keys the app puts in its settings map; there is no engine here.
package com.baidu.tts.client;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "speaker";
    public static final String PARAM_VOLUME = "volume";
    public static final String PARAM_SPEED = "speed";
    public static final String PARAM_PITCH = "pitch";

    private SpeechSynthesizer() {
    }
}
