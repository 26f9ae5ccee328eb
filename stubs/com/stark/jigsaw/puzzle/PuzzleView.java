// Stand-in for com.stark.jigsaw.puzzle.PuzzleView (the maker's puzzle library): draws pictures in
// the areas of a PuzzleLayout, centre-cropped, with the dividing lines; a touch selects a piece and
// dragging moves its picture inside the area.
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    private PuzzleLayout layout;
    private final List<Bitmap> pieces = new ArrayList<>();
    private final List<PointF> offsets = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Matrix matrix = new Matrix();
    private final RectF box = new RectF();
    private boolean needDrawLine = true, needDrawOuterLine, touchEnable = true;
    private int handling = -1;
    private float lastX, lastY;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.WHITE);
        handlingPaint.set(linePaint);
        handlingPaint.setColor(Color.parseColor("#FFB400"));
    }

    /** A new layout starts empty. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        pieces.clear();
        offsets.clear();
        handling = -1;
        invalidate();
    }

    /** Fills the empty areas in order; bitmaps beyond the last area are left out. */
    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            if (pieces.size() < layout.areas.size()) {
                pieces.add(bitmap);
                offsets.add(new PointF());
            }
        }
        invalidate();
    }

    public void clearHandling() {
        handling = -1;
        invalidate();
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null) {
            return;
        }
        for (int i = 0; i < layout.areas.size(); i++) {
            float[] a = layout.areas.get(i);
            setPath(a);
            if (i < pieces.size()) {
                float scale = cropScale(i);
                Bitmap piece = pieces.get(i);
                matrix.setScale(scale, scale);
                matrix.postTranslate(box.centerX() - piece.getWidth() * scale / 2 + offsets.get(i).x,
                        box.centerY() - piece.getHeight() * scale / 2 + offsets.get(i).y);
                canvas.save();
                canvas.clipPath(path);
                canvas.drawBitmap(piece, matrix, null);
                canvas.restore();
            }
            for (int j = 0; needDrawLine && j < 8; j += 2) {
                int k = (j + 2) % 8;
                // An edge is outer when both its ends lie on the same side of the unit square.
                boolean outer = a[j] == a[k] && (a[j] == 0 || a[j] == 1)
                        || a[j + 1] == a[k + 1] && (a[j + 1] == 0 || a[j + 1] == 1);
                if (needDrawOuterLine || !outer) {
                    canvas.drawLine(a[j] * getWidth(), a[j + 1] * getHeight(), a[k] * getWidth(), a[k + 1] * getHeight(), linePaint);
                }
            }
        }
        if (handling >= 0) {
            setPath(layout.areas.get(handling));
            canvas.drawPath(path, handlingPaint);
        }
    }

    private void setPath(float[] a) {
        path.reset();
        path.moveTo(a[0] * getWidth(), a[1] * getHeight());
        for (int j = 2; j < 8; j += 2) {
            path.lineTo(a[j] * getWidth(), a[j + 1] * getHeight());
        }
        path.close();
        path.computeBounds(box, true);
    }

    /** Sets box to the bounds of area i and returns the scale that makes piece i cover them. */
    private float cropScale(int i) {
        setPath(layout.areas.get(i));
        return Math.max(box.width() / pieces.get(i).getWidth(), box.height() / pieces.get(i).getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || layout == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handling = -1;
            for (int i = 0; i < pieces.size(); i++) {
                if (contains(layout.areas.get(i), x / getWidth(), y / getHeight())) {
                    handling = i;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && handling >= 0) {
            float scale = cropScale(handling);
            PointF offset = offsets.get(handling);
            // The picture may move only as far as it still covers its area.
            float maxX = (pieces.get(handling).getWidth() * scale - box.width()) / 2;
            float maxY = (pieces.get(handling).getHeight() * scale - box.height()) / 2;
            offset.x = Math.max(-maxX, Math.min(maxX, offset.x + x - lastX));
            offset.y = Math.max(-maxY, Math.min(maxY, offset.y + y - lastY));
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private static boolean contains(float[] a, float x, float y) {
        boolean in = false;
        for (int i = 0, j = 6; i < 8; j = i, i += 2) {
            if ((a[i + 1] > y) != (a[j + 1] > y) && x < (a[j] - a[i]) * (y - a[i + 1]) / (a[j + 1] - a[i + 1]) + a[i]) {
                in = !in;
            }
        }
        return in;
    }
}
