/*
 * Shows a list of TextBean color swatches. Each row fills a round layout with the bean's color
 * string and shows a check mark only when the bean is selected. An StkEmptyProvider is registered
 * next to the swatch provider.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.TextBean;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.CircleRelativeLayout;

public class PicTextAdapter extends StkProviderMultiAdapter<TextBean> {
    public PicTextAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(40));
        addItemProvider(new PicTextProvider());
    }

    public class PicTextProvider extends BaseItemProvider<TextBean> {

        @Override
        public int getItemViewType() {
            // Rows whose item type is 1 are drawn by this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_text;
        }

        @Override
        public void convert(BaseViewHolder helper, TextBean item) {
            CircleRelativeLayout rlPicTextBg = helper.getView(R.id.rlPicTextBg);
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on a malformed string, so every bean must carry a
            // well-formed color.
            rlPicTextBg.setColor(Color.parseColor(item.getTextColor()));
            // setGone takes the mark out of the layout for unselected beans instead of leaving
            // blank space.
            helper.setGone(R.id.ivPicTextSelector, !item.isSelected());
        }
    }
}
