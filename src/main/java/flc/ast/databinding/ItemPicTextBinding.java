/*
 * Receives the selector ImageView and the CircleRelativeLayout background of an item and forwards
 * the rest to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircleRelativeLayout;

public abstract class ItemPicTextBinding extends ViewDataBinding {

    public ItemPicTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPicTextSelector, CircleRelativeLayout rlPicTextBg) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
