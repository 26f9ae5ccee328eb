/*
 * Fills the nine view fields of ActivityMyVideoBinding. sViewsWithIds gives each view id a slot,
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

public class ActivityMyVideoBindingImpl extends ActivityMyVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivMyVideoBack lands in slot 1 and is passed as the third constructor argument,
        // backButton.
        sViewsWithIds.put(R.id.ivMyVideoBack, 1);
        sViewsWithIds.put(R.id.ivMyVideoSelect, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.flNoData, 4);
        sViewsWithIds.put(R.id.rvMyVideo, 5);
        sViewsWithIds.put(R.id.llMyVideoBottom, 6);
        sViewsWithIds.put(R.id.tvMyVideoSelectAll, 7);
        sViewsWithIds.put(R.id.tvMyVideoDownload, 8);
        sViewsWithIds.put(R.id.tvMyVideoDelete, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMyVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root LinearLayout at 0 plus nine ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow ActivityMyVideoBinding's parameter order, so bottomBar gets slot 6 before
        // recyclerView gets slot 5; a mismatched index fails the cast or wires the wrong view. The
        // leading 0 declares no observable fields.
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
        setRootTag(root);
        // Instance initializers have already set mDirtyFlags to all ones; this replaces it with
        // 0x1 and requests the first rebind.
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
            // With no expressions to evaluate, running the bindings just clears the flags, and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
