/*
 * Multi-type adapter for the home tool grid. Items of view type 1 are drawn from item_home with a
 * Glide-loaded icon and the tool name; a StkEmptyProvider is registered next to it.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.HomeBean;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Tool grid showing each tool's icon and name.
 */
public class HomeAdapter extends StkProviderMultiAdapter<HomeBean> {
    public HomeAdapter() {
        super(4);
        addItemProvider(new StkEmptyProvider<HomeBean>(88));
        addItemProvider(new HomeProvider());
    }

    public class HomeProvider extends BaseItemProvider<HomeBean> {

        @Override
        public int getItemViewType() {
            // Only items that report view type 1 use this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home;
        }

        @Override
        public void convert(BaseViewHolder helper, HomeBean item) {
            ImageView ivHomeIcon = helper.getView(R.id.ivHomeIcon);
            Glide.with(getContext()).load(item.getHomeIcon()).into(ivHomeIcon);
            helper.setText(R.id.tvHomeName, item.getHomeName());
        }
    }
}
