// Stand-in for the maker's image-edit library: the twelve picture filters, done on the pixels.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {
    /**
     * Each filter is an affine colour map, one row per output channel: r' = a*r + b*g + c*b + d.
     * Index 0 (the original) has none.
     */
    private static final float[][] FILTERS = {
            null,
            {.299f, .587f, .114f, 0, .299f, .587f, .114f, 0, .299f, .587f, .114f, 0}, // greyscale
            {.393f, .769f, .189f, 0, .349f, .686f, .168f, 0, .272f, .534f, .131f, 0}, // sepia
            {-1, 0, 0, 255, 0, -1, 0, 255, 0, 0, -1, 255}, // invert
            {1, 0, 0, 30, 0, 1, 0, 0, 0, 0, 1, -30}, // warm
            {1, 0, 0, -30, 0, 1, 0, 0, 0, 0, 1, 30}, // cool
            {1, 0, 0, 40, 0, 1, 0, 40, 0, 0, 1, 40}, // brighter
            {.7f, 0, 0, 0, 0, .7f, 0, 0, 0, 0, .7f, 0}, // darker
            {1.4f, 0, 0, -51.2f, 0, 1.4f, 0, -51.2f, 0, 0, 1.4f, -51.2f}, // higher contrast
            // faded: halfway to grey, then 0.8 * c + 40
            {.5196f, .2348f, .0456f, 40, .1196f, .6348f, .0456f, 40, .1196f, .2348f, .4456f, 40},
            {1.2f, 0, 0, 20, 0, .95f, 0, 0, 0, 0, 1, 10}, // rosy
            {.9f, 0, 0, 0, 0, 1.1f, 0, 15, 0, 0, 1.05f, 20}, // fresh
    };

    /** Filters a mutable bitmap in place; index 0 leaves it unchanged. */
    public static void filterPhoto(Bitmap bitmap, int index) {
        float[] f = FILTERS[index];
        if (f == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int r = (px[i] >> 16) & 0xFF, g = (px[i] >> 8) & 0xFF, b = px[i] & 0xFF;
            px[i] = (px[i] & 0xFF000000) | channel(f, 0, r, g, b) << 16 | channel(f, 4, r, g, b) << 8 | channel(f, 8, r, g, b);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int channel(float[] f, int o, int r, int g, int b) {
        return Math.max(0, Math.min(255, Math.round(f[o] * r + f[o + 1] * g + f[o + 2] * b + f[o + 3])));
    }
}
