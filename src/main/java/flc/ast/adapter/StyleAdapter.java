/*
 * Shows a strip of collage layout previews, each drawn by a SquarePuzzleView. Unlike the other
 * adapters, the highlight comes from the adapter's own selectedPosition field, not from a flag on
 * the item. A row is highlighted when its adapter position equals that field.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.SquarePuzzleView;

import hcsp.ognc.hang.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class StyleAdapter extends StkProviderMultiAdapter<PuzzleLayout> {
    public StyleAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<PuzzleLayout>(26 * 2));
        addItemProvider(new StyleProvider());
    }

    /**
     * Adapter position of the highlighted layout. It starts at 0, so the first row is highlighted
     * until a caller changes it. Bind only reads this value, so after changing it the caller must
     * notify the old and new rows (or the whole list) to redraw.
     */
    public int selectedPosition;

    public class StyleProvider extends BaseItemProvider<PuzzleLayout> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_style;
        }

        @Override
        public void convert(BaseViewHolder helper, PuzzleLayout item) {
            SquarePuzzleView styleImage = helper.getView(R.id.styleImage);

            styleImage.setNeedDrawLine(true);
            styleImage.setNeedDrawOuterLine(true);
            // Touch is turned off so the preview cannot be dragged or edited and acts only as a
            // static picture inside the row.
            styleImage.setTouchEnable(false);
            styleImage.setPuzzleLayout(item);

            // The selected row gets amber lines ("#FFB400") and a visible viewStyle overlay. Other
            // rows get white lines and an invisible overlay that still keeps its space.
            if (selectedPosition == helper.getAdapterPosition()) {
                styleImage.setLineColor(Color.parseColor("#FFB400"));
            } else {
                styleImage.setLineColor(Color.parseColor("#FFFFFF"));
            }
            helper.setVisible(R.id.viewStyle, selectedPosition == helper.getAdapterPosition());
        }
    }
}
