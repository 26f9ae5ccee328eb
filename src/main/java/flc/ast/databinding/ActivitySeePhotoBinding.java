/*
 * Holds typed references to three views of one layout: a container and two image views. A concrete
 * subclass supplies them once, and ViewDataBinding adds the root and the rebind state.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The picture shown full screen and its back button.
 */
public abstract class ActivitySeePhotoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivSeePhoto;
    @NonNull
    public final ImageView ivSeePhotoBack;

    /**
     * ivSeePhoto and ivSeePhotoBack are both ImageView, so their parameter order must match the
     * subclass call exactly, or the two fields swap silently.
     */
    public ActivitySeePhotoBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, ImageView ivSeePhoto, ImageView ivSeePhotoBack) {
        super(obj, root, localFieldCount);
        this.container = container;
        this.ivSeePhoto = ivSeePhoto;
        this.ivSeePhotoBack = ivSeePhotoBack;
    }
}
