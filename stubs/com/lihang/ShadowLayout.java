// Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout, JitPack only, not served here).
// Written from the project's callers: a FrameLayout that draws a plain shadow under a rounded
// background behind its children, from the hl_* attrs declared in res/values/stub_attrs.xml.
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import java.util.Arrays;

/**
 * Reads only the nine hl_* attrs named in ATTRS, looking up their ids by name at run time, and
 * paints the shadow with a Paint shadow layer drawn under the rounded fill. Any other hl_* attr
 * the library offers has no effect here.
 */
public class ShadowLayout extends FrameLayout {
    private static final String[] ATTRS = {
            "hl_cornerRadius", "hl_shadowColor", "hl_shadowLimit", "hl_shadowOffsetX",
            "hl_shadowOffsetY", "hl_layoutBackground", "hl_shadowHidden", "hl_strokeColor",
            "hl_strokeWidth"};

    private float cornerRadius;
    private int shadowColor = 0x2A000000;
    private float shadowLimit;
    private float offsetX, offsetY;
    private int layoutBackground = 0xFFFFFFFF;
    private boolean shadowHidden;
    private int strokeColor;
    private float strokeWidth;

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowLimit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        if (attrs != null) {
            readAttrs(context, attrs);
        }
        setWillNotDraw(false);
        if (!shadowHidden && shadowLimit > 0) {
            // A shadow layer on shapes is drawn only in software.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        fillPaint.setColor(layoutBackground);
        shadowPaint.setColor(layoutBackground);
        shadowPaint.setShadowLayer(shadowLimit, offsetX, offsetY, shadowColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        float limit = shadowHidden ? 0 : shadowLimit;
        // The padding widens each side by the shadow limit, plus any offset that points that way,
        // so children sit inside the rounded rectangle that onDraw fills. For example, a 5-pixel
        // limit with an offsetY of 3 gives 5 on the top and 8 on the bottom.
        setPadding((int) (limit + Math.max(0, -offsetX)), (int) (limit + Math.max(0, -offsetY)),
                (int) (limit + Math.max(0, offsetX)), (int) (limit + Math.max(0, offsetY)));
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        String pkg = context.getPackageName();
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTRS[i], "attr", pkg);
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        TypedArray ta = context.obtainStyledAttributes(attrs, sorted);
        try {
            cornerRadius = ta.getDimension(index(sorted, ids[0]), 0);
            shadowColor = ta.getColor(index(sorted, ids[1]), shadowColor);
            shadowLimit = ta.getDimension(index(sorted, ids[2]), shadowLimit);
            offsetX = ta.getDimension(index(sorted, ids[3]), 0);
            offsetY = ta.getDimension(index(sorted, ids[4]), 0);
            layoutBackground = ta.getColor(index(sorted, ids[5]), layoutBackground);
            shadowHidden = ta.getBoolean(index(sorted, ids[6]), false);
            strokeColor = ta.getColor(index(sorted, ids[7]), 0);
            strokeWidth = ta.getDimension(index(sorted, ids[8]), 0);
        } finally {
            ta.recycle();
        }
    }

    /** Position of an attr id in the sorted array; an attr that is not declared reads as absent. */
    private static int index(int[] sorted, int id) {
        return id == 0 ? -1 : Arrays.binarySearch(sorted, id);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        if (!shadowHidden && shadowLimit > 0) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
        if (strokeWidth > 0) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
        }
    }
}
