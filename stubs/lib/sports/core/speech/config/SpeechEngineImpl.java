// Stand-in for the speech engine (the app's wrapper around the Baidu TTS synthesizer, whose SDK is
// not served and has no engine here). There is no audio device: nothing is spoken, so speak()
// reports "not speaking" with ERROR_NOT_SPEAKING; stop() and release() succeed. What it is asked to
// say is kept, in order, in SPOKEN (the texts a listener would have heard) and printed as "[stand-in speech]".
package lib.sports.core.speech.config;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import speech.config.SpeechParams;

public class SpeechEngineImpl implements SpeechEngine {

    public static final int ERROR_NOT_SPEAKING = -1;

    /** The texts asked to be spoken since the process started, oldest first. */
    public static final List<String> SPOKEN = Collections.synchronizedList(new ArrayList<>());

    public SpeechEngineImpl(Context context, SpeechParams params) {
    }

    @Override
    public int speak(String text) {
        SPOKEN.add(text);
        System.out.println("[stand-in speech] " + text);
        return ERROR_NOT_SPEAKING;
    }

    @Override
    public int speak(List<Pair<String, String>> texts) {
        for (Pair<String, String> text : texts) {
            SPOKEN.add(text.first);
            System.out.println("[stand-in speech] " + text.first);
        }
        return ERROR_NOT_SPEAKING;
    }

    @Override
    public int stop() {
        return 0;
    }

    @Override
    public void release() {
    }
}
