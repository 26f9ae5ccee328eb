package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * The picture and check views are accepted but not stored; the adapters find them by id.
 */
public abstract class ItemSelectPictureBinding extends ViewDataBinding {

    public ItemSelectPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView ivSelectPictureImage, ImageView ivSelectPictureSelector) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
