/*
 * Abstract view binding for the album-making page. It keeps six non-null references to the page's
 * container, entry frame, music and transition buttons and their two lists. The concrete binding
 * hands these in after finding them in the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The album entry, its buttons and the music and transition lists.
 */
public abstract class FragmentAlbumMakeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootContainer;
    @NonNull
    public final FrameLayout albumMakeFrame;
    @NonNull
    public final ImageView musicButton;
    @NonNull
    public final ImageView transitionButton;
    @NonNull
    public final RecyclerView musicList;
    @NonNull
    public final RecyclerView transitionList;

    /**
     * The view arguments are stored as given, and obj, root and localFieldCount go unchanged to
     * ViewDataBinding; the concrete class passes zero for the count.
     */
    public FragmentAlbumMakeBinding(Object obj, View root, int localFieldCount
        , RelativeLayout rootContainer, FrameLayout albumMakeFrame, ImageView musicButton, ImageView transitionButton
        , RecyclerView musicList, RecyclerView transitionList) {
        super(obj, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.albumMakeFrame = albumMakeFrame;
        this.musicButton = musicButton;
        this.transitionButton = transitionButton;
        this.musicList = musicList;
        this.transitionList = transitionList;
    }
}
