// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here).
// Told when a time wheel settles on another value.
package com.bigkoo.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
