// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here).
// Told the newly shown positions when an options wheel moves.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
