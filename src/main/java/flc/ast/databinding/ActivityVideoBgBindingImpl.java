/*
 * Turns the inflated background-editing layout into an ActivityVideoBgBinding. mapBindings uses
 * the id table to collect the root and ten views into an eleven-slot array. The private
 * constructor casts each slot to the parent's parameter type and passes them on, then tags the
 * root and schedules a first pass. The flag methods below only record and clear that a pass is
 * owed.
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
import androidx.recyclerview.widget.RecyclerView;

import hcsp.ognc.hang.R;

public class ActivityVideoBgBindingImpl extends ActivityVideoBgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 10 in layout order; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivVideoBgBack, 2);
        sViewsWithIds.put(R.id.ivVideoBgConfirm, 3);
        // viewVideoBg is the plain View that becomes previewBackground; its slot 4 is passed last
        // to the parent.
        sViewsWithIds.put(R.id.viewVideoBg, 4);
        sViewsWithIds.put(R.id.videoViewBg, 5);
        sViewsWithIds.put(R.id.ivVideoBgPlay, 6);
        // tvVideoBgPosition feeds currentTimeText, while tvVideoBgDuration in slot 9 feeds
        // durationText.
        sViewsWithIds.put(R.id.tvVideoBgPosition, 7);
        sViewsWithIds.put(R.id.sbVideoBg, 8);
        sViewsWithIds.put(R.id.tvVideoBgDuration, 9);
        sViewsWithIds.put(R.id.rvVideoBg, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityVideoBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is ten ids plus the root; it sizes the array that the private constructor indexes
        // up to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slots.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[10]
            , (SeekBar) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (VideoView) bindings[5]
            , (View) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's plain tag comes before setRootTag, which attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers already set mDirtyFlags to all bits; this lowers it to 1 and requests
        // the first rebind.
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

    /**
     * With zero local fields nothing is observed, so every change gets false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
