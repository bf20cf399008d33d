/*
 * Wraps an AreaPicker in a titleless dialog that sits at the bottom of the screen, spans its width
 * and takes the picker's height. Each setter only forwards to the picker, so a change made after
 * show() still takes effect through the picker's own redraw.
 */
package shared.sports.app.core.common.city.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorRes;

import com.wx.lorvotix.R;

/**
 * Bottom dialog holding an {@link AreaPicker}; the setters pass through to the picker.
 */
public class AddressPickerDialog extends Dialog {

    private final AreaPicker areaPicker;

    public AddressPickerDialog(Context context) {
        super(context, R.style.dialog_style);
        // The picker is built before setContentView, so it exists for every forwarding setter.
        areaPicker = new AreaPicker(context);
        // Android requires this call before setContentView; the other order throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(areaPicker);
        Window window = getWindow();
        // If there is no window, the default placement and animation are kept.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialog_maps_anim);
        }
        // Tapping outside cancels the dialog, while the picker's close button only calls the
        // dismiss listener.
        setCanceledOnTouchOutside(true);
    }

    public void setOnAddressSelectedListener(AreaPicker.OnAddressSelectedListener listener) {
        areaPicker.setOnAddressSelectedListener(listener);
    }

    public void setDialogDismisListener(AreaPickerCallback listener) {
        areaPicker.setDialogDismisListener(listener);
    }

    public void setTextSize(float sp) {
        areaPicker.setTextSize(sp);
    }

    public void setIndicatorColor(@ColorRes int colorRes) {
        areaPicker.setIndicatorColor(colorRes);
    }

    public void setSelectedTextColor(@ColorRes int colorRes) {
        areaPicker.setSelectedTextColor(colorRes);
    }

    public void setNormalTextColor(@ColorRes int colorRes) {
        areaPicker.setNormalTextColor(colorRes);
    }
}
