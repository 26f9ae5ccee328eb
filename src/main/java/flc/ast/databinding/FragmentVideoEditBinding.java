/*
 * Abstract view binding for the video-editing page, holding non-null references to its container,
 * the camera image button and the tool grid. The constructor stores them after handing its first
 * three arguments to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The video tool list and the camera entry.
 */
public abstract class FragmentVideoEditBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivVideoEditShot;
    @NonNull
    public final RecyclerView rvVideoEdit;

    public FragmentVideoEditBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, ImageView ivVideoEditShot, RecyclerView rvVideoEdit) {
        super(obj, root, localFieldCount);
        this.container = container;
        this.ivVideoEditShot = ivVideoEditShot;
        this.rvVideoEdit = rvVideoEdit;
    }
}
