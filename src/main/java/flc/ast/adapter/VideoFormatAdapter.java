/*
 * Lists output video formats as text rows. It reuses SpeedAdapter's item_speed layout, so the
 * tvSpeedName and ivSpeedIcon ids hold the format name and the selection icon. A selected
 * VideoFormatBean gets the accent color and a visible icon. Selection flags live in the beans and
 * take effect on rebind.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.VideoFormatBean;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class VideoFormatAdapter extends StkProviderMultiAdapter<VideoFormatBean> {
    public VideoFormatAdapter() {
        super(4);
        addItemProvider(new StkEmptyProvider<>(24 + 8));
        addItemProvider(new VideoFormatProvider());
    }

    public class VideoFormatProvider extends BaseItemProvider<VideoFormatBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            // Sharing item_speed means any change to that layout's ids or styling affects this
            // list and the speed list alike.
            return R.layout.item_speed;
        }

        @Override
        public void convert(BaseViewHolder helper, VideoFormatBean item) {
            helper.setText(R.id.tvSpeedName, item.getFormatName());
            // Each branch sets the text color and the icon visibility so recycled rows never keep
            // a previous selection. An invisible icon still holds its space, keeping the text in
            // place.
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
