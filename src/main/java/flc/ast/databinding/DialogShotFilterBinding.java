/*
 * Holds a RecyclerView and a TextView of one layout as public final fields, set once by the
 * constructor after ViewDataBinding receives the component, root and field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogShotFilterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView filterList;
    @NonNull
    public final TextView closeButton;

    public DialogShotFilterBinding(Object obj, View root, int localFieldCount
        , RecyclerView filterList, TextView closeButton) {
        super(obj, root, localFieldCount);
        this.filterList = filterList;
        this.closeButton = closeButton;
    }
}
