/*
 * Lists shot filters as round thumbnails with a name under each. It shares the item_pic_filter
 * layout and its view ids with VideoFilterAdapter. Each ShotFilterBean supplies its icon, its name
 * and whether it is selected. The caller sets the selected flag and rebinds rows to move the
 * highlight.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ShotFilterBean;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.CircleImageView;

public class ShotFilterAdapter extends StkProviderMultiAdapter<ShotFilterBean> {
    public ShotFilterAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<ShotFilterBean>(108));
        addItemProvider(new ShotFilterProvider());
    }

    public class ShotFilterProvider extends BaseItemProvider<ShotFilterBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_filter;
        }

        @Override
        public void convert(BaseViewHolder helper, ShotFilterBean item) {
            CircleImageView ivFilterImage = helper.getView(R.id.ivPicFilterShowImage);
            Glide.with(getContext()).load(item.getShotFilterIcon()).into(ivFilterImage);
            helper.setText(R.id.tvPicFilterName, item.getShotFilterName());
            // For the entry named "原图" the name label is made invisible rather than gone. The
            // label still takes up space, so that thumbnail lines up with the others.
            helper.setVisible(R.id.tvPicFilterName, !"原图".equals(item.getShotFilterName()));
            // Only the selected bean shows the selector overlay. Others have it removed from the
            // layout.
            helper.setGone(R.id.ivPicFilterSelector, !item.isSelected());
        }
    }
}
