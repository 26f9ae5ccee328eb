/*
 * Shows MyEditBean video files as rounded thumbnails with a duration label and a selector icon. As
 * in MyPictureAdapter, a selectMode of 1 removes the selector and any other value shows it, and
 * the selector's selected state is copied from the item on each bind. The adapter has to be
 * refreshed after selectMode changes.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyEditBean;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.view.RoundImageView;

public class MyVideoAdapter extends StkProviderMultiAdapter<MyEditBean> {
    public int selectMode;

    public MyVideoAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(158));
        addItemProvider(new VideoProvider());
    }

    public class VideoProvider extends BaseItemProvider<MyEditBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_video;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, MyEditBean myEditBean) {
            RoundImageView roundImageView = baseViewHolder.getView(R.id.ivSelectVideoImage);
            // Glide is given the video File itself and draws a frame from it as the thumbnail.
            Glide.with(getContext()).load(myEditBean.getMyEditFile()).into(roundImageView);

            baseViewHolder.getView(R.id.ivSelectVideoSelector).setSelected(myEditBean.isSelected());
            baseViewHolder.setGone(R.id.ivSelectVideoSelector, selectMode == 1);

            // The duration is read from the file on every bind, on the UI thread, and formatted as
            // mm:ss; 125000 ms shows 02:05.
            baseViewHolder.setText(R.id.tvSelectVideoTime, TimeUtils.millis2String(MediaUtil.getDuration(myEditBean.getMyEditFile().getPath()), "mm:ss"));
        }
    }

}
