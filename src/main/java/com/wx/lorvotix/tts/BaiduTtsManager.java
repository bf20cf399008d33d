/*
 * Holds one shared text-to-speech engine for the app. The constructor reads credentials from Auth.
 * initialTts must run before any speak call, since it builds the engine from those credentials,
 * the mode, a fixed parameter map and a listener, releasing any previous engine first. speak,
 * speakLongText and stopSpeak each delegate to that engine, catch any exception and return -1 if
 * the call throws.
 */
package com.wx.lorvotix.tts;

import android.util.Pair;

import androidx.annotation.Keep;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.tts.util.Auth;

import lib.sports.core.speech.config.SpeechEngine;
import lib.sports.core.speech.config.SpeechEngineImpl;
import speech.config.SpeechParams;
import speech.listener.BaseSpeechListener;
import speech.log.SpeechKeys;
import app.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class BaiduTtsManager {

    public final static String TAG = "BaiduTtsManager";

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static BaiduTtsManager baiduTtsManager;

    /**
     * Null until initialTts runs; until then each speak or stop call throws internally and returns
     * -1.
     */
    public SpeechEngine synthesizer;

    // ================== InitConfig 初始化配置 ===================
    public String appId;
    public String appKey;
    public String secretKey;
    public TtsMode ttsMode = SpeechKeys.TTS_MODE;

    public static BaiduTtsManager getInstance() {
        if (baiduTtsManager == null) {
            baiduTtsManager = new BaiduTtsManager();
        }
        return baiduTtsManager;
    }

    public BaiduTtsManager() {
        // If Auth throws, the credential fields not yet read stay null and the engine is later
        // built with them.
        try {
            appId = Auth.getInstance(MyApplicationLike.getInstance()).getAppId();
            appKey = Auth.getInstance(MyApplicationLike.getInstance()).getAppKey();
            secretKey = Auth.getInstance(MyApplicationLike.getInstance()).getSecretKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Bundles the credentials, the mode, the map from getParams and the given listener into one
     * config object for the engine.
     */
    public SpeechParams getInitConfig(SpeechSynthesizerListener listener) {
        Map<String, String> params = getParams();
        return new SpeechParams(appId, appKey, secretKey, ttsMode, params, listener);
    }

    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Speaker, volume, speed and pitch are fixed string values here, so changing the voice
        // means editing this map.
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "5118");
        params.put(SpeechSynthesizer.PARAM_VOLUME, "12");
        params.put(SpeechSynthesizer.PARAM_SPEED, "6");
        params.put(SpeechSynthesizer.PARAM_PITCH, "8");
        return params;
    }


    /**
     * 初始化百度语音播报引擎
     */
    public void initialTts() {
        // Releasing the old engine lets initialTts be called again. If release throws, the field
        // is not cleared here but is overwritten below.
        if (synthesizer != null) {
            try {
                synthesizer.release();
                synthesizer = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Enables the speech SDK's own log output.
        LoggerProxy.printable(true);
        SpeechParams initConfig = getInitConfig(new BaseSpeechListener());
        this.synthesizer = new SpeechEngineImpl(MyApplicationLike.getInstance(), initConfig);
    }

    public int speak(String text) {
        int result = -1;
        try {
            // Stopping first interrupts anything still playing, so each call replaces the current
            // speech instead of queuing after it.
            synthesizer.stop();
            result = synthesizer.speak(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 朗读长文本
     */
    public int speakLongText(String text) {
        int result = -1;
        try {
            synthesizer.stop();
            // The text is split by TextFormatUtil with a chunk size of 100. Each chunk is paired
            // with its index as the utterance ID, so three chunks get IDs 0, 1 and 2.
            List<String> stringList = TextFormatUtil.splitIntoChunks(text, 100);
            List<Pair<String, String>> speeches = new ArrayList<>();
            for (int i = 0; i < stringList.size(); i++) {
                speeches.add(new Pair<>(stringList.get(i), String.valueOf(i)));
            }
            // The whole list goes to the engine in one call, so the returned value is that single
            // call's result.
            result = synthesizer.speak(speeches);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the engine's stop result, or -1 if the engine is missing or stop throws.
     */
    public int stopSpeak() {
        int result = -1;
        try {
            result = synthesizer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
