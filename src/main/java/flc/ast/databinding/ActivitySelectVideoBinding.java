package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The video grid (d) with back (b) and confirm (c).
 */
public abstract class ActivitySelectVideoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final RecyclerView d;

    public ActivitySelectVideoBinding(Object obj, View root, int localFieldCount
        , RelativeLayout a, ImageView b, ImageView c, RecyclerView d) {
        super(obj, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
