/*
 * Lays out a list of items as square image cells. setImagesData trims the list to maxSize, picks
 * the column and row counts, creates any missing cells through the adapter, attaches one cell per
 * item and has the adapter fill it. onMeasure then sizes every cell from the available width, and
 * onLayout places the cells row by row. Cells are cached in imageViews and reused across calls, so
 * each one keeps the view and click listener it was given when it was first created.
 */
package com.wx.lorvotix.weight.nineimg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wx.lorvotix.weight.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of square pictures: three to a row (two for exactly four pictures, one wider cell for a
 * single picture), showing at most maxSize of them. The adapter makes, fills and answers taps on
 * the cells.
 */
public class NineGridImageView<T> extends ViewGroup {

    public static final int DEFAULT_MAX_SIZE = 9;

    public NineGridImageViewAdapter<T> adapter;
    /**
     * Holds at most maxSize items, and a copy of it goes to the adapter on each tap.
     */
    public final List<T> imagesData = new ArrayList<>();
    /**
     * Cells made so far, in grid order. The list only grows: cells past the current count stay
     * detached and are reused later.
     */
    public final List<ImageView> imageViews = new ArrayList<>();
    public int maxSize = DEFAULT_MAX_SIZE;
    /**
     * Space between cells in pixels, 4 dp by default; onMeasure and onLayout both use it.
     */
    public int gap;
    private int columnCount;
    private int rowCount;
    private int cellSize;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = DensityUtil.dip2px(context, 4);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Shows the pictures of the list (up to maxSize); null or empty hides the grid's cells.
     */
    public void setImagesData(List<T> list) {
        imagesData.clear();
        if (list != null) {
            // Items beyond maxSize are dropped: with maxSize 9, a list of 12 shows only its first
            // 9.
            imagesData.addAll(list.size() > maxSize ? list.subList(0, maxSize) : list);
        }
        int count = imagesData.size();
        if (count == 0) {
            removeAllViews();
            requestLayout();
            return;
        }
        // With 3 columns, four items would fill one row and leave one on the next, so 2 columns
        // give a 2x2 block instead.
        if (count == 4) {
            columnCount = 2;
        } else {
            columnCount = Math.min(count, 3);
        }
        // Ceiling division: 5 items in 3 columns give (5 + 2) / 3 = 2 rows, and 4 items in 2
        // columns give 2 rows.
        rowCount = (count + columnCount - 1) / columnCount;

        while (imageViews.size() < count) {
            // The index is fixed when the cell is made, and cell i always shows item i, so a tap
            // reports the position of the item shown.
            final int index = imageViews.size();
            final ImageView imageView = adapter != null ? adapter.generateImageView(getContext()) : new ImageView(getContext());
            imageView.setOnClickListener(v -> {
                if (adapter != null) {
                    // The adapter gets a fresh copy of the items, so keeping or changing that list
                    // does not touch the grid.
                    adapter.onItemImageClick(getContext(), imageView, index, new ArrayList<>(imagesData));
                }
            });
            imageViews.add(imageView);
        }
        // All cells are detached and the needed ones re-added in order, so child i matches
        // imagesData item i.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = imageViews.get(i);
            addView(imageView, generateDefaultLayoutParams());
            if (adapter != null) {
                adapter.onDisplayImage(getContext(), imageView, imagesData.get(i));
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int count = imagesData.size();
        // With no items or no usable width, the grid takes only the padding's height.
        if (count == 0 || innerWidth <= 0) {
            setMeasuredDimension(width, getPaddingTop() + getPaddingBottom());
            return;
        }
        // Cells are a third of the width; a lone picture gets two thirds.
        int third = (innerWidth - gap * 2) / 3;
        // With innerWidth 300 and gap 12, third is (300 - 24) / 3 = 92, and a single picture gets
        // 92 * 2 + 12 = 196, the span of two cells and their gap.
        cellSize = count == 1 ? third * 2 + gap : third;
        int childSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // Two rows of 92 with one gap of 12 give 196 plus padding; rowCount comes from
        // setImagesData, which must have run first.
        int height = cellSize * rowCount + gap * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Cell i goes to row i / columnCount and column i % columnCount: with 3 columns, cell
            // 4 lands in row 1, column 1.
            int row = i / columnCount;
            int column = i % columnCount;
            int left = getPaddingLeft() + column * (cellSize + gap);
            int top = getPaddingTop() + row * (cellSize + gap);
            child.layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
