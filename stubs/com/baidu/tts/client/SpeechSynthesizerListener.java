// Stand-in for the Baidu TTS SDK's SpeechSynthesizerListener (com.baidu.tts.client), which is not
// served. The app uses it as a type only (its listener classes implement it); no engine here calls
// it, so it declares no callbacks.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
}
