/*
 * Holds the views of an item layout rooted in a StkFrameLayout. ItemBgBindingImpl finds the views
 * and passes them to this constructor, which keeps the root as rootLayout for callers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkFrameLayout;

public abstract class ItemBgBinding extends ViewDataBinding {

    @NonNull
    public final StkFrameLayout rootLayout;

    public ItemBgBinding(Object _bindingComponent, View _root, int _localFieldCount, StkFrameLayout rootLayout, ImageView ivBgSelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
