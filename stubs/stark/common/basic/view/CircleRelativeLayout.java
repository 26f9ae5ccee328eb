// Stand-in for the maker's circular layout (stark.common.basic, not served): a layout drawn as a
// circle of the colour set with setColor.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CircleRelativeLayout extends RelativeLayout {
    private final GradientDrawable mCircle = new GradientDrawable();

    public CircleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCircle.setShape(GradientDrawable.OVAL);
        setBackground(mCircle);
    }

    public void setColor(int color) {
        mCircle.setColor(color);
    }
}
