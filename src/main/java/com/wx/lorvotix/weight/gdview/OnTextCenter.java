/*
 * Fills ArcProgress's centre hook by writing one fixed string centred on the point it is given,
 * with a paint whose colour, alignment and size are set once in the constructor.
 */
package com.wx.lorvotix.weight.gdview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.content.res.Resources;

/**
 * Writes one text in the middle of an ArcProgress, in the given colour and size (sp).
 */
public class OnTextCenter implements ArcProgress.OnCenterDraw {

    public final int textColor;
    public final int textSize;
    public final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OnTextCenter(int textColor, int textSize, String text) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.text = text;
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // No Context is passed in, so sp is converted with the system display metrics.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, Resources.getSystem().getDisplayMetrics()));
    }

    @Override
    public void draw(Canvas canvas, RectF rect, float x, float y, float strokeWidth, int progress) {
        // A null text draws nothing; the rect, stroke width and progress passed in are not used.
        if (text == null) {
            return;
        }
        // ascent is negative and descent positive, so subtracting their half-sum lowers the
        // baseline until the glyphs' middle sits on y: ascent -28 and descent 8 give baseline y +
        // 10.
        float baseline = y - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, x, baseline, paint);
    }
}
