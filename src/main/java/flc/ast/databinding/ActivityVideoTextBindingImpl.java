/*
 * Builds the binding for a layout rooted at a LinearLayout with twelve mapped ids, including an
 * EditText and a TextStickerView. The constructor takes a thirteen-slot mapBindings array and
 * passes each slot, cast to its parameter type, to the superclass. It then tags the root and marks
 * the binding dirty. From then on only the dirty flag changes: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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

import com.stark.imgedit.view.TextStickerView;

import hcsp.ognc.hang.R;

public class ActivityVideoTextBindingImpl extends ActivityVideoTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; null is passed on to mapBindings.
        sIncludes = null;
        // Ids take slots 1 to 12 in layout order; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivVideoTextBack, 2);
        sViewsWithIds.put(R.id.ivVideoTextConfirm, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.stickerTextView, 5);
        sViewsWithIds.put(R.id.ivVideoTextPlay, 6);
        sViewsWithIds.put(R.id.tvVideoTextCurrentTime, 7);
        sViewsWithIds.put(R.id.sbVideoText, 8);
        sViewsWithIds.put(R.id.tvVideoTextTotalTime, 9);
        sViewsWithIds.put(R.id.etVideoText, 10);
        sViewsWithIds.put(R.id.ivVideoTextRight, 11);
        sViewsWithIds.put(R.id.rvVideoTextColor, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityVideoTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 and the twelve ids at 1 to 12; a thirteenth id would need 14
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 (id container) becomes eventContainer, and slot 10 (etVideoText) goes second, right
     * after it, so slot numbers and argument places differ. Likewise, tvVideoTextCurrentTime from
     * slot 7 comes before tvVideoTextTotalTime from slot 9.
     */
    private ActivityVideoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slots.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (EditText) bindings[10]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[11]
            , (RecyclerView) bindings[12]
            , (SeekBar) bindings[8]
            , (TextStickerView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (VideoView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Lowers to 1 the all-ones value that the field initializer set after super, and asks for
        // the first pass.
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
            // Nonzero from construction or invalidateAll until executeBindings clears it.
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
        // Nothing is observed (the field count is 0), so a change never triggers a rebind.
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
