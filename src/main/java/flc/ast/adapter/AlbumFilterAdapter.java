/*
 * Binds FilterItem entries to rows of one layout. Glide loads the item's image resource into a
 * round image, the name is set as text, and the selector icon shows only for selected items.
 * AlbumFilterProvider supplies view type 1 next to a StkEmptyProvider. Selection is stored on each
 * item, so a caller that changes it has to refresh the adapter before the selector updates.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.pmu.bean.FilterItem;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.CircleImageView;

public class AlbumFilterAdapter extends StkProviderMultiAdapter<FilterItem> {
    public AlbumFilterAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(108));
        addItemProvider(new AlbumFilterProvider());
    }

    public class AlbumFilterProvider extends BaseItemProvider<FilterItem> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_filter;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, FilterItem filterItem) {
            CircleImageView circleImageView = baseViewHolder.getView(R.id.ivPicFilterShowImage);
            Glide.with(getContext()).load(filterItem.imgRes).into(circleImageView);
            baseViewHolder.setText(R.id.tvPicFilterName, filterItem.name);
            // Only the item named exactly "原图" has its name made invisible; the name keeps its
            // space, and every other name stays visible.
            baseViewHolder.setVisible(R.id.tvPicFilterName, !"原图".equals(filterItem.name));
            baseViewHolder.setGone(R.id.ivPicFilterSelector, !filterItem.isSelected());
        }
    }

}
