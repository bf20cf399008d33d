/*
 * Pairs an integer status code with an optional message. The one-argument constructor leaves the
 * message null.
 */
package app.web;

public class StatusResult {
	public int code;
	public String message;

	public String getMessage() {
		return message;
	}

	public int getCode() {
		return code;
	}

	public StatusResult(int code) {
		this(code, null);
	}

	public StatusResult(int code, String message) {
		this.code = code;
		this.message = message;
	}
	
}
