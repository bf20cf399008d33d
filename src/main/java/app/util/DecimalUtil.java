/*
 * Rounds and formats decimal numbers: one method renders a fraction as a locale percent string,
 * the other rounds a nullable double half-even to a fixed scale.
 */
package app.util;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class DecimalUtil {

    /**
     * 获取百分比形式
     */
    public static String formatPercent(double percent) {
        // 创建百分比格式化实例
        NumberFormat nf = NumberFormat.getPercentInstance();

        // 设置百分比最短的小数位数
        nf.setMinimumFractionDigits(1);

        // The percent instance multiplies by 100 and rounds half-even in the default locale, so
        // with one fraction digit 0.1234 becomes "12.3%".
        return nf.format(percent);
    }

    /**
     * 提供精确的小数位舍入处理（银行家舍入）。
     *
     * @param v     需要舍入的数字，为null时按0处理
     * @param scale 小数点后保留几位
     * @return 舍入后的结果
     */
    public static double roundDouble(Double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b;
        if (v == null) {
            b = new BigDecimal("0.0");
        } else {
            // Going through Double.toString keeps the short decimal form, so 2.345 is treated as
            // exactly 2.345 and not as its longer binary expansion.
            b = new BigDecimal(Double.toString(v));
        }
        BigDecimal one = new BigDecimal("1");
        // Dividing by one only applies the scale and rounding, e.g. 2.345 at scale 2 gives 2.34
        // and 2.355 gives 2.36.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_EVEN).doubleValue();

    }



}
