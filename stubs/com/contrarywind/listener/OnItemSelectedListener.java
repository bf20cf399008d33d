// Stand-in for Android-PickerView / WheelView (com.contrarywind:Android-PickerView, wheelview; not served here).
// Told the new position when a wheel settles on another item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
