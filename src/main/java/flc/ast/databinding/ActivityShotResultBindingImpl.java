/*
 * Wires the shot-review screen. The id table puts the root in slot 0 and ten views in slots 1 to
 * 10, and mapBindings fills an eleven-entry array. The private constructor casts the ten views and
 * hands them to ActivityShotResultBinding. The remaining methods only manage a pending-pass flag.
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

public class ActivityShotResultBindingImpl extends ActivityShotResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title RelativeLayout takes slot 1 but lands in the titleBar parameter, which is
        // sixth in the parent's list.
        sViewsWithIds.put(R.id.rlShotResultTitle, 1);
        sViewsWithIds.put(R.id.ivShotResultBack, 2);
        sViewsWithIds.put(R.id.ivShotResultConfirm, 3);
        sViewsWithIds.put(R.id.ivShotResultImage, 4);
        sViewsWithIds.put(R.id.videoShotResult, 5);
        sViewsWithIds.put(R.id.ivShotResultPlay, 6);
        sViewsWithIds.put(R.id.llShotResultTime, 7);
        sViewsWithIds.put(R.id.tvShotResultCurrentTime, 8);
        sViewsWithIds.put(R.id.sbShotResult, 9);
        sViewsWithIds.put(R.id.tvShotResultDuration, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityShotResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityShotResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping for the time views: tvShotResultCurrentTime in slot 8 becomes
        // currentTimeText and tvShotResultDuration in slot 10 becomes durationText. The seek bar
        // in slot 9 is passed before both texts as progressSeekBar.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[1]
            , (SeekBar) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (VideoView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaching the binding to the root lets code that holds only the view find this binding
        // again.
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

    /**
     * True from construction or an invalidateAll call until the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id gets true, and the value is neither stored nor used.
     */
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
