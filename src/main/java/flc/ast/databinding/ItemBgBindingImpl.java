/*
 * Binds the ItemBg layout's views. The public constructor collects the root and one id-tagged view
 * into an array, and the private one hands the root to the base class and marks the binding dirty.
 * No variable or observed field is bound, so each rebind only resets dirtyFlags to 0.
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

public class ItemBgBindingImpl extends ItemBgBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
     * ivBgSelector takes slot 1.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 1 and
     * executeBindings to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ivBgSelector, 1);

    }

    public ItemBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 gives one slot for the root plus one for the single entry in viewIdIndexMap,
        // so slot 1 stays in range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                null,
                viewIdIndexMap));
    }

    private ItemBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0, (StkFrameLayout) bindings[0]
                , (ImageView) bindings[1]
        );
        this.rootLayout.setTag(null);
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
