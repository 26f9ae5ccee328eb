/*
 * Holds typed references to five views of one layout: a container, two image views, and a
 * CropImageView and an ImageViewTouch from the image-edit library. A concrete subclass maps them
 * from the inflated tree and passes them up. The base class keeps the root and the rebind state.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * 5 views, each public final and set once in the constructor, in the order the Impl passes them.
 */
public abstract class ActivityPicNineGridBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CropImageView cropView;
    @NonNull
    public final ImageView ivPicNineGridBack;
    @NonNull
    public final ImageView ivPicNineGridConfirm;
    @NonNull
    public final ImageViewTouch imageViewTouch;

    /**
     * The two ImageView parameters share a type, so exchanging them compiles yet swaps back and
     * confirm. Keep the order the subclass uses, and let the base constructor run before any
     * assignment.
     */
    public ActivityPicNineGridBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, CropImageView cropView, ImageView ivPicNineGridBack
        , ImageView ivPicNineGridConfirm, ImageViewTouch imageViewTouch) {
        super(obj, root, localFieldCount);
        this.container = container;
        this.cropView = cropView;
        this.ivPicNineGridBack = ivPicNineGridBack;
        this.ivPicNineGridConfirm = ivPicNineGridConfirm;
        this.imageViewTouch = imageViewTouch;
    }
}
