/*
 * Abstract binding base for a transition item. It passes the component, root and local field count
 * to ViewDataBinding and keeps transitionView in a field; the icon and name view parameters are
 * not stored here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTransitionBinding extends ViewDataBinding {
    @NonNull
    public final View transitionView;

    public ItemTransitionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivTransitionIcon
        , TextView tvTransitionName
        , View transitionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.transitionView = transitionView;
    }
}
