package com.wx.lorvotix.weight.nineimg;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * Tells a NineGridImageView how to show each item and what a tap on one does.
 */
public abstract class NineGridImageViewAdapter<T> {

    /**
     * Loads one item into its cell.
     */
    public abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /**
     * Makes the view for one cell; by default a centre-cropped ImageView.
     */
    public ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * A tap on the cell at index; list holds every item of the grid.
     */
    public void onItemImageClick(Context context, ImageView imageView, int index, List<T> list) {
    }
}
