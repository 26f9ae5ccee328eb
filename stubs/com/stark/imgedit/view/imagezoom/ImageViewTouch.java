// Stand-in for the maker's image-edit library: the fitted ImageView zoomed by pinch and moved by drag.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ImageViewTouch extends ImageViewTouchBase {
    private final ScaleGestureDetector mScaleDetector;
    private float mLastX, mLastY;
    private int mLastPointers;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                mSuppMatrix.postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                setImageMatrix(getImageViewMatrix());
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mScaleEnabled) return false;
        mScaleDetector.onTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getPointerCount() == 1 && mLastPointers == 1) {
            mSuppMatrix.postTranslate(e.getX() - mLastX, e.getY() - mLastY);
            setImageMatrix(getImageViewMatrix());
        }
        mLastX = e.getX();
        mLastY = e.getY();
        mLastPointers = e.getPointerCount();
        return true;
    }
}
