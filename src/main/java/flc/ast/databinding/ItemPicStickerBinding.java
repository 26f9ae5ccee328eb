package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * The sticker image view is accepted but not stored; the adapter finds it by id.
 */
public abstract class ItemPicStickerBinding extends ViewDataBinding {

    public ItemPicStickerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPicStickerShowImage) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
