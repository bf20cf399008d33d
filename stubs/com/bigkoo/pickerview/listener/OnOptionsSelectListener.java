// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here).
// Told the chosen positions when the options picker confirms.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
