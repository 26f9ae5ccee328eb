/*
 * Shows video candidates as a grid of thumbnails. Glide loads a frame from each entity's path, the
 * checked flag drives the selector's selected state, and the duration appears as a
 * minutes-and-seconds label. The caller keeps selection in the entities and rebinds rows after
 * changing it.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class SelectVideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public SelectVideoAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<SelectMediaEntity>(158));
        addItemProvider(new SelectVideoProvider());
    }

    public class SelectVideoProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_video;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectMediaEntity item) {
            RoundImageView ivSelectVideoImage = helper.getView(R.id.ivSelectVideoImage);
            Glide.with(getContext()).load(item.getPath()).into(ivSelectVideoImage);
            helper.getView(R.id.ivSelectVideoSelector).setSelected(item.isChecked());
            // Duration is in milliseconds and is formatted with the pattern "mm:ss". For example,
            // 125,000 ms shows "02:05". The pattern has no hour field, so 3,725,000 ms (1 h 2 min
            // 5 s) also shows "02:05".
            helper.setText(R.id.tvSelectVideoTime, TimeUtils.millis2String(item.getDuration(), "mm:ss"));
        }
    }
}
