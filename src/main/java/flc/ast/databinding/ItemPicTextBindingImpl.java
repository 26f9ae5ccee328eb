/*
 * Binds the ItemPicText layout, whose root is a FrameLayout. mapBindings places the background at
 * slot 1 and the selector at slot 2, and the private constructor reorders them for the base class.
 * The root is then untagged and registered, and the binding is marked dirty. Rebinding only resets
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

import stark.common.basic.view.CircleRelativeLayout;

public class ItemPicTextBindingImpl extends ItemPicTextBinding {

    /**
     * rlPicTextBg maps to 1 and ivPicTextSelector maps to 2.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.rlPicTextBg, 1);
        viewIdIndexMap.put(R.id.ivPicTextSelector, 2);

    }

    public ItemPicTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null,
                viewIdIndexMap));
    }

    private ItemPicTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                   Object[] bindings) {
        // The base constructor wants the selector first, so slot 2 precedes slot 1 here; keep both
        // in step if the map changes.
        super(bindingComponent, root, 0, (ImageView) bindings[2]
                , (CircleRelativeLayout) bindings[1]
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
        // Queues a rebind, and executeBindings then clears the bit set just above.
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
        // Clearing under the lock makes hasPendingBindings report false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
