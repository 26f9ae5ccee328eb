/*
 * Builds the binding for a layout rooted at a LinearLayout with eleven mapped ids. The constructor
 * casts the slots of a twelve-slot mapBindings array to the superclass parameter types, keeps the
 * root, tags it and marks the binding dirty. Only that dirty flag changes afterwards.
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reads it, and executeBindings
 * clears it, each under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hcsp.ognc.hang.R;

public class ActivityVideoSplitBindingImpl extends ActivityVideoSplitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 11 in layout order; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivVideoSplitBack, 2);
        sViewsWithIds.put(R.id.ivVideoSplitConfirm, 3);
        sViewsWithIds.put(R.id.videoViewSplit, 4);
        sViewsWithIds.put(R.id.ivVideoSplitPlay, 5);
        sViewsWithIds.put(R.id.tvVideoSplitPosition, 6);
        sViewsWithIds.put(R.id.sbVideoSplit, 7);
        sViewsWithIds.put(R.id.tvVideoSplitDuration, 8);
        sViewsWithIds.put(R.id.ivVideoSplitOne, 9);
        sViewsWithIds.put(R.id.ivVideoSplitChange, 10);
        sViewsWithIds.put(R.id.ivVideoSplitTwo, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityVideoSplitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus eleven ids at 1 to 11, that is, the highest slot number
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * ivVideoSplitChange, ivVideoSplitOne and ivVideoSplitTwo come from slots 10, 9 and 11 but sit
     * second, fourth and sixth among the ImageView arguments, so a new id must be placed correctly
     * in both the map and this call.
     */
    private ActivityVideoSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slots.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[11]
            , (SeekBar) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (VideoView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so mDirtyFlags holds all ones until this call sets
        // it to 1 and asks for a rebind.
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
            // Nonzero means invalidateAll has run since the last executeBindings.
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
        // There are no observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No binding expressions, so executing only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
