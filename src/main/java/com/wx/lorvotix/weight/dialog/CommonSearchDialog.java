/*
 * Full-screen popup that lays a search field over a blurred snapshot of the host activity. The
 * calls must come in order: init measures the screen and status bar and sizes the popup,
 * setIncOnDialogSearchKey supplies the receiver, and showMoreWindow then inflates the layout,
 * wires its controls, blurs the background and shows it. The keyboard is raised shortly after
 * showing and hidden on every dismiss. destroy frees the two snapshot bitmaps, which are otherwise
 * kept and reused between showings.
 */
package com.wx.lorvotix.weight.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.groundglass.FastBlur;
import com.wx.lorvotix.weight.tagview.INCOnDialogSearchKey;

public class CommonSearchDialog extends PopupWindow {
    public Activity mContext;
    public Bitmap mBitmap = null;
    /**
     * The cached blurred background. While it is non-null, blur returns it without taking a new
     * snapshot, so later showings reuse the first snapshot until destroy clears it.
     */
    public Bitmap overlay = null;


    public int mWidth;
    public int mHeight;
    public int statusBarHeight;
    public INCOnDialogSearchKey incOnDialogSearchKey;
    public EditText editText;

    public CommonSearchDialog(Activity context) {
        mContext = context;
    }

    /**
     * Takes a snapshot of the decor view, draws it into a bitmap one eighth the size on each side,
     * then blurs that. A 1080x1920 screen gives a 135x240 overlay blurred with radius 10, which is
     * 64 times fewer pixels than the full snapshot.
     */
    private Bitmap blur() {
        if (null != overlay) {
            return overlay;
        }
        View view = mContext.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        // The drawing cache belongs to the view, so an immutable ARGB_8888 copy is kept in
        // mBitmap.
        mBitmap = view.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);

        float scaleFactor = 8;
        float radius = 10;

        overlay = Bitmap.createBitmap((int) (mBitmap.getWidth() / scaleFactor), (int) (mBitmap.getHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Scaling the canvas by 1/8 lets the full-size snapshot be drawn directly into the small
        // bitmap. FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(mBitmap, 0, 0, paint);
        overlay = FastBlur.doBlur(overlay, (int) radius, true);

        return overlay;
    }

    private void getViewData(View view) {
        ImageView ibBack = view.findViewById(R.id.ibBack);
        LinearLayout llOther = view.findViewById(R.id.llOther);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Needs editText to be set already, which showMoreWindow does just before it calls this
        // method.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The listener must be set beforehand. The typed text is passed with the
                    // constant "1" as the second argument.
                    incOnDialogSearchKey.onDialogSearchKey(editText.getText().toString(), "1");
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // A touch on llOther closes the popup in the same way as ibBack.
        llOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void hideSoftInputWindow() {
        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            // HIDE_IMPLICIT_ONLY matches the SHOW_IMPLICIT request in showSoftInputWindow, so it
            // hides the keyboard that was raised there.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }


    private void showSoftInputWindow() {
        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            // Focus is forced before showSoftInput, because the input method opens only for a
            // focused view.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * After this runs, the next blur call takes a fresh snapshot.
     */
    public void destroy() {
        if (overlay != null) {
            overlay.recycle();
            overlay = null;
            System.gc();
        }
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
            System.gc();
        }
    }

    public void init() {
        //获取状态栏高度
        Rect frame = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is used as the status bar height. It stays 0 if init is
        // never called.
        statusBarHeight = frame.top;

        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        // The popup is sized to the full display in pixels.
        setWidth(mWidth);
        setHeight(mHeight);
    }

    public void setIncOnDialogSearchKey(INCOnDialogSearchKey incOnDialogSearchKey) {
        this.incOnDialogSearchKey = incOnDialogSearchKey;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (editText != null) {
            // The keyboard request waits 100 ms after the popup is shown, and only if the field
            // exists.
            editText.postDelayed(this::showSoftInputWindow, 100);
        }
    }

    public void showMoreWindow(View parent) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_search, null);
        setContentView(contentView);

        editText = contentView.findViewById(R.id.et_search);
        getViewData(contentView);
        // Hides the keyboard whenever the popup closes, whichever way it is closed.
        setOnDismissListener(this::hideSoftInputWindow);

        //模糊背景
        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), blur()));
        setOutsideTouchable(true);
        // Focusable so the EditText inside the popup can receive keyboard input.
        setFocusable(true);

        // Passes the status bar height as the y offset for bottom gravity.
        showAtLocation(parent, Gravity.BOTTOM, 0, statusBarHeight);
    }
}
