/*
 * Maps a layout's views into the typed fields of ActivityPicSplitBinding. sViewsWithIds gives each
 * view id a slot, mapBindings fills a 10-slot array from the root view, and the private
 * constructor casts those slots in the parent's parameter order. No variables or observable fields
 * are bound, so the dirty flag only marks and clears rebind requests.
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
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.stark.jigsaw.puzzle.PuzzleView;

import hcsp.ognc.hang.R;

public class ActivityPicSplitBindingImpl extends ActivityPicSplitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicSplitBack, 1);
        sViewsWithIds.put(R.id.ivPicSplitConfirm, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.puzzleView, 4);
        // scaleImgView takes slot 5 and is cast to SubsamplingScaleImageView, passed last.
        sViewsWithIds.put(R.id.scaleImgView, 5);
        sViewsWithIds.put(R.id.ivPicSplitStyle, 6);
        sViewsWithIds.put(R.id.ivPicSplitLongFigure, 7);
        sViewsWithIds.put(R.id.rvStyle, 8);
        sViewsWithIds.put(R.id.rvLongFigure, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPicSplitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root LinearLayout at 0 plus nine ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPicSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: ivPicSplitLongFigure (slot 7) comes before
        // ivPicSplitStyle (slot 6), and rvLongFigure (slot 9) before rvStyle (slot 8); a
        // mismatched index fails the cast or wires the wrong view.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (PuzzleView) bindings[4]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[8]
            , (SubsamplingScaleImageView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set all ones; this leaves 0x1 and requests the first
        // rebind.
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
            // Only clears the flags; hasPendingBindings then reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
