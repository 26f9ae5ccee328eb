/*
 * Keeps typed references to the five views of one layout, among them a CropImageView and an
 * ImageViewTouch, so the screen that inflates it can use them as fields instead of finding them by
 * id; the class is abstract, so a subclass has to supply the views.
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
public abstract class ActivityPicTailorBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CropImageView cropPanel;
    @NonNull
    public final ImageView ivPicTailorBack;
    @NonNull
    public final ImageView ivPicTailorConfirm;
    @NonNull
    public final ImageViewTouch ivPicTailorImg;

    /**
     * The view arguments after localFieldCount match the fields in declaration order, while obj,
     * root and localFieldCount go to ViewDataBinding unchanged.
     */
    public ActivityPicTailorBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, CropImageView cropPanel, ImageView ivPicTailorBack
        , ImageView ivPicTailorConfirm, ImageViewTouch ivPicTailorImg) {
        super(obj, root, localFieldCount);
        this.container = container;
        this.cropPanel = cropPanel;
        this.ivPicTailorBack = ivPicTailorBack;
        this.ivPicTailorConfirm = ivPicTailorConfirm;
        this.ivPicTailorImg = ivPicTailorImg;
    }
}
