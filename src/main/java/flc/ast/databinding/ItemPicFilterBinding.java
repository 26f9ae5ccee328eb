/*
 * Receives the selector ImageView, the CircleImageView preview and the name TextView of a filter
 * item and forwards the rest to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircleImageView;

public abstract class ItemPicFilterBinding extends ViewDataBinding {

    public ItemPicFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPicFilterSelector, CircleImageView ivPicFilterShowImage, TextView tvPicFilterName) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
