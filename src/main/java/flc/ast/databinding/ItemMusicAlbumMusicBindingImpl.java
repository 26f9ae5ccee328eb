/*
 * Binds the ItemMusicAlbumMusic layout. The public constructor maps the LinearLayout root and
 * three id-tagged views into a four-slot array. The private constructor passes slots 1 to 3 to the
 * base class in that order, then clears the root tag, registers the binding on the root and marks
 * it dirty. Rebinding has nothing to set and just zeroes dirtyFlags.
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

public class ItemMusicAlbumMusicBindingImpl extends ItemMusicAlbumMusicBinding {

    /**
     * ivMusicAlbumMusicIcon, tvMusicAlbumMusicName and viewMusicAlbumMusic map to slots 1, 2 and
     * 3.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ivMusicAlbumMusicIcon, 1);
        viewIdIndexMap.put(R.id.tvMusicAlbumMusicName, 2);
        viewIdIndexMap.put(R.id.viewMusicAlbumMusic, 3);

    }

    public ItemMusicAlbumMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the root lands in bindings[0], the icon in bindings[1], the name in bindings[2]
        // and the plain view in bindings[3].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null,
                viewIdIndexMap));
    }

    private ItemMusicAlbumMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                           Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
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
        // Reports every id as set and keeps nothing, so a caller's value has no effect on the
        // views.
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
