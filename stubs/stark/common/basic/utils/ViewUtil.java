// Stand-in for the maker's view helper (stark.common.basic, not served).
package stark.common.basic.utils;

import android.graphics.RectF;
import android.view.View;

public class ViewUtil {
    /** Maps a rect in the coordinates of a view that shows a whole video to that video's pixels. */
    public static RectF getRealRect(View videoView, int videoWidth, int videoHeight, RectF viewRect) {
        float scaleX = (float) videoWidth / videoView.getWidth();
        float scaleY = (float) videoHeight / videoView.getHeight();
        return new RectF(viewRect.left * scaleX, viewRect.top * scaleY, viewRect.right * scaleX, viewRect.bottom * scaleY);
    }
}
