/*
 * Declares final public view references for a layout, which the subclass
 * ActivityMyVideoBindingImpl supplies once through the constructor after mapping the inflated
 * views by id. It keeps no state beyond these references and what the ViewDataBinding base
 * receives as obj, root and localFieldCount.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMyVideoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final FrameLayout noDataFrame;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView selectButton;
    @NonNull
    public final LinearLayout bottomBar;
    /**
     * Receives the view with id rvMyVideo, which the subclass reads from slot 5.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView downloadText;
    @NonNull
    public final TextView selectAllText;
    /**
     * Stores each reference as passed with no null check; ActivityMyVideoBindingImpl passes slots
     * 3, 4, 1, 2, 6, 5, 9, 8, 7 in this parameter order, and 0 as localFieldCount.
     */
    public ActivityMyVideoBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, FrameLayout noDataFrame, ImageView backButton, ImageView selectButton
        , LinearLayout bottomBar, RecyclerView recyclerView, TextView deleteText, TextView downloadText
        , TextView selectAllText) {
        super(obj, root, localFieldCount);
        this.container = container;
        this.noDataFrame = noDataFrame;
        this.backButton = backButton;
        this.selectButton = selectButton;
        this.bottomBar = bottomBar;
        this.recyclerView = recyclerView;
        this.deleteText = deleteText;
        this.downloadText = downloadText;
        this.selectAllText = selectAllText;
    }
}
