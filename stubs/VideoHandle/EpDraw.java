// Stand-in for EpMedia's VideoHandle.EpDraw (not served): a picture drawn at x,y in video pixels, scaled
// to width x height and turned about its centre.
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int x, y;
    final float width, height;
    float rotate;

    // isAnimation is for animated pictures; the app only draws still PNGs
    public EpDraw(String picPath, int x, int y, float width, float height, boolean isAnimation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    // degrees, clockwise
    public void setRotate(float rotate) {
        this.rotate = rotate;
    }
}
