/*
 * Carries the look of a route overlay as plain mutable values: public fields, each with a getter
 * and setter that read or write it directly, with no checks, copies or side effects. Writing a
 * field and calling its setter are therefore interchangeable. A bitmap passed in is held by
 * reference, so a change to that Bitmap elsewhere shows up here too.
 */
package navi.route;

import android.graphics.Bitmap;

/**
 * Look of a navigation route overlay: textures of the line and its traffic states, the line
 * width, and the colours and 3D mode of the turn arrow. A null bitmap or a width of 0 keeps the
 * overlay's own.
 */
public class RouteStyle {
    /**
     * Every texture field starts null, and a setter may store null again later, so any reader must
     * handle null for each bitmap.
     */
    public Bitmap routeBitmap;
    public Bitmap aolrBitmap;
    public Bitmap smoothBitmap;
    public Bitmap greenBitmap;
    public Bitmap slowBitmap;
    public Bitmap badBitmap;
    public Bitmap grayRedBitmap;
    public Bitmap passBitmap;
    public Bitmap unselectedDottedBitmap;
    public Bitmap dottedBitmap;
    /**
     * Starts at 0.0; a setter stores any float as given, negative included, because there is no
     * range check here.
     */
    public float lineWidth;
    /**
     * Defaults to true, so a new style asks for the 3D arrow until set3DModel(false) is called.
     */
    public boolean model3D = true;
    /**
     * Both arrow colours are packed colour ints that the setters store without validation; these
     * starting values hold until a setter replaces them.
     */
    public int arrowTopColor = -1;
    public int arrowSideColor = 1990523135;

    public Bitmap getRouteBitmap() {
        return routeBitmap;
    }

    public void setRouteBitmap(Bitmap routeBitmap) {
        this.routeBitmap = routeBitmap;
    }

    public Bitmap getAolrBitmap() {
        return aolrBitmap;
    }

    public void setAolrBitmap(Bitmap aolrBitmap) {
        this.aolrBitmap = aolrBitmap;
    }

    public Bitmap getSmoothBitmap() {
        return smoothBitmap;
    }

    public void setSmoothBitmap(Bitmap smoothBitmap) {
        this.smoothBitmap = smoothBitmap;
    }

    public Bitmap getGreenBitmap() {
        return greenBitmap;
    }

    public void setGreenBitmap(Bitmap greenBitmap) {
        this.greenBitmap = greenBitmap;
    }

    public Bitmap getSlowBitmap() {
        return slowBitmap;
    }

    public void setSlowBitmap(Bitmap slowBitmap) {
        this.slowBitmap = slowBitmap;
    }

    public Bitmap getBadBitmap() {
        return badBitmap;
    }

    public void setBadBitmap(Bitmap badBitmap) {
        this.badBitmap = badBitmap;
    }

    public Bitmap getGrayRedBitmap() {
        return grayRedBitmap;
    }

    public void setGrayRedBitmap(Bitmap grayRedBitmap) {
        this.grayRedBitmap = grayRedBitmap;
    }

    public Bitmap getPassBitmap() {
        return passBitmap;
    }

    public void setPassBitmap(Bitmap passBitmap) {
        this.passBitmap = passBitmap;
    }

    public Bitmap getUnselectedDottedBitmap() {
        return unselectedDottedBitmap;
    }

    public void setUnselectedDottedBitmap(Bitmap unselectedDottedBitmap) {
        this.unselectedDottedBitmap = unselectedDottedBitmap;
    }

    public Bitmap getDottedBitmap() {
        return dottedBitmap;
    }

    public void setDottedBitmap(Bitmap dottedBitmap) {
        this.dottedBitmap = dottedBitmap;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public boolean is3DModel() {
        return model3D;
    }

    public void set3DModel(boolean model3D) {
        this.model3D = model3D;
    }

    public int getArrowTopColor() {
        return arrowTopColor;
    }

    public void setArrowTopColor(int arrowTopColor) {
        this.arrowTopColor = arrowTopColor;
    }

    public int getArrowSideColor() {
        return arrowSideColor;
    }

    public void setArrowSideColor(int arrowSideColor) {
        this.arrowSideColor = arrowSideColor;
    }
}
