/*
 * Shows candidate media as a grid of thumbnails. Glide loads each SelectMediaEntity's path into a
 * rounded image view, and the entity's checked flag sets the selector view's selected state.
 * Selection is kept in the entities, so a caller flips isChecked and rebinds the row to move the
 * mark.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class SelectPictureAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public SelectPictureAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<SelectMediaEntity>(158));
        addItemProvider(new SelectPictureProvider());
    }

    public class SelectPictureProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_picture;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectMediaEntity item) {
            RoundImageView ivSelectPictureImage = helper.getView(R.id.ivSelectPictureImage);
            Glide.with(getContext()).load(item.getPath()).into(ivSelectPictureImage);
            // setSelected switches a state-list drawable on the selector between its checked and
            // unchecked looks, with no image swap here. The flag is set on every bind so a
            // recycled view never keeps the previous item's state.
            helper.getView(R.id.ivSelectPictureSelector).setSelected(item.isChecked());
        }
    }
}
