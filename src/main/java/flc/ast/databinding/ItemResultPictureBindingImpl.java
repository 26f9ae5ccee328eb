/*
 * Binds the ItemResultPicture layout, whose root is a FrameLayout. The picture and close views are
 * found by id and passed to the base class in the order close, then picture. The binding is then
 * tagged on the root and marked dirty. Nothing is bound, so executeBindings only resets
 * dirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hcsp.ognc.hang.R;

import stark.common.basic.view.RoundImageView;

public class ItemResultPictureBindingImpl extends ItemResultPictureBinding {

    /**
     * ivResultPictureImage is slot 1 and ivResultPictureClose is slot 2.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    /**
     * Nonzero means a rebind is pending; -1 lasts only until the constructor's invalidateAll sets
     * it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ivResultPictureImage, 1);
        viewIdIndexMap.put(R.id.ivResultPictureClose, 2);

    }

    public ItemResultPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null,
                viewIdIndexMap));
    }

    private ItemResultPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                         Object[] bindings) {
        // Slot 2 goes to the close parameter and slot 1 to pictureImage, so pictureImage ends up
        // as the view with id ivResultPictureImage.
        super(bindingComponent, root, 0, (ImageView) bindings[2]
                , (RoundImageView) bindings[1]
        );
        ((FrameLayout) bindings[0]).setTag(null);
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
        // Always false: no observable is registered, so a change callback has nothing to refresh.
        return false;
    }

}
