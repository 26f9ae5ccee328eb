package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The icon and name views are accepted but not stored; the adapters find them by id.
 */
public abstract class ItemSpeedBinding extends ViewDataBinding {

    public ItemSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSpeedIcon, TextView tvSpeedName) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
