/*
 * Receives the icon ImageView and name TextView of a music item and forwards the component, root
 * and field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMusicBinding extends ViewDataBinding {

    public ItemMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMusicIcon, TextView tvMusicName) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
