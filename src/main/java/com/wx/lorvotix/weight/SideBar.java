/*
 * Draws the LETTERS in equal-height rows inside the vertical padding, with row choose in bold
 * accent colour. The y of each touch event is mapped to a row by letterIndexAt. The listener and
 * textDialog hear only about row changes, and lifting or cancelling clears choose and hides
 * textDialog. Both the listener and the dialog are optional and are checked for null.
 */
package com.wx.lorvotix.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical letter index (A to Z, then #). Touching or sliding over a letter reports it to the
 * listener and shows it in the bound TextView until the finger lifts.
 */
public class SideBar extends View {

    /**
     * Its length, 27, sets both the row height and the index math.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /** Index of the letter under the finger, -1 when none. */
    public int choose = -1;
    public TextView textDialog;
    /**
     * Reused across draws, with colour and typeface set again for each letter.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view that shows the touched letter in large type; it is hidden while nothing is touched.
     */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth();
        // Before layout the content height can be zero or negative, and nothing is drawn then.
        if (height <= 0) {
            return;
        }
        float singleHeight = height / (float) LETTERS.length;
        // Letters take 80% of a row, capped at 12dp: a 540px content height gives 20px rows and a
        // 16px request, and the 12dp cap in pixels wins if it is smaller.
        paint.setTextSize(Math.min(singleHeight * 0.8f, DensityUtil.dip2px(getContext(), 12)));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#627AFF") : Color.parseColor("#595466"));
            paint.setTypeface(i == choose ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The row centre minus half of descent plus ascent; ascent is negative, so this lowers
            // the baseline until the glyphs sit centred in the row.
            float y = getPaddingTop() + singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, paint);
        }
    }

    /**
     * Letter index at a y position inside the view, clamped to the first and last letter.
     */
    public int letterIndexAt(float y) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return -1;
        }
        // With top padding 10, content height 540 and y 100: (90 / 540) * 27 = 4.5, cast to 4,
        // which is E. Touches above or below the letters clamp to A or #.
        int index = (int) ((y - getPaddingTop()) / height * LETTERS.length);
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        int index = letterIndexAt(event.getY());
        // Moving within the same row does nothing, and index is -1 only when the view has no
        // content height.
        if (index >= 0 && index != choose) {
            choose = index;
            String letter = LETTERS[index];
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(letter);
            }
            if (textDialog != null) {
                textDialog.setText(letter);
                textDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        // Returning true, including for ACTION_DOWN, keeps the move and up events coming to this
        // view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
