package thirdparty.wheel.picker.listener;

import java.util.Date;

/**
 * Receives the date and time a picker now shows.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelect(Date date);
}
