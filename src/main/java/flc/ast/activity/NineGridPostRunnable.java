package flc.ast.activity;

/**
 * Fits the crop frame to the shown image, once the image view is laid out.
 */
public class NineGridPostRunnable implements Runnable {
    private final PicNineGridActivity activity;

    public NineGridPostRunnable(PicNineGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDataBinding.cropView.setCropRect(activity.mDataBinding.imageViewTouch.getBitmapRect());
    }
}
