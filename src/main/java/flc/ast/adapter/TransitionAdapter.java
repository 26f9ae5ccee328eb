/*
 * Lists video transition effects as an icon with a name. The selected flag on each TransitionBean
 * drives both the icon's selected drawable state and a marker view. The caller sets the flags and
 * rebinds rows to move the selection.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.TransitionBean;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class TransitionAdapter extends StkProviderMultiAdapter<TransitionBean> {
    public TransitionAdapter() {
        super(4);
        addItemProvider(new StkEmptyProvider<TransitionBean>(28 + 26 + 26));
        addItemProvider(new TransitionProvider());
    }

    public class TransitionProvider extends BaseItemProvider<TransitionBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_transition;
        }

        @Override
        public void convert(BaseViewHolder helper, TransitionBean item) {
            ImageView ivTransitionIcon = helper.getView(R.id.ivTransitionIcon);
            Glide.with(getContext()).load(item.getTransitionIcon()).into(ivTransitionIcon);
            helper.setText(R.id.tvTransitionName, item.getTransitionName());
            // setSelected lets a state-list drawable on the icon show its selected look. It is set
            // on every bind, so recycled rows reset correctly.
            ivTransitionIcon.setSelected(item.isSelected());
            // Unselected rows hide the marker with INVISIBLE, keeping its space so items do not
            // change size when the selection moves.
            helper.setVisible(R.id.viewTransition, item.isSelected());
        }
    }
}
