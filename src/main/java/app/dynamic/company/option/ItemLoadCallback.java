/*
 * Receives loaded options item by item through onData and an end signal through onFinish.
 */
package app.dynamic.company.option;

public interface ItemLoadCallback<Data extends SelectableOption> {
    void onData(Data model);

    void onFinish();
}
