/*
 * Binds the ItemSelectVideo layout, whose root is a FrameLayout. The image, selector and a
 * StkTextView time label are mapped to slots 1 to 3 and passed in that order to
 * ItemSelectVideoBinding. The constructor then untags the root, stores the binding on it and
 * queues a rebind. No variable or field is bound, so rebinding only zeroes dirtyFlags.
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
import stark.common.basic.view.StkTextView;

public class ItemSelectVideoBindingImpl extends ItemSelectVideoBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    public long dirtyFlags = -1L;

    static {
        // ivSelectVideoImage, ivSelectVideoSelector and tvSelectVideoTime take slots 1, 2 and 3.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ivSelectVideoImage, 1);
        viewIdIndexMap.put(R.id.ivSelectVideoSelector, 2);
        viewIdIndexMap.put(R.id.tvSelectVideoTime, 3);

    }

    public ItemSelectVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: one per mapped id, plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null,
                viewIdIndexMap));
    }

    private ItemSelectVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 0, (RoundImageView) bindings[1]
                , (ImageView) bindings[2]
                , (StkTextView) bindings[3]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view so it can be looked up from that view later.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings take.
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
