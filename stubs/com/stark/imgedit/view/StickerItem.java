// Stand-in for the maker's image-edit library: one sticker on a StickerView, its place, size and turn.
package com.stark.imgedit.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public class StickerItem {
    public Bitmap bitmap;
    /** Bitmap pixels to view coordinates (scale, move, then turn about the centre). */
    public Matrix matrix = new Matrix();
    /** Turn in degrees about the centre of dstRect. */
    public float angle;
    /** The scaled sticker in view coordinates, before the turn. */
    public RectF dstRect;

    StickerItem(Bitmap bitmap, int viewWidth, int viewHeight) {
        this.bitmap = bitmap;
        float s = viewWidth > 0 ? Math.min(1f, viewWidth / 2f / bitmap.getWidth()) : 1f;
        float w = bitmap.getWidth() * s, h = bitmap.getHeight() * s;
        dstRect = new RectF((viewWidth - w) / 2, (viewHeight - h) / 2, (viewWidth + w) / 2, (viewHeight + h) / 2);
        update();
    }

    private void update() {
        float s = dstRect.width() / bitmap.getWidth();
        matrix.setScale(s, s);
        matrix.postTranslate(dstRect.left, dstRect.top);
        matrix.postRotate(angle, dstRect.centerX(), dstRect.centerY());
    }

    void move(float dx, float dy) {
        dstRect.offset(dx, dy);
        update();
    }

    /** Scales and turns so that the bottom-right corner follows the point (x, y). */
    void rotateScale(float x, float y) {
        float cx = dstRect.centerX(), cy = dstRect.centerY();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        float s = Math.max(0.2f, (float) (Math.hypot(x - cx, y - cy) / (Math.hypot(w, h) / 2)));
        angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(h, w));
        dstRect.set(cx - w * s / 2, cy - h * s / 2, cx + w * s / 2, cy + h * s / 2);
        update();
    }

    boolean contains(float x, float y) {
        float[] p = {x, y};
        Matrix m = new Matrix();
        m.setRotate(-angle, dstRect.centerX(), dstRect.centerY());
        m.mapPoints(p);
        return dstRect.contains(p[0], p[1]);
    }

    /** Corners in view coordinates: left-top, right-top, right-bottom, left-bottom. */
    float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(p);
        return p;
    }
}
