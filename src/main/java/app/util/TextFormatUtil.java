/*
 * Text helpers: highlighting every literal occurrence of a keyword with a color span, safe
 * substring extraction, splitting a string into fixed-length chunks through that extraction, and
 * two-digit zero padding.
 */
package app.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtil {

    public static CharSequence highlightMatches(String str, String keyword) {
        // If either argument is null or empty, str is returned unchanged and may be null.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(keyword)) {
            // 高亮搜索词前端展示效果
            SpannableStringBuilder builder = new SpannableStringBuilder(str);

            // 搜索词构建（按字面匹配）
            Pattern p = Pattern.compile(Pattern.quote(keyword));
            // 在字符串中查找
            Matcher m = p.matcher(builder.toString());

            int size = keyword.length();
            int start = 0;
            int end = 0;

            // Each search resumes after the previous match, so overlapping hits are skipped, e.g.
            // "aa" in "aaa" colors only the first two characters.
            while (m.find()) {
                start = m.start();
                // Because the keyword is quoted, each match is exactly the keyword's length, so
                // this end equals m.end().
                end = start + size;
                // A new span object is needed for each match, since setting one span object again
                // would move it instead of adding another.
                ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#5e77f8"));
                builder.setSpan(color, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return builder;
        }
        return str;
    }

    public static String substringSafe(String str, int start, int end) {
        // A start past the end gives null, and a start equal to the length gives an empty string.
        // A negative start throws.
        if (start > str.length()) {
            return null;
        }

        // An end beyond the string is clamped to its length.
        if (end > str.length()) {
            return str.substring(start, str.length());
        }

        return str.substring(start, end);
    }

    public static List<String> splitIntoChunks(String str, int len) {
        // The count is rounded up, so "abcdefg" with len 3 gives 2 + 1 = 3 chunks: "abc", "def",
        // "g". A len of 0 throws ArithmeticException.
        int count = str.length() / len;
        if (str.length() % len != 0) {
            count++;
        }
        return splitIntoChunks(str, len, count);
    }


    /**
     * 将输入字符串截取为指定数量的子字符串
     */
    public static List<String> splitIntoChunks(String str, int len, int count) {
        List<String> resultList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // A count larger than needed yields extra entries: "abc" with len 2 and count 3 gives
            // "ab", "c", then null once the start passes the end.
            String subString = substringSafe(str, i * len, (i + 1) * len);
            resultList.add(subString);
        }
        return resultList;
    }


    public static String padTwoDigits(String str){
        StringBuilder sb = new StringBuilder();
        if(str.length() < 2){
            // Strings shorter than two characters get one leading "0", so "5" gives "05".
            return sb.append(0).append(str).toString();
        }
        return sb.append(str).toString();
    }

    public static String padTwoDigits(int num){
        StringBuilder sb = new StringBuilder();
        // Any value below 10 gets a leading "0", e.g. 7 gives "07".
        if(num < 10){
            return sb.append(0).append(num).toString();
        }
        return sb.append(num).toString();
    }

}
