// Stand-in for the Baidu OCR SDK's AccessToken (com.baidu.ocr.sdk.model), which is not served.
// The stand-in OCR never grants a token, so none is ever made.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
