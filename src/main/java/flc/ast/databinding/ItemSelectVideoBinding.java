package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

/**
 * The thumbnail, check and time views are accepted but not stored; the adapters find them by id.
 */
public abstract class ItemSelectVideoBinding extends ViewDataBinding {

    public ItemSelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView ivSelectVideoImage, ImageView ivSelectVideoSelector, StkTextView tvSelectVideoTime) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
