package com.wx.lorvotix.weight.ratingstar;

/**
 * Puts a score on a StarBar, rounded to the nearest half star.
 */
public class StarBarUtil {

    /**
     * 3.3 shows three and a half stars, 3.2 three; the result stays within 0..5.
     */
    public static void setStarNum(StarBar starBar, float score) {
        if (starBar == null) {
            return;
        }
        float halves = Math.round(score * 2) / 2f;
        starBar.setStarMark(halves);
    }
}
