package flc.ast.bean;

import android.graphics.Bitmap;

/**
 * One tile of the nine-grid cut: its row-major index 0 to 8 and its pixels.
 */
public class ImageSplitBean {
    public int index;
    public Bitmap bitmap;
}
