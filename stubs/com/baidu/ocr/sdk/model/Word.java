// Stand-in for the Baidu OCR SDK's Word (com.baidu.ocr.sdk.model), which is not served.
// One recognised field: its text.
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    public String getWords() {
        return words;
    }
}
