/*
 * Turns HTML into plain text in four regex passes: script blocks, then style blocks, then any
 * remaining tags, then all whitespace. The blocks go first because the tag pass alone would remove
 * only their tags and keep the code inside. Example: "<p>Hi <b>there</b></p>" becomes "Hithere",
 * since the last pass also removes the spaces between words.
 */
package app.web;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlStripper {
	
	public static final String SCRIPT_REGEX = "<script[^>]*?>[\\s\\S]*?<\\/script>";
	public static final String STYLE_REGEX = "<style[^>]*?>[\\s\\S]*?<\\/style>";
	public static final String TAG_REGEX = "<[^>]+>";
	public static final String WHITESPACE_REGEX = "\\s*|\t|\r|\n";	
	
	public static String stripHtml(String html){
		Pattern scriptPattern = Pattern.compile(SCRIPT_REGEX, Pattern.CASE_INSENSITIVE);
		Matcher scriptMatcher= scriptPattern.matcher(html);
		String html2 = scriptMatcher.replaceAll("");
		
		Pattern stylePattern = Pattern.compile(STYLE_REGEX, Pattern.CASE_INSENSITIVE);
		Matcher styleMatcher= stylePattern.matcher(html2);
		String html3 = styleMatcher.replaceAll("");
		
		Pattern tagPattern = Pattern.compile(TAG_REGEX, Pattern.CASE_INSENSITIVE);
		Matcher tagMatcher= tagPattern.matcher(html3);		
		String html4 = tagMatcher.replaceAll("");
		
		Pattern spacePattern = Pattern.compile(WHITESPACE_REGEX, Pattern.CASE_INSENSITIVE);
		Matcher spaceMatcher= spacePattern.matcher(html4);					
		String html5 = spaceMatcher.replaceAll("");
		
		return html5.trim();
	}
	
}
