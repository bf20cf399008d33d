// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here).
// An options picker: its layout (the custom layoutRes, or a plain bar with cancel and confirm) holds
// a LinearLayout with id "optionspicker" where the wheels go. show() puts it in a dialog (isDialog)
// or over the bottom of the activity; returnData() hands the chosen positions to the
// OnOptionsSelectListener; the default confirm button does that and dismisses.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Builds the whole picker once, in the constructor, from the PickerOptions it is given, then shows
 * and hides it either in a dialog or as an overlay on the activity's content view; unlike the
 * library, it plays no enter or exit animation.
 */
public class OptionsPickerView<T> {
    private final PickerOptions mPickerOptions;
    private final Context context;
    private final View contentView;
    private final WheelOptions<T> wheelOptions;
    private View clickView;
    private Dialog mDialog;
    private FrameLayout overlay;

    public OptionsPickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        context = pickerOptions.context;
        LinearLayout optionsPicker = null;
        if (pickerOptions.layoutRes != 0) {
            // Any nonzero layoutRes is inflated here, even with no customListener; the library
            // inflates the custom layout only when a customListener is set and otherwise uses its
            // bundled layout.
            contentView = LayoutInflater.from(context).inflate(pickerOptions.layoutRes, new FrameLayout(context), false);
            if (pickerOptions.customListener != null) {
                pickerOptions.customListener.customLayout(contentView);
            }
            // The wheel container is looked up by name in the app's package, not by the library's
            // own id, so a custom layout without an "optionspicker" LinearLayout gets a new one
            // appended.
            int id = context.getResources().getIdentifier("optionspicker", "id", context.getPackageName());
            View found = id == 0 ? null : contentView.findViewById(id);
            if (found instanceof LinearLayout) {
                optionsPicker = (LinearLayout) found;
            }
        } else {
            contentView = defaultLayout();
        }
        if (optionsPicker == null) {
            optionsPicker = new LinearLayout(context);
            if (contentView instanceof ViewGroup) {
                ((ViewGroup) contentView).addView(optionsPicker);
            }
        }
        optionsPicker.setBackgroundColor(pickerOptions.bgColorWheel);

        wheelOptions = new WheelOptions<>(optionsPicker, pickerOptions.isRestoreItem);
        if (pickerOptions.optionsSelectChangeListener != null) {
            wheelOptions.setOptionsSelectChangeListener(pickerOptions.optionsSelectChangeListener);
        }
        wheelOptions.setTextContentSize(pickerOptions.textSizeContent);
        wheelOptions.setItemsVisible(pickerOptions.itemsVisibleCount);
        wheelOptions.setAlphaGradient(pickerOptions.isAlphaGradient);
        wheelOptions.setLabels(pickerOptions.label1, pickerOptions.label2, pickerOptions.label3);
        wheelOptions.setTextXOffset(pickerOptions.x_offset_one, pickerOptions.x_offset_two, pickerOptions.x_offset_three);
        wheelOptions.setCyclic(pickerOptions.cyclic1, pickerOptions.cyclic2, pickerOptions.cyclic3);
        wheelOptions.setTypeface(pickerOptions.font);
        wheelOptions.setDividerColor(pickerOptions.dividerColor);
        wheelOptions.setDividerType(pickerOptions.dividerType);
        wheelOptions.setLineSpacingMultiplier(pickerOptions.lineSpacingMultiplier);
        wheelOptions.setTextColorOut(pickerOptions.textColorOut);
        wheelOptions.setTextColorCenter(pickerOptions.textColorCenter);
        wheelOptions.isCenterLabel(pickerOptions.isCenterLabel);
    }

    /** A bar with cancel and confirm over the wheels. */
    private View defaultLayout() {
        // Unlike the library's bundled layout, this bar has no title and no configurable button
        // texts or colours; its labels are the platform's cancel and OK strings.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = new TextView(context);
        submit.setText(android.R.string.ok);
        submit.setPadding(pad, pad, pad, pad);
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView = v;
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);
        return root;
    }

    public void setPicker(List<T> optionsItems) {
        wheelOptions.setPicker(optionsItems, null, null);
        wheelOptions.setCurrentItems(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        wheelOptions.setCurrentItems(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    /** Hands the chosen positions to the OnOptionsSelectListener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int[] optionsCurrentItems = wheelOptions.getCurrentItems();
            mPickerOptions.optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1],
                    optionsCurrentItems[2], clickView);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        Activity activity = activityOf(context);
        if (mPickerOptions.isDialog || activity == null) {
            if (mDialog == null) {
                mDialog = new Dialog(context);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setCancelable(mPickerOptions.cancelable);
                mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
                detach(contentView);
                mDialog.setContentView(contentView);
                Window window = mDialog.getWindow();
                if (window != null) {
                    window.setGravity(Gravity.BOTTOM);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            mDialog.show();
            return;
        }
        if (overlay == null) {
            overlay = new FrameLayout(context);
            overlay.setBackgroundColor(0x60000000);
            overlay.setClickable(true);
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPickerOptions.cancelable) {
                        dismiss();
                    }
                }
            });
            detach(contentView);
            overlay.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        ViewGroup decor = activity.findViewById(android.R.id.content);
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return overlay != null && overlay.getParent() != null;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (overlay != null) {
            detach(overlay);
        }
    }
}
