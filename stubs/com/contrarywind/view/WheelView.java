// Stand-in for Android-PickerView / WheelView (com.contrarywind:Android-PickerView, wheelview; not served here).
// A plain wheel: it draws its items in a column with the current one in the middle between two
// divider lines, and a drag or a tap above/below the middle moves the current item. Items show
// IPickerViewData.getPickerViewText(), else their toString(); a scroll turns it too, and its content
// description is the current item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private List<?> items = new ArrayList<>();
    private int currentItem;
    private int itemsVisible = 7;
    private float textSizePx;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic;
    private String label;
    private boolean isCenterLabel = true;
    private boolean alphaGradient;
    private int gravity = Gravity.CENTER;
    private int textXOffset;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private float dragOffset;
    private boolean moved;

    public WheelView(Context context) {
        super(context);
        textSizePx = 18 * getResources().getDisplayMetrics().scaledDensity;
    }

    // ---- data ----

    public void setItems(List<?> items) {
        // The library's WheelView takes its entries through setAdapter with a WheelAdapter and has
        // no setItems or getItems. This stub holds a plain list instead, and a null list becomes
        // an empty one.
        this.items = items == null ? new ArrayList<>() : items;
        currentItem = Math.max(0, Math.min(currentItem, this.items.size() - 1));
        requestLayout();
        invalidate();
    }

    public List<?> getItems() {
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = items.isEmpty() ? 0 : Math.max(0, Math.min(currentItem, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    // ---- style ----

    /** In sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textSizePx = size * getResources().getDisplayMetrics().scaledDensity;
            requestLayout();
        }
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        if (type != null) {
            dividerType = type;
        }
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
        invalidate();
    }

    /** Shown rows; kept odd so the current item sits in the middle. */
    public void setItemsVisibleCount(int count) {
        // The library ignores an even count and adds two hidden rows to an odd one. This stub
        // instead rounds an even count up, so 4 shows 5 rows.
        if (count > 0) {
            itemsVisible = count % 2 == 0 ? count + 1 : count;
            requestLayout();
        }
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setTypeface(Typeface font) {
        textPaint.setTypeface(font);
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    // ---- drawing ----

    private String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    private float itemHeight() {
        return textSizePx * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(textSizePx);
        float widest = 0;
        for (Object item : items) {
            widest = Math.max(widest, textPaint.measureText(textOf(item)));
        }
        if (label != null) {
            widest += textPaint.measureText(label);
        }
        int width = resolveSize((int) widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * The library draws its rows on a curved, 3D-looking wheel and lets a fling coast on. This
     * stub draws flat rows and moves only as far as the finger drags.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        int half = itemsVisible / 2 + 1;
        textPaint.setTextSize(textSizePx);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int size = items.size();
        for (int k = -half; k <= half && size > 0; k++) {
            int index = currentItem + k;
            if (cyclic) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + k * h + dragOffset;
            String text = textOf(items.get(index));
            if (label != null && (!isCenterLabel || k == 0)) {
                text = text + label;
            }
            textPaint.setColor(k == 0 ? textColorCenter : textColorOut);
            if (alphaGradient && k != 0) {
                textPaint.setAlpha(Math.max(40, 255 - Math.abs(k) * 255 / (half + 1)));
            }
            float x;
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                x = getPaddingLeft();
            } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                x = getWidth() - getPaddingRight();
            } else {
                textPaint.setTextAlign(Paint.Align.CENTER);
                x = getWidth() / 2f;
            }
            canvas.drawText(text, x + textXOffset, y + baselineShift, textPaint);
        }
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        if (dividerType == DividerType.CIRCLE) {
            dividerPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getWidth() / 2f, centerY, h / 2f, dividerPaint);
        } else {
            float left = 0, right = getWidth();
            if (dividerType == DividerType.WRAP && size > 0) {
                float w = textPaint.measureText(textOf(items.get(currentItem)));
                left = Math.max(0, getWidth() / 2f - w / 2f - h / 4f);
                right = Math.min(getWidth(), getWidth() / 2f + w / 2f + h / 4f);
            }
            canvas.drawLine(left, centerY - h / 2f, right, centerY - h / 2f, dividerPaint);
            canvas.drawLine(left, centerY + h / 2f, right, centerY + h / 2f, dividerPaint);
        }
    }

    // ---- touch ----

    /** The current item's text, as a screen reader would read the wheel. */
    @Override
    public CharSequence getContentDescription() {
        return items.isEmpty() ? super.getContentDescription() : textOf(items.get(currentItem));
    }

    @Override
    public boolean canScrollVertically(int direction) {
        int size = items.size();
        if (cyclic) {
            return size > 1;
        }
        return direction > 0 ? currentItem < size - 1 : direction < 0 && currentItem > 0;
    }

    /** A scroll by y pixels turns the wheel by as many rows (at least one), as a drag would. */
    @Override
    public void scrollBy(int x, int y) {
        if (y == 0 || items.isEmpty()) {
            return;
        }
        int by = Math.round(y / itemHeight());
        currentItem = step(currentItem, by != 0 ? by : Integer.signum(y));
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }

    private int step(int index, int by) {
        int size = items.size();
        if (size == 0) {
            return 0;
        }
        int next = index + by;
        if (cyclic) {
            return ((next % size) + size) % size;
        }
        return Math.max(0, Math.min(size - 1, next));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                moved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - downY;
                downY = event.getY();
                if (Math.abs(dragOffset) > h / 4f) {
                    moved = true;
                }
                while (dragOffset >= h / 2f) {
                    currentItem = step(currentItem, -1);
                    dragOffset -= h;
                }
                while (dragOffset <= -h / 2f) {
                    currentItem = step(currentItem, 1);
                    dragOffset += h;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    int by = Math.round((event.getY() - getHeight() / 2f) / h);
                    currentItem = step(currentItem, by);
                }
                dragOffset = 0;
                invalidate();
                // Here the listener runs at once on release, even when the item has not changed.
                // The library reports the selection only after its scroll animation settles.
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
