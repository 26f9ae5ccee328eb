/*
 * Binds the ItemSelectPicture layout, whose root is a FrameLayout. A RoundImageView and a selector
 * ImageView are mapped by id into slots 1 and 2 and passed in that order to
 * ItemSelectPictureBinding. The root is then untagged, the binding is stored on it and a rebind is
 * queued. With nothing bound, executeBindings only clears dirtyFlags.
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

public class ItemSelectPictureBindingImpl extends ItemSelectPictureBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    public long dirtyFlags = -1L;

    static {
        // Slot order matches the base call below: the image at 1, the selector at 2.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ivSelectPictureImage, 1);
        viewIdIndexMap.put(R.id.ivSelectPictureSelector, 2);

    }

    public ItemSelectPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A three-slot array with the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null,
                viewIdIndexMap));
    }

    private ItemSelectPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                         Object[] bindings) {
        // The RoundImageView cast applies to slot 1, so a view of another type under
        // ivSelectPictureImage would throw here.
        super(bindingComponent, root, 0, (RoundImageView) bindings[1]
                , (ImageView) bindings[2]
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
        // Returns true whatever the id and keeps no reference to the value.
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
