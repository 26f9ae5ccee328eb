/*
 * Lists playback speeds as text rows, using the item_speed layout that VideoFormatAdapter also
 * uses. A selected SpeedBean gets the accent text color and a visible icon, while the rest get
 * white text and a hidden icon. Selection is read from the beans, so the caller updates flags and
 * rebinds.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.SpeedBean;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class SpeedAdapter extends StkProviderMultiAdapter<SpeedBean> {
    public SpeedAdapter() {
        super(4);
        addItemProvider(new StkEmptyProvider<SpeedBean>(24 + 8));
        addItemProvider(new SpeedProvider());
    }

    public class SpeedProvider extends BaseItemProvider<SpeedBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_speed;
        }

        @Override
        public void convert(BaseViewHolder helper, SpeedBean item) {
            helper.setText(R.id.tvSpeedName, item.getSpeedTitle());
            // Both branches set the color and the icon because recycled rows keep whatever the
            // last bind left. Hidden icons still keep their space, so text does not shift when the
            // selection moves.
            if (item.isSelected()) {
                helper.setTextColor(R.id.tvSpeedName, getContext().getResources().getColor(R.color.activity_color));
                helper.setVisible(R.id.ivSpeedIcon, true);
            } else {
                helper.setTextColor(R.id.tvSpeedName, getContext().getResources().getColor(R.color.white));
                helper.setVisible(R.id.ivSpeedIcon, false);
            }
        }
    }
}
