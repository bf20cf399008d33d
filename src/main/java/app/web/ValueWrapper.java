/*
 * Wraps a single string value with a getter.
 */
package app.web;

public class ValueWrapper {
	public String value;

	public ValueWrapper(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
