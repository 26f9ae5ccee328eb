/*
 * Maps a layout's views into the typed fields of ActivityPicNineGridBinding. sViewsWithIds gives
 * each view id a slot, mapBindings fills a 6-slot array from the root view, and the private
 * constructor casts those slots in the parent's parameter order. No variables are bound, so the
 * dirty flag only marks and clears rebind requests.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import hcsp.ognc.hang.R;

public class ActivityPicNineGridBindingImpl extends ActivityPicNineGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicNineGridBack, 1);
        // Here container sits at slot 2 and the confirm button at slot 5, unlike the sibling
        // layouts where container is slot 3.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.ivPicNineGridImage, 3);
        sViewsWithIds.put(R.id.cropImgView, 4);
        sViewsWithIds.put(R.id.ivPicNineGridConfirm, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPicNineGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root LinearLayout at 0 plus five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPicNineGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: CropImageView from slot 4 comes second and
        // ImageViewTouch from slot 3 comes last; a mismatched index fails the cast or wires the
        // wrong view.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (CropImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageViewTouch) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is all there is to do, so hasPendingBindings reports false until
            // invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
