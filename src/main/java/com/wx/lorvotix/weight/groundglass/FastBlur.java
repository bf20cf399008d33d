package com.wx.lorvotix.weight.groundglass;

import android.graphics.Bitmap;

/**
 * Frosted-glass blur: three passes of a moving-average (box) blur along rows and columns, which
 * comes close to a Gaussian blur of the given radius.
 */
public class FastBlur {

    /**
     * Blurs the bitmap. With canReuseInBitmap the given (mutable) bitmap is changed and returned;
     * otherwise a blurred copy is returned. A radius below 1 returns null.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        if (sentBitmap == null || radius < 1) {
            return null;
        }
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w == 0 || h == 0) {
            return bitmap;
        }
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[Math.max(w, h)];
        int[] line = new int[Math.max(w, h)];
        for (int pass = 0; pass < 3; pass++) {
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    line[x] = pixels[y * w + x];
                }
                boxBlurLine(line, buffer, w, radius);
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = buffer[x];
                }
            }
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    line[y] = pixels[y * w + x];
                }
                boxBlurLine(line, buffer, h, radius);
                for (int y = 0; y < h; y++) {
                    pixels[y * w + x] = buffer[y];
                }
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Each output pixel is the average of the 2 * radius + 1 input pixels around it (edges
     * repeated), channel by channel.
     */
    private static void boxBlurLine(int[] in, int[] out, int length, int radius) {
        int window = radius * 2 + 1;
        long a = 0, r = 0, g = 0, b = 0;
        for (int i = -radius; i <= radius; i++) {
            int p = in[Math.max(0, Math.min(length - 1, i))];
            a += p >>> 24;
            r += (p >> 16) & 0xFF;
            g += (p >> 8) & 0xFF;
            b += p & 0xFF;
        }
        for (int i = 0; i < length; i++) {
            out[i] = (int) ((a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window));
            int leaving = in[Math.max(0, i - radius)];
            int entering = in[Math.min(length - 1, i + radius + 1)];
            a += (entering >>> 24) - (leaving >>> 24);
            r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
            g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
            b += (entering & 0xFF) - (leaving & 0xFF);
        }
    }
}
