package thirdparty.wheel.picker.listener;

/**
 * Told each time a WheelTime column comes to rest on a new value.
 */
public interface OnTimeSelectListener {
    void onTimeSelect();
}
