package com.wx.lorvotix.core.sports;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.wx.lorvotix.R;

/**
 * One day's column in the week chart of today's steps: a bar rising from the bottom whose height
 * is the day's steps against the goal (a full column at the goal or above), over a light track.
 */
public class PColumn extends View {
    /** Height used when the layout leaves it to the view (wrap_content), in dp. */
    private static final int DEFAULT_HEIGHT_DP = 120;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int step;
    private int goal;

    public PColumn(Context context) {
        this(context, null);
    }

    public PColumn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PColumn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.app_color_e3e3e3));
        barPaint.setColor(ContextCompat.getColor(context, R.color.app_color_f85b46));
    }

    /**
     * @param step the day's steps
     * @param goal the step goal a full column stands for
     */
    public void setData(int step, int goal) {
        this.step = Math.max(0, step);
        this.goal = goal;
        invalidate();
    }

    public int getStep() {
        return step;
    }

    /**
     * The filled share of the column, 0..1.
     */
    public float getRatio() {
        if (goal <= 0) {
            return step > 0 ? 1f : 0f;
        }
        return Math.min(1f, step / (float) goal);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float barWidth = Math.min(width, height / 6f);
        float left = getPaddingLeft() + (width - barWidth) / 2f;
        float bottom = getPaddingTop() + height;
        float radius = barWidth / 2f;
        rect.set(left, getPaddingTop(), left + barWidth, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float barHeight = height * getRatio();
        if (barHeight > 0) {
            rect.set(left, bottom - Math.max(barHeight, barWidth), left + barWidth, bottom);
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        }
    }
}
