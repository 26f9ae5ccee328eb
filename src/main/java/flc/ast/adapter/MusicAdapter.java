/*
 * Lists MusicBean items as rows showing an icon loaded by Glide and the track name. Unlike
 * MusicAlbumMusicAdapter, these rows have no selection marker, so only the icon and name change
 * from bind to bind. MusicProvider supplies view type 1 next to a StkEmptyProvider.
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

public class MusicAdapter extends StkProviderMultiAdapter<MusicBean> {
    public MusicAdapter() {
        super(4);
        addItemProvider(new StkEmptyProvider<>(114));
        addItemProvider(new MusicProvider());
    }

    public class MusicProvider extends BaseItemProvider<MusicBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_music;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, MusicBean musicBean) {
            ImageView imageView = baseViewHolder.getView(R.id.ivMusicIcon);
            // Glide cancels any earlier load into the same recycled ImageView, so a reused row
            // never ends up showing a previous track's icon.
            Glide.with(getContext()).load(musicBean.getMusicIcon()).into(imageView);
            baseViewHolder.setText(R.id.tvMusicName, musicBean.getMusicName());
        }
    }

}
