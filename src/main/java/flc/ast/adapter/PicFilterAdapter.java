/*
 * Binds FilterBean entries to round filter previews, each with a name and a selector icon, using
 * the same row layout as AlbumFilterAdapter. The name is hidden only for the entry named "原图", and
 * the selector is gone unless the item is selected. Selection is stored on each bean and shows up
 * once the adapter is refreshed.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FilterBean;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.CircleImageView;

public class PicFilterAdapter extends StkProviderMultiAdapter<FilterBean> {
    public PicFilterAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(108));
        addItemProvider(new FilterProvider());
    }

    public class FilterProvider extends BaseItemProvider<FilterBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_filter;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, FilterBean filterBean) {
            CircleImageView circleImageView = baseViewHolder.getView(R.id.ivPicFilterShowImage);
            Glide.with(getContext()).load(filterBean.getFilterIcon()).into(circleImageView);
            baseViewHolder.setText(R.id.tvPicFilterName, filterBean.getFilterName());
            // The name is made invisible rather than gone, so it keeps its space and that entry's
            // row stays the same size as the others.
            baseViewHolder.setVisible(R.id.tvPicFilterName, !"原图".equals(filterBean.getFilterName()));
            baseViewHolder.setGone(R.id.ivPicFilterSelector, !filterBean.isSelected());
        }
    }

}
