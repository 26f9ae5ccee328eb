/*
 * Holds the one TextView of a layout as a public final field, stored once after ViewDataBinding
 * receives the component, root and field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The message of the success dialog.
 */
public abstract class DialogSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;

    public DialogSuccessBinding(Object obj, View root, int localFieldCount
        , TextView contentText) {
        super(obj, root, localFieldCount);
        this.contentText = contentText;
    }
}
