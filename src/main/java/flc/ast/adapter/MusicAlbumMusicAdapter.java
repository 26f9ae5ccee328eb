/*
 * Lists MusicBean items with an icon loaded by Glide, the track name, and a marker view that is
 * visible only on selected items. The constructor uses the base adapter's no-argument form, and
 * MusicAlbumMusicProvider supplies view type 1 next to a StkEmptyProvider.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MusicBean;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MusicAlbumMusicAdapter extends StkProviderMultiAdapter<MusicBean> {
    public MusicAlbumMusicAdapter() {
        addItemProvider(new StkEmptyProvider<>(104));
        addItemProvider(new MusicAlbumMusicProvider());
    }

    public class MusicAlbumMusicProvider extends BaseItemProvider<MusicBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_music_album_music;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, MusicBean musicBean) {
            ImageView imageView = baseViewHolder.getView(R.id.ivMusicAlbumMusicIcon);
            Glide.with(getContext()).load(musicBean.getMusicIcon()).into(imageView);
            baseViewHolder.setText(R.id.tvMusicAlbumMusicName, musicBean.getMusicName());
            // setVisible(false) makes the marker INVISIBLE, not GONE, so rows keep the same height
            // whether selected or not. The marker moves only after a caller changes isSelected and
            // refreshes the adapter.
            baseViewHolder.setVisible(R.id.viewMusicAlbumMusic, musicBean.isSelected());
        }
    }

}
