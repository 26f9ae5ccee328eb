/*
 * Binds the ItemPicSticker layout, rooted in a StkFrameLayout with one id-tagged ImageView. The
 * public constructor maps both into a two-slot array, and the private one passes the image to
 * ItemPicStickerBinding, untags the root and schedules a first rebind. No variable or field is
 * observed, so rebinding only zeroes dirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hcsp.ognc.hang.R;

import stark.common.basic.view.container.StkFrameLayout;

public class ItemPicStickerBindingImpl extends ItemPicStickerBinding {

    /**
     * Only ivPicStickerShowImage is mapped, to slot 1.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ivPicStickerShowImage, 1);

    }

    public ItemPicStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the image at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                null,
                viewIdIndexMap));
    }

    private ItemPicStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]
        );
        ((StkFrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
