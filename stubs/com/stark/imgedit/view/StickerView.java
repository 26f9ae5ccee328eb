// Stand-in for the maker's image-edit library: stickers over a picture or video; a drag moves one,
// its bottom-right handle scales and turns it, its top-left handle deletes it.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class StickerView extends View {
    public LinkedHashMap<Integer, StickerItem> stickerBank = new LinkedHashMap<>();
    private int mCount;
    private StickerItem mCurrent;
    /** 0 none, 1 move, 2 scale and turn. */
    private int mMode;
    private float mLastX, mLastY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHandle;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandle = 16 * getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void addSticker(Bitmap bitmap) {
        mCurrent = new StickerItem(bitmap, getWidth(), getHeight());
        stickerBank.put(++mCount, mCurrent);
        invalidate();
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return stickerBank;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : stickerBank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
        if (!stickerBank.containsValue(mCurrent)) return;
        float[] c = mCurrent.corners();
        mPaint.setColor(Color.WHITE);
        for (int i = 0; i < 8; i += 2) canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], mPaint);
        canvas.drawCircle(c[4], c[5], mHandle / 2, mPaint);
        mPaint.setColor(Color.RED);
        canvas.drawCircle(c[0], c[1], mHandle / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mMode = 0;
            if (stickerBank.containsValue(mCurrent)) {
                float[] c = mCurrent.corners();
                if (Math.hypot(x - c[0], y - c[1]) < mHandle) {
                    stickerBank.values().remove(mCurrent);
                    invalidate();
                    return true;
                }
                if (Math.hypot(x - c[4], y - c[5]) < mHandle) mMode = 2;
            }
            if (mMode == 0) {
                List<StickerItem> items = new ArrayList<>(stickerBank.values());
                Collections.reverse(items);
                mCurrent = null;
                for (StickerItem item : items) {
                    if (item.contains(x, y)) {
                        mCurrent = item;
                        mMode = 1;
                        break;
                    }
                }
                invalidate();
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mMode > 0) {
            if (mMode == 1) mCurrent.move(x - mLastX, y - mLastY);
            else mCurrent.rotateScale(x, y);
            invalidate();
        }
        mLastX = x;
        mLastY = y;
        return mMode > 0;
    }
}
