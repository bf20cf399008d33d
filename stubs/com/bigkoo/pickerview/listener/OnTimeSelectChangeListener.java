// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here).
// Told the newly shown date when a time wheel moves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
