/*
 * Holds typed references to eight views of one layout: a container, a CustomPaintView, three image
 * views, an ImageViewTouch, a recycler view and a seek bar. A concrete subclass finds them in the
 * inflated tree and passes them up. ViewDataBinding keeps the root and the rebind state, and no
 * field changes after construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * 8 views, each public final and set once in the constructor, in the order the Impl passes them.
 */
public abstract class ActivityPicPaintBrushBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CustomPaintView paintView;
    @NonNull
    public final ImageView ivPicPaintBrushBack;
    @NonNull
    public final ImageView ivPicPaintBrushConfirm;
    @NonNull
    public final ImageView ivPicPaintBrushErase;
    @NonNull
    public final ImageViewTouch imageViewTouch;
    @NonNull
    public final RecyclerView rvColor;
    /**
     * Stored as passed; nothing in this class sets its range or attaches a listener.
     */
    @NonNull
    public final SeekBar sbPaintWidth;

    /**
     * Three ImageView parameters share a type, so reordering them still compiles but puts the
     * back, confirm and erase views in each other's fields. The base constructor must run before
     * these assignments.
     */
    public ActivityPicPaintBrushBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, CustomPaintView paintView, ImageView ivPicPaintBrushBack
        , ImageView ivPicPaintBrushConfirm, ImageView ivPicPaintBrushErase, ImageViewTouch imageViewTouch
        , RecyclerView rvColor, SeekBar sbPaintWidth) {
        super(obj, root, localFieldCount);
        this.container = container;
        this.paintView = paintView;
        this.ivPicPaintBrushBack = ivPicPaintBrushBack;
        this.ivPicPaintBrushConfirm = ivPicPaintBrushConfirm;
        this.ivPicPaintBrushErase = ivPicPaintBrushErase;
        this.imageViewTouch = imageViewTouch;
        this.rvColor = rvColor;
        this.sbPaintWidth = sbPaintWidth;
    }
}
