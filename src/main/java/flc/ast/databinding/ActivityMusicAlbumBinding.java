/*
 * Gives screen code typed access to ten views of one layout without looking them up by id.
 * ViewDataBinding keeps the root view and the rebind machinery. This class only stores the
 * references that a concrete subclass finds in the inflated tree, and they do not change
 * afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.photomovie.render.GLTextureView;

/**
 * The views of activity_music_album, each public final and set once in the constructor, in the
 * order the subclass passes them.
 */
public abstract class ActivityMusicAlbumBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    /**
     * This is the one field whose type comes from the photomovie render package rather than from
     * the Android or AndroidX widgets.
     */
    @NonNull
    public final GLTextureView glTextureView;
    @NonNull
    public final ImageView ivMusicAlbumBack;
    @NonNull
    public final ImageView ivMusicAlbumConfirm;
    @NonNull
    public final ImageView ivMusicAlbumFilter;
    @NonNull
    public final ImageView ivMusicAlbumMusic;
    @NonNull
    public final ImageView ivMusicAlbumTransition;
    @NonNull
    public final RecyclerView rvMusicAlbumFilter;
    @NonNull
    public final RecyclerView rvMusicAlbumMusic;
    @NonNull
    public final RecyclerView rvMusicAlbumTransition;

    /**
     * Five ImageView and three RecyclerView parameters share types, so swapping two of them still
     * compiles but stores each view in the other's field. This order must match the subclass's
     * call.
     */
    public ActivityMusicAlbumBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, GLTextureView glTextureView, ImageView ivMusicAlbumBack
        , ImageView ivMusicAlbumConfirm, ImageView ivMusicAlbumFilter, ImageView ivMusicAlbumMusic
        , ImageView ivMusicAlbumTransition, RecyclerView rvMusicAlbumFilter, RecyclerView rvMusicAlbumMusic
        , RecyclerView rvMusicAlbumTransition) {
        // Must run before any field is set; localFieldCount sizes the base class's table of
        // observed fields.
        super(obj, root, localFieldCount);
        this.container = container;
        this.glTextureView = glTextureView;
        this.ivMusicAlbumBack = ivMusicAlbumBack;
        this.ivMusicAlbumConfirm = ivMusicAlbumConfirm;
        this.ivMusicAlbumFilter = ivMusicAlbumFilter;
        this.ivMusicAlbumMusic = ivMusicAlbumMusic;
        this.ivMusicAlbumTransition = ivMusicAlbumTransition;
        this.rvMusicAlbumFilter = rvMusicAlbumFilter;
        this.rvMusicAlbumMusic = rvMusicAlbumMusic;
        this.rvMusicAlbumTransition = rvMusicAlbumTransition;
    }
}
