/*
 * Binds LongFigureBean items to a data-binding row that loads the item's icon with Glide and shows
 * selection in two ways: the image's selected state and whether figureView is shown.
 */
package flc.ast.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.LongFigureBean;
import flc.ast.databinding.ItemLongFigureBinding;

import hcsp.ognc.hang.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class LongFigureAdapter extends BaseDBRVAdapter<LongFigureBean, ItemLongFigureBinding> {
    public LongFigureAdapter() {
        super(R.layout.item_long_figure, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemLongFigureBinding> holder, LongFigureBean item) {
        // super.convert runs first, so the base adapter finishes its own binding before the views
        // are changed here.
        super.convert(holder, item);
        ItemLongFigureBinding dataBinding = holder.getDataBinding();
        Glide.with(getContext()).load(item.getLongFigureIcon()).into(dataBinding.imageView);
        dataBinding.imageView.setSelected(item.isSelected());
        if (item.isSelected()) {
            dataBinding.figureView.setVisibility(View.VISIBLE);
        } else {
            // When the item is not selected, figureView is GONE rather than just hidden, so it
            // takes no space in the row.
            dataBinding.figureView.setVisibility(View.GONE);
        }
    }
}
