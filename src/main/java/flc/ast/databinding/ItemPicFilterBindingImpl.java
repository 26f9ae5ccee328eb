/*
 * Binds the ItemPicFilter layout, whose root is a LinearLayout. Three id-tagged views are mapped
 * into slots 1 to 3 and passed to the base constructor, then the binding is tagged on the root and
 * marked dirty. There are no variables or observed fields, so executeBindings has only dirtyFlags
 * to reset.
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

import stark.common.basic.view.CircleImageView;

public class ItemPicFilterBindingImpl extends ItemPicFilterBinding {

    /**
     * The show image is slot 1, the selector slot 2 and the name slot 3, which is not the base
     * constructor's parameter order.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ivPicFilterShowImage, 1);
        viewIdIndexMap.put(R.id.ivPicFilterSelector, 2);
        viewIdIndexMap.put(R.id.tvPicFilterName, 3);

    }

    public ItemPicFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null,
                viewIdIndexMap));
    }

    private ItemPicFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                     Object[] bindings) {
        // The selector parameter comes first, so bindings[2] is passed before bindings[1].
        // Swapping them would throw ClassCastException at the CircleImageView cast whenever the
        // selector is a plain ImageView.
        super(bindingComponent, root, 0, (ImageView) bindings[2]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[3]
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
