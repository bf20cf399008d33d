/*
 * Single-method callback through which a caller receives one String result.
 */
package app.date;

public interface StringListener {

    void onResult(String result);
}
