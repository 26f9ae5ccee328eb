/*
 * Shows each BgBean as a swatch filled with its color string, plus a selector icon that is gone
 * unless the item is selected. BgProvider supplies view type 1 next to a StkEmptyProvider.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.BgBean;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class BgAdapter extends StkProviderMultiAdapter<BgBean> {
    public BgAdapter() {
        super(4);
        addItemProvider(new StkEmptyProvider<>(39));
        addItemProvider(new BgProvider());
    }

    public class BgProvider extends BaseItemProvider<BgBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bg;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BgBean bgBean) {
            // Color.parseColor throws IllegalArgumentException for a string it can't parse, such
            // as "F1F1F1" without the leading "#".
            baseViewHolder.setBackgroundColor(R.id.flBg, Color.parseColor(bgBean.getBgColor()));
            baseViewHolder.setGone(R.id.ivBgSelector, !bgBean.isSelected());
        }
    }

}
