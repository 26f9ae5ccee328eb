/*
 * Lists video filters as round thumbnails with a name under each. It reuses the item_pic_filter
 * layout and its ids, as ShotFilterAdapter does, but reads VideoFilterBean's icon, name and
 * selected flag. The caller moves the selection by changing flags and rebinding the affected rows.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.VideoFilterBean;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.CircleImageView;

public class VideoFilterAdapter extends StkProviderMultiAdapter<VideoFilterBean> {
    public VideoFilterAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<VideoFilterBean>(108));
        addItemProvider(new VideoFilterProvider());
    }

    public class VideoFilterProvider extends BaseItemProvider<VideoFilterBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_filter;
        }

        @Override
        public void convert(BaseViewHolder helper, VideoFilterBean item) {
            CircleImageView ivFilterImage = helper.getView(R.id.ivPicFilterShowImage);
            Glide.with(getContext()).load(item.getFilterIcon()).into(ivFilterImage);
            helper.setText(R.id.tvPicFilterName, item.getFilterName());
            // The name label turns invisible only when the name equals "原图". It keeps its space,
            // so that thumbnail stays level with its neighbours.
            helper.setVisible(R.id.tvPicFilterName, !"原图".equals(item.getFilterName()));
            // setGone drops the selector overlay from the layout for every filter that is not
            // selected.
            helper.setGone(R.id.ivPicFilterSelector, !item.isSelected());
        }
    }
}
