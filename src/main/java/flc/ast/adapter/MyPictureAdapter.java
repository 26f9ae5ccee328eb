/*
 * Shows MyEditBean image files as rounded thumbnails, each with a selector icon. selectMode is
 * read on every bind: a value of 1 removes the selector, and any other value shows it with the
 * item's selected state. A change to selectMode takes effect only when rows are bound again, so
 * the caller has to refresh the adapter after setting it.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyEditBean;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class MyPictureAdapter extends StkProviderMultiAdapter<MyEditBean> {
    public int selectMode;

    public MyPictureAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(158));
        addItemProvider(new PictureProvider());
    }

    public class PictureProvider extends BaseItemProvider<MyEditBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_picture;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, MyEditBean myEditBean) {
            RoundImageView roundImageView = baseViewHolder.getView(R.id.ivSelectPictureImage);
            // Glide loads the image straight from the File returned by getMyEditFile.
            Glide.with(getContext()).load(myEditBean.getMyEditFile()).into(roundImageView);

            // The selector follows the item's selected state even while it is gone, so it is
            // already correct when selectMode changes and it appears.
            baseViewHolder.getView(R.id.ivSelectPictureSelector).setSelected(myEditBean.isSelected());
            baseViewHolder.setGone(R.id.ivSelectPictureSelector, selectMode == 1);
        }
    }

}
