/*
 * Gives screen code typed access to a container, two image views, an ImageViewTouch from the
 * image-edit library and a recycler view. The references come from a concrete subclass that maps
 * the inflated tree, while ViewDataBinding holds the root and the rebind state.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * 5 views, each public final and set once in the constructor, in the order the Impl passes them.
 */
public abstract class ActivityPicFilterBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivPicFilterBack;
    @NonNull
    public final ImageView ivPicFilterConfirm;
    @NonNull
    public final ImageViewTouch imageViewTouch;
    @NonNull
    public final RecyclerView rvFilter;

    /**
     * ivPicFilterBack and ivPicFilterConfirm are both ImageView, so swapping them still compiles
     * but exchanges the two fields.
     */
    public ActivityPicFilterBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, ImageView ivPicFilterBack, ImageView ivPicFilterConfirm
        , ImageViewTouch imageViewTouch, RecyclerView rvFilter) {
        // Must come first, so the base class holds the root and sizes its observed-field table
        // from localFieldCount before the fields are assigned.
        super(obj, root, localFieldCount);
        this.container = container;
        this.ivPicFilterBack = ivPicFilterBack;
        this.ivPicFilterConfirm = ivPicFilterConfirm;
        this.imageViewTouch = imageViewTouch;
        this.rvFilter = rvFilter;
    }
}
