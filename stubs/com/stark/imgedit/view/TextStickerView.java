// Stand-in for the maker's image-edit library: a line of text over a picture or video, moved by a
// drag; the handle at its box's bottom-right corner scales and turns it.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TextStickerView extends View {
    /** Centre of the text in view coordinates, its scale and its turn in degrees. */
    public int layoutX, layoutY;
    public float scale = 1, rotateAngle;
    private String mText = "";
    private boolean mShowHelpBox = true;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHandle;
    /** 0 none, 1 move, 2 scale and turn. */
    private int mMode;
    private float mDownX, mDownY;
    private int mStartX, mStartY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHandle = 16 * density;
        mTextPaint.setTextSize(24 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(density);
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        mShowHelpBox = show;
        invalidate();
    }

    public void clearTextContent() {
        setText("");
    }

    /** Back to the centre of the view, unscaled and unturned. */
    public void resetView() {
        layoutX = getWidth() / 2;
        layoutY = getHeight() / 2;
        scale = 1;
        rotateAngle = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        resetView();
    }

    /** Draws the text centred on (x, y), scaled and turned about that point. */
    public void drawText(Canvas canvas, int x, int y, float scale, float rotateAngle) {
        if (TextUtils.isEmpty(mText)) return;
        Rect b = new Rect();
        mTextPaint.getTextBounds(mText, 0, mText.length(), b);
        canvas.save();
        canvas.concat(place(x, y, scale, rotateAngle));
        canvas.drawText(mText, x, y - b.exactCenterY(), mTextPaint);
        canvas.restore();
    }

    private Matrix place(int x, int y, float scale, float rotateAngle) {
        Matrix m = new Matrix();
        m.setScale(scale, scale, x, y);
        m.postRotate(rotateAngle, x, y);
        return m;
    }

    /** The unscaled, unturned box around the text, with a margin. */
    private RectF box() {
        float w = mTextPaint.measureText(mText) / 2 + mHandle / 2, h = mTextPaint.getTextSize() / 2 + mHandle / 2;
        return new RectF(layoutX - w, layoutY - h, layoutX + w, layoutY + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawText(canvas, layoutX, layoutY, scale, rotateAngle);
        if (!mShowHelpBox || TextUtils.isEmpty(mText)) return;
        float[] c = handle();
        canvas.save();
        canvas.concat(place(layoutX, layoutY, scale, rotateAngle));
        canvas.drawRect(box(), mBoxPaint);
        canvas.restore();
        canvas.drawCircle(c[0], c[1], mHandle / 2, mBoxPaint);
    }

    private float[] handle() {
        RectF box = box();
        float[] p = {box.right, box.bottom};
        place(layoutX, layoutY, scale, rotateAngle).mapPoints(p);
        return p;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float[] c = handle();
            float[] p = {x, y};
            Matrix inverse = new Matrix();
            place(layoutX, layoutY, scale, rotateAngle).invert(inverse);
            inverse.mapPoints(p);
            mMode = TextUtils.isEmpty(mText) ? 0 : Math.hypot(x - c[0], y - c[1]) < mHandle ? 2 : box().contains(p[0], p[1]) ? 1 : 0;
            mDownX = x;
            mDownY = y;
            mStartX = layoutX;
            mStartY = layoutY;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mMode == 1) {
            layoutX = mStartX + Math.round(x - mDownX);
            layoutY = mStartY + Math.round(y - mDownY);
            invalidate();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mMode == 2) {
            RectF box = box();
            scale = Math.max(0.2f, (float) (Math.hypot(x - layoutX, y - layoutY) / Math.hypot(box.width() / 2, box.height() / 2)));
            rotateAngle = (float) Math.toDegrees(Math.atan2(y - layoutY, x - layoutX) - Math.atan2(box.height(), box.width()));
            invalidate();
        }
        return mMode > 0;
    }
}
