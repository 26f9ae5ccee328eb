/*
 * Holds typed references to six views of one layout: a container, two image views, a LinearLayout
 * and two recycler views. A concrete subclass maps them from the inflated tree and passes them up.
 * ViewDataBinding keeps the root and the rebind state.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The picture grid and the strip of picked pictures.
 */
public abstract class ActivitySelectPictureBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivSelectPictureBack;
    @NonNull
    public final ImageView ivSelectPictureConfirm;
    @NonNull
    public final LinearLayout llSelectPictureResult;
    @NonNull
    public final RecyclerView rvSelectPictureResult;
    @NonNull
    public final RecyclerView rvSelectPictureShow;

    /**
     * Two ImageView and two RecyclerView parameters share types, so swapping either pair compiles
     * but puts back and confirm, or the result and show lists, in each other's fields. The base
     * constructor must run before these assignments.
     */
    public ActivitySelectPictureBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, ImageView ivSelectPictureBack, ImageView ivSelectPictureConfirm, LinearLayout llSelectPictureResult
        , RecyclerView rvSelectPictureResult, RecyclerView rvSelectPictureShow) {
        super(obj, root, localFieldCount);
        this.container = container;
        this.ivSelectPictureBack = ivSelectPictureBack;
        this.ivSelectPictureConfirm = ivSelectPictureConfirm;
        this.llSelectPictureResult = llSelectPictureResult;
        this.rvSelectPictureResult = rvSelectPictureResult;
        this.rvSelectPictureShow = rvSelectPictureShow;
    }
}
