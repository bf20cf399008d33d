/*
 * Static format checks on user input, each of which trims the text first and returns false for
 * null or empty text. isValidPhoneOrEmail accepts either a mobile number or an e-mail. isIdCard
 * accepts any 15-digit number, but an 18-character one must also end in the check character
 * computed from its first 17 digits.
 */
package app.util.common.text;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Format checks for text the user types in: e-mail, mobile number, resident ID card number.
 */
public class ValidateUtil {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern ID_CARD_15 = Pattern.compile("^\\d{15}$");

    private static final Pattern ID_CARD_18 = Pattern.compile("^\\d{17}[0-9Xx]$");

    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final char[] ID_CARD_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
    }

    private static boolean isMobile(String text) {
        return !TextUtils.isEmpty(text) && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isValidPhoneOrEmail(String text) {
        return isMobile(text) || isEmail(text);
    }

    /**
     * A 15-digit number, or an 18-character number whose last character matches the check code
     * computed from the first 17 digits.
     */
    public static boolean isIdCard(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String id = text.trim();
        if (ID_CARD_15.matcher(id).matches()) {
            return true;
        }
        if (!ID_CARD_18.matcher(id).matches()) {
            return false;
        }
        // The first 17 digits are weighted and summed, and the remainder mod 11 indexes
        // ID_CARD_CHECK_CODES. A remainder of 2 therefore requires a final X, matched in either
        // case.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CARD_CHECK_CODES[sum % 11];
    }
}
