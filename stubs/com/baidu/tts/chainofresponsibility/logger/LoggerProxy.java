// Stand-in for the Baidu TTS SDK's LoggerProxy (com.baidu.tts.chainofresponsibility.logger), which
// is not served. There is no engine to log, so the switch does nothing.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {
    private LoggerProxy() {
    }

    public static void printable(boolean enabled) {
    }
}
