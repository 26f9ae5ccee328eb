/*
 * Holds a result item with a close ImageView and a RoundImageView, and exposes the picture view as
 * pictureImage, filled in by the subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemResultPictureBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView pictureImage;

    public ItemResultPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivResultPictureClose, RoundImageView pictureImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureImage = pictureImage;
    }
}
