/*
 * Lists StickerBean entries as rows holding only an image, loaded by Glide from getStickerIcon,
 * with no text and no selection marker. StickerProvider supplies view type 1 and is registered
 * next to a StkEmptyProvider, the same pattern the other adapters here follow.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.StickerBean;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicStickerAdapter extends StkProviderMultiAdapter<StickerBean> {
    public PicStickerAdapter() {
        super(5);
        addItemProvider(new StkEmptyProvider<>(76));
        addItemProvider(new StickerProvider());
    }

    public class StickerProvider extends BaseItemProvider<StickerBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_sticker;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, StickerBean stickerBean) {
            ImageView imageView = baseViewHolder.getView(R.id.ivPicStickerShowImage);
            // Each bind starts a new Glide load into the recycled ImageView, replacing any load
            // still pending for that view.
            Glide.with(getContext()).load(stickerBean.getStickerIcon()).into(imageView);
        }
    }

}
