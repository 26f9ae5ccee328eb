/*
 * Fills the nine view fields of ActivityMyPictureBinding. sViewsWithIds gives each view id a slot,
 * mapBindings fills a 10-slot array from the root view, and the private constructor casts those
 * slots in the parent's parameter order. Nothing is bound beyond the views, so the dirty flag only
 * tracks whether a rebind has been requested.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hcsp.ognc.hang.R;

public class ActivityMyPictureBindingImpl extends ActivityMyPictureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMyPictureBack, 1);
        sViewsWithIds.put(R.id.ivMyPictureSelect, 2);
        sViewsWithIds.put(R.id.container, 3);
        // flNoData goes to slot 4 and is passed second, as the noDataFrame FrameLayout.
        sViewsWithIds.put(R.id.flNoData, 4);
        sViewsWithIds.put(R.id.rvMyPicture, 5);
        sViewsWithIds.put(R.id.llMyPictureBottom, 6);
        sViewsWithIds.put(R.id.tvMyPictureSelectAll, 7);
        sViewsWithIds.put(R.id.tvMyPictureDownload, 8);
        sViewsWithIds.put(R.id.tvMyPictureDelete, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMyPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root LinearLayout at 0 plus nine ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: deleteText, downloadText and selectAllText take
        // slots 9, 8 and 7, the reverse of their put order; a mismatched index would throw
        // ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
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
                // True straight after construction as well, since invalidateAll leaves 0x1.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
