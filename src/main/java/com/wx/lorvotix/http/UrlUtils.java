/*
 * Percent-encodes text as UTF-8 before it is sent and decodes text that comes back; both methods
 * turn null into an empty string and return the input unchanged if the conversion fails.
 */
package com.wx.lorvotix.http;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 文本的 URL 编码/解码：用户输入的内容（动态、团队简介、评论）编码后提交，
 * 服务端返回的内容解码后显示。
 */
public class UrlUtils {

    private static final String CHARSET = "UTF-8";

    /**
     * 编码要提交的文本；null 返回空串
     */
    public static String urlEncode(String text) {
        if (text == null) {
            return "";
        }
        try {
            // Spaces become '+' and reserved characters become %XX escapes, so "a b&c" becomes
            // "a+b%26c".
            return URLEncoder.encode(text, CHARSET);
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * 解码服务端返回的文本；null 返回空串，不是合法编码的文本原样返回
     */
    public static String urlDecode(String text) {
        if (text == null) {
            return "";
        }
        try {
            // '+' turns back into a space. A broken escape such as "50%" throws
            // IllegalArgumentException, which is caught below.
            return URLDecoder.decode(text, CHARSET);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
