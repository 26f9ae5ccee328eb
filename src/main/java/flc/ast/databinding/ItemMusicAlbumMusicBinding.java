/*
 * Takes the icon, name TextView and plain View of a music list item and exposes the plain View as
 * musicAlbumView for callers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMusicAlbumMusicBinding extends ViewDataBinding {

    @NonNull
    public final View musicAlbumView;

    public ItemMusicAlbumMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMusicAlbumMusicIcon, TextView tvMusicAlbumMusicName, View musicAlbumView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.musicAlbumView = musicAlbumView;
    }
}
