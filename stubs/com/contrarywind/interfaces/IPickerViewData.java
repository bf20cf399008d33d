// Stand-in for Android-PickerView / WheelView (com.contrarywind:Android-PickerView, wheelview; not served here).
// An item that gives the text a wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
