package com.wx.lorvotix.weight.timeselector;

/**
 * Small helpers of the time selector.
 */
public class Utils {

    public static class TextUtil {

        /**
         * True for null and for "".
         */
        public static boolean isEmpty(String str) {
            return str == null || str.length() == 0;
        }
    }
}
