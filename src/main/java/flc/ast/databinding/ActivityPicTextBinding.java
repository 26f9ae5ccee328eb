/*
 * Holds typed references to eight views of one layout: a container, an EditText, three image
 * views, an ImageViewTouch, a recycler view and a TextStickerView from the image-edit library. A
 * concrete subclass maps them from the inflated tree and passes them up. ViewDataBinding keeps the
 * root and the rebind state.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * 8 views, each public final and set once in the constructor, in the order the Impl passes them.
 */
public abstract class ActivityPicTextBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final EditText etPicText;
    @NonNull
    public final ImageView ivPicTextBack;
    @NonNull
    public final ImageView ivPicTextConfirm;
    /**
     * Typed as ImageViewTouch, unlike the plain ImageView fields that share its iv prefix.
     */
    @NonNull
    public final ImageViewTouch ivPicTextImg;
    @NonNull
    public final ImageView ivPicTextRight;
    @NonNull
    public final RecyclerView rvPicTextColor;
    @NonNull
    public final TextStickerView textStickerView;

    /**
     * Three ImageView parameters share a type, so swapping any two still compiles but stores the
     * back, confirm and right views in each other's fields.
     */
    public ActivityPicTextBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, EditText etPicText, ImageView ivPicTextBack
        , ImageView ivPicTextConfirm, ImageViewTouch ivPicTextImg, ImageView ivPicTextRight
        , RecyclerView rvPicTextColor, TextStickerView textStickerView) {
        // Must run first; localFieldCount sizes the base class's table of observed fields.
        super(obj, root, localFieldCount);
        this.container = container;
        this.etPicText = etPicText;
        this.ivPicTextBack = ivPicTextBack;
        this.ivPicTextConfirm = ivPicTextConfirm;
        this.ivPicTextImg = ivPicTextImg;
        this.ivPicTextRight = ivPicTextRight;
        this.rvPicTextColor = rvPicTextColor;
        this.textStickerView = textStickerView;
    }
}
