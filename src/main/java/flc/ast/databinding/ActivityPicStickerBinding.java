/*
 * Holds typed references to six views of one layout: a container, two image views, an
 * ImageViewTouch, a recycler view and a StickerView from the image-edit library.
 * ActivityPicStickerBindingImpl maps them from the inflated tree and passes them up.
 * ViewDataBinding keeps the root and the rebind state.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * 6 views, each public final and set once in the constructor, in the order the Impl passes them.
 */
public abstract class ActivityPicStickerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivPicStickerBack;
    @NonNull
    public final ImageView ivPicStickerConfirm;
    /**
     * Typed as ImageViewTouch, unlike the plain ImageView fields that share its iv prefix.
     */
    @NonNull
    public final ImageViewTouch ivPicStickerImage;
    @NonNull
    public final RecyclerView rvPicSticker;
    @NonNull
    public final StickerView stickerView;

    /**
     * Back and confirm share the ImageView type, so swapping them still compiles. Keep the order
     * the Impl passes, with the base constructor first.
     */
    public ActivityPicStickerBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, ImageView ivPicStickerBack, ImageView ivPicStickerConfirm
        , ImageViewTouch ivPicStickerImage, RecyclerView rvPicSticker, StickerView stickerView) {
        super(obj, root, localFieldCount);
        this.container = container;
        this.ivPicStickerBack = ivPicStickerBack;
        this.ivPicStickerConfirm = ivPicStickerConfirm;
        this.ivPicStickerImage = ivPicStickerImage;
        this.rvPicSticker = rvPicSticker;
        this.stickerView = stickerView;
    }
}
