/*
 * String helpers for decimal numbers: one strips trailing zeros and a bare decimal point from
 * plain decimal strings, and one formats a numeric string to two decimal places.
 */
package app.util;

public class StringNumberUtil {


    /**
     * 若末尾均为0，则去掉0和小数点
     */
    public static String trimTrailingZeros(String str) {
        // 判断是否是小数形式：第一串任意长度的数字，第二串必须是小数点，第三串任意长度的数字
        if(!str.matches("[0-9]+\\.[0-9]*")) {
            // Strings that are not plain digits, a point and digits come back unchanged, e.g.
            // "-1.50", "1.0E7" or ".5".
            return str;
        }
        // Trailing zeros are removed from the end; a point ends the loop after being removed, and
        // any other digit ends it as is. So "12.500" gives "12.5" and "3.00" gives "3".
        for (int i = str.length() - 1; i >= 0; i--) {
            String curStr = "" + str.charAt(i);
            if ("0".equals(curStr)) {
                str = str.substring(0, str.length() - 1);
            } else if(".".equals(curStr)) {
                str = str.substring(0, str.length() - 1);
                return str;
            } else {
                return str;
            }
        }
        return str;
    }

    /**
     * 保留两位小数
     */
    public static String formatTwoDecimals(String str) {
        double d = Double.parseDouble(str);
        // Uses the default locale, so the decimal separator may be a comma. A non-numeric input
        // makes parseDouble throw NumberFormatException.
        String lossTwoPercent = String.format("%.2f", d);
        return lossTwoPercent;
    }


    /**
     * "" + number gives Java's double text, so 2.0 becomes "2.0" and then "2", while exponent
     * forms such as "1.0E7" stay unchanged.
     */
    public static String trimTrailingZeros(double number){
        return trimTrailingZeros("" + number);
    }

    public static String trimTrailingZeros(float number){
        return trimTrailingZeros("" + number);
    }

}
