package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The picture grid (f) and the strip of picked pictures (e inside d).
 */
public abstract class ActivitySelectPictureBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final LinearLayout d;
    @NonNull
    public final RecyclerView e;
    @NonNull
    public final RecyclerView f;

    public ActivitySelectPictureBinding(Object obj, View root, int localFieldCount
        , RelativeLayout a, ImageView b, ImageView c, LinearLayout d
        , RecyclerView e, RecyclerView f) {
        super(obj, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
