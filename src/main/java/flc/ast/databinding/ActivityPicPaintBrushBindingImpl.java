/*
 * Maps a layout's views into the typed fields of ActivityPicPaintBrushBinding. sViewsWithIds gives
 * each view id a slot, mapBindings fills a 9-slot array from the root view, and the private
 * constructor casts those slots in the parent's parameter order. No variables or observable fields
 * are bound, so the dirty flag only marks and clears rebind requests.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import hcsp.ognc.hang.R;

public class ActivityPicPaintBrushBindingImpl extends ActivityPicPaintBrushBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicPaintBrushBack, 1);
        sViewsWithIds.put(R.id.ivPicPaintBrushConfirm, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.ivPicPaintBrushImage, 4);
        sViewsWithIds.put(R.id.customPaintView, 5);
        // sbPicPaintBrush gets slot 6 and is passed last, as the SeekBar.
        sViewsWithIds.put(R.id.sbPicPaintBrush, 6);
        sViewsWithIds.put(R.id.ivPicPaintBrushErase, 7);
        sViewsWithIds.put(R.id.rvPicPaintBrush, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPicPaintBrushBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root LinearLayout at 0 plus eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPicPaintBrushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: CustomPaintView from slot 5 second,
        // ivPicPaintBrushErase from slot 7 fifth, ImageViewTouch from slot 4 sixth; a mismatched
        // index fails the cast. The leading 0 means no observable fields.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (CustomPaintView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageViewTouch) bindings[4]
            , (RecyclerView) bindings[8]
            , (SeekBar) bindings[6]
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
        // No observable objects are registered, so no field change ever schedules a rebind.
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
