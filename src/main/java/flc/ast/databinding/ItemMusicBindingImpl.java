/*
 * Binds the ItemMusic layout. It maps the LinearLayout root, an icon and a name into a three-slot
 * array, passes the icon and name to the base constructor, and schedules a rebind that only zeroes
 * dirtyFlags because nothing is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hcsp.ognc.hang.R;

public class ItemMusicBindingImpl extends ItemMusicBinding {

    /**
     * ivMusicIcon is slot 1 and tvMusicName is slot 2; slot 0 holds the root.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ivMusicIcon, 1);
        viewIdIndexMap.put(R.id.tvMusicName, 2);

    }

    public ItemMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers slots 0 to 2; a slot whose view is not found keeps the array's default
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null,
                viewIdIndexMap));
    }

    private ItemMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                 Object[] bindings) {
        // A null slot reaches the base class unchanged, since casting null does not throw.
        super(bindingComponent, root, 0, (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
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
