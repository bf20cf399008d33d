// Stand-in for the Baidu TTS SDK's TtsMode (com.baidu.tts.client), which is not served.
// The app stores a mode in its speech settings; one value is enough for that.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
