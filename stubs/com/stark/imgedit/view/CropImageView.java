// Stand-in for the maker's image-edit library: a crop frame over an image, moved by dragging its
// inside and resized by dragging its corners, kept within the rect it was fitted to.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final RectF mCropRect = new RectF();
    private final RectF mLimitRect = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHandle;
    /** -1 none, 0..3 the corner being dragged (left-top, right-top, right-bottom, left-bottom), 4 the whole frame. */
    private int mMode = -1;
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandle = 24 * getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The frame in view coordinates (a copy). */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    /** Sets the frame; it can then move and resize only within this rect. */
    public void setCropRect(RectF rect) {
        mCropRect.set(rect);
        mLimitRect.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCropRect.isEmpty()) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), mCropRect.top, mPaint);
        canvas.drawRect(0, mCropRect.bottom, getWidth(), getHeight(), mPaint);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mPaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, getWidth(), mCropRect.bottom, mPaint);
        mPaint.setColor(Color.WHITE);
        float[] c = corners();
        for (int i = 0; i < 8; i += 2) canvas.drawCircle(c[i], c[i + 1], mHandle / 3, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(mCropRect, mPaint);
    }

    private float[] corners() {
        RectF r = mCropRect;
        return new float[]{r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = mCropRect.contains(x, y) ? 4 : -1;
                float[] c = corners();
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - c[2 * i], y - c[2 * i + 1]) < mHandle) mMode = i;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == 4) {
                    float dx = Math.max(mLimitRect.left - mCropRect.left, Math.min(mLimitRect.right - mCropRect.right, x - mLastX));
                    float dy = Math.max(mLimitRect.top - mCropRect.top, Math.min(mLimitRect.bottom - mCropRect.bottom, y - mLastY));
                    mCropRect.offset(dx, dy);
                } else if (mMode >= 0) {
                    float min = 2 * mHandle;
                    float cx = Math.max(mLimitRect.left, Math.min(mLimitRect.right, x));
                    float cy = Math.max(mLimitRect.top, Math.min(mLimitRect.bottom, y));
                    if (mMode == 0 || mMode == 3) mCropRect.left = Math.min(cx, mCropRect.right - min);
                    else mCropRect.right = Math.max(cx, mCropRect.left + min);
                    if (mMode < 2) mCropRect.top = Math.min(cy, mCropRect.bottom - min);
                    else mCropRect.bottom = Math.max(cy, mCropRect.top + min);
                }
                invalidate();
                break;
            default:
                mMode = -1;
        }
        mLastX = x;
        mLastY = y;
        return mMode >= 0;
    }
}
