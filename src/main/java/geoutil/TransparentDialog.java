/*
 * Shows a bottom sheet with three choices. Every tap closes it. When the dialog's context leads
 * down to a MapShowActivity, the Baidu choice calls openBaiduMap on it and the AMap choice calls
 * openGaodeNavigation. The cancel choice matches neither branch, so it only closes. onCreate must
 * run first: it inflates the layout, wires all three views to the same onClick, and pins the
 * window to the bottom at full width.
 */
package geoutil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.map.MapShowActivity;

/**
 * Bottom sheet of the place screen's "导航" button: navigate with Baidu Maps or AMap (each opens
 * the app, or its web page when the app is not installed), or cancel.
 */
public class TransparentDialog extends Dialog implements View.OnClickListener {

    public TransparentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_map_navigation);
        findViewById(R.id.map_navi_baidu_tv).setOnClickListener(this);
        findViewById(R.id.map_navi_gaode_tv).setOnClickListener(this);
        findViewById(R.id.map_navi_cancel_tv).setOnClickListener(this);
        // Window settings apply only when a window exists. MATCH_PARENT width with WRAP_CONTENT
        // height makes the sheet span the screen and be only as tall as its rows.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.PopupAnimation);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        // Dismissing before anything else means every button closes the sheet, even when no
        // activity is found below.
        dismiss();
        Context context = getContext();
        // The dialog's context may wrap the activity in ContextWrapper layers, so this walks down
        // getBaseContext until a MapShowActivity turns up. The self-reference check ends the loop
        // if a wrapper returns itself.
        while (context instanceof android.content.ContextWrapper && !(context instanceof MapShowActivity)) {
            Context base = ((android.content.ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        // Returns silently when no MapShowActivity is in the chain, so a dialog built on another
        // context only closes.
        if (!(context instanceof MapShowActivity)) {
            return;
        }
        MapShowActivity activity = (MapShowActivity) context;
        int id = view.getId();
        if (id == R.id.map_navi_baidu_tv) {
            activity.openBaiduMap();
        } else if (id == R.id.map_navi_gaode_tv) {
            activity.openGaodeNavigation();
        }
    }
}
