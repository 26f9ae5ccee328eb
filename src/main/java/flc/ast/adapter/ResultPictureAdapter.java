/*
 * Binds a list of image path or URI strings to a data-binding row layout. Glide loads each string
 * into that row's pictureImage view.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemResultPictureBinding;

import hcsp.ognc.hang.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ResultPictureAdapter extends BaseDBRVAdapter<String, ItemResultPictureBinding> {
    public ResultPictureAdapter() {
        super(R.layout.item_result_picture, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemResultPictureBinding> helper, String item) {
        super.convert(helper, item);
        ItemResultPictureBinding dataBinding = helper.getDataBinding();
        // Glide ties the request to the adapter's context. Calling into() on a recycled view
        // replaces that view's earlier request, so a reused row never shows a stale image.
        Glide.with(getContext()).load(item).into(dataBinding.pictureImage);
    }
}
