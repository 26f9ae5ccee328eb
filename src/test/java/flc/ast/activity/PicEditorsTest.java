/*
 * Runs each single-picture editor on a 200 x 120 gradient whose pixel colours encode their own
 * coordinates, so a saved pixel shows which source pixel it came from. Each test sets the editor's
 * static path field before building the activity, waits with waitFor until the picture and its
 * option list appear, then acts through clicks, drags and typed text. confirm presses save and
 * decodes the files newly added to appPicture. blockPictures and refused check the failure path by
 * putting a plain file where that folder should be, and the colour helpers compare each channel
 * within a tolerance.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.stark.imgedit.view.StickerItem;

import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The six single-picture editors, each started as the picker starts it, used and confirmed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicEditorsTest {
    /**
     * Red runs over 0 to 199 and green over 0 to 119, so both stay within a colour channel's 0 to
     * 255.
     */
    private static final int W = 200, H = 120;
    private Application app;
    /**
     * Path of the gradient PNG in the cache directory, written again before each test.
     */
    private String picture;

    /** A picture whose pixel (x, y) is rgb(x, y, 128), so a saved pixel tells where it came from. */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < W; x++) {
            for (int y = 0; y < H; y++) b.setPixel(x, y, Color.rgb(x, y, 128));
        }
        File f = new File(app.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        picture = f.getPath();
    }

    @Test
    public void filterSavesOriginalThenInverted() {
        PicFilterActivity.picFilterPath = picture;
        PicFilterActivity a = Robolectric.buildActivity(PicFilterActivity.class).setup().get();
        // More than three filter items must be laid out so that position 3 has a view holder to
        // click.
        waitFor(() -> shown(a.mDataBinding.imageViewTouch) != null && a.mDataBinding.rvFilter.getChildCount() > 3);
        assertEquals(12, a.mDataBinding.rvFilter.getAdapter().getItemCount());
        View label = a.mDataBinding.rvFilter.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPicFilterName);
        // The first filter item's name label is invisible.
        assertEquals(View.INVISIBLE, label.getVisibility());
        // Saving before any filter is picked gives the failure toast and no success dialog.
        refused(a.mDataBinding.ivPicFilterConfirm);
        // Each case pairs a filter position with the expected saved colour at (10, 20): position 0
        // keeps the source rgb(10, 20, 128), and position 3 gives 255 minus each channel, rgb(245,
        // 235, 127).
        int[][] cases = {{0, Color.rgb(10, 20, 128)}, {3, Color.rgb(245, 235, 127)}};
        for (int[] c : cases) {
            Bitmap before = shown(a.mDataBinding.imageViewTouch);
            click(a.mDataBinding.rvFilter, c[0]);
            // The wait ends when the preview shows a different bitmap object, meaning the chosen
            // filter's result has arrived.
            waitFor(() -> shown(a.mDataBinding.imageViewTouch) != before);
            Bitmap out = confirm(a.mDataBinding.ivPicFilterConfirm).get(0);
            // The save keeps the full 200 x 120 size.
            assertEquals(W, out.getWidth());
            assertEquals(H, out.getHeight());
            assertEquals(c[1], out.getPixel(10, 20));
        }
    }

    @Test
    public void stickersAreDrawnWhereTheyStand() throws IOException {
        PicStickerActivity.picStickerPath = picture;
        PicStickerActivity a = Robolectric.buildActivity(PicStickerActivity.class).setup().get();
        waitFor(() -> shown(a.mDataBinding.ivPicStickerImage) != null && a.mDataBinding.rvPicSticker.getChildCount() > 0);
        // Tapping the same sticker twice adds two stickers to the bank.
        click(a.mDataBinding.rvPicSticker, 0);
        click(a.mDataBinding.rvPicSticker, 0);
        List<StickerItem> items = new ArrayList<>(a.mDataBinding.stickerView.getBank().values());
        assertEquals(2, items.size());
        RectF r = items.get(1).dstRect;
        // Drags the second sticker's centre 40 view pixels to the right.
        drag(a.mDataBinding.stickerView, r.centerX(), r.centerY(), r.centerX() + 40, r.centerY());
        // A point on each sticker's red disc, left of its number, in picture pixels.
        Matrix toPicture = inverse(a.mDataBinding.ivPicStickerImage.getImageViewMatrix());
        // The point (20, 64) in each sticker's own coordinates is mapped through that sticker's
        // matrix into view space and then through the inverted image matrix into picture pixels;
        // p[0..1] belongs to the first sticker and p[2..3] to the second.
        float[] p = {20, 64, 20, 64};
        items.get(0).matrix.mapPoints(p, 0, p, 0, 1);
        items.get(1).matrix.mapPoints(p, 2, p, 2, 1);
        toPicture.mapPoints(p);
        // The drag moved the second sticker more than 20 picture pixels to the right of the first.
        assertTrue(p[2] - p[0] > 20);
        File blocker = blockPictures();
        refused(a.mDataBinding.ivPicStickerConfirm);
        // A failed save keeps both stickers.
        assertEquals(2, a.mDataBinding.stickerView.getBank().size());
        assertTrue(blocker.delete());
        Bitmap out = confirm(a.mDataBinding.ivPicStickerConfirm).get(0);
        assertEquals(W, out.getWidth());
        assertEquals(H, out.getHeight());
        // Both points must be the disc colour 0xE53935 within 12 per channel, while the corner
        // pixel (2, 2) must keep its source colour.
        assertClose(0xE53935, out.getPixel((int) p[0], (int) p[1]), 12);
        assertClose(0xE53935, out.getPixel((int) p[2], (int) p[3]), 12);
        assertEquals(Color.rgb(2, 2, 128), out.getPixel(2, 2));
        // A successful save clears the sticker bank.
        assertTrue(a.mDataBinding.stickerView.getBank().isEmpty());
    }

    @Test
    public void textIsDrawnInTheChosenColourAndEmptyInputChangesNothing() {
        PicTextActivity.picTextPath = picture;
        PicTextActivity a = Robolectric.buildActivity(PicTextActivity.class).setup().get();
        waitFor(() -> shown(a.mDataBinding.ivPicTextImg) != null && a.mDataBinding.rvPicTextColor.getChildCount() > 2);
        a.mDataBinding.etPicText.setText("HIH");
        // The first press applies the text; the second, with empty input, is refused with a toast
        // and adds nothing.
        a.mDataBinding.ivPicTextRight.performClick();
        a.mDataBinding.etPicText.setText("");
        a.mDataBinding.ivPicTextRight.performClick();
        idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("请先输入文本内容", toast.getText().toString());
        click(a.mDataBinding.rvPicTextColor, 2);
        Bitmap out = confirm(a.mDataBinding.ivPicTextConfirm).get(0);
        assertEquals(W, out.getWidth());
        // The colour at position 2 is applied to the text already placed, so the save must contain
        // pixels near 0xFF8585.
        assertTrue(count(out, 0xFF8585, 40) > 0);
        assertEquals("", a.mDataBinding.etPicText.getText().toString());
        Bitmap overlay = Bitmap.createBitmap(a.mDataBinding.textStickerView.getWidth(), a.mDataBinding.textStickerView.getHeight(), Bitmap.Config.ARGB_8888);
        a.mDataBinding.textStickerView.draw(new Canvas(overlay));
        // After the save the input is cleared and the overlay view no longer draws any text in
        // that colour.
        assertEquals(0, count(overlay, 0xFF8585, 40));
    }

    @Test
    public void paintStrokeIsSavedAndTheEraserRemovesIt() {
        PicPaintBrushActivity.picPaintBrushPath = picture;
        PicPaintBrushActivity a = Robolectric.buildActivity(PicPaintBrushActivity.class).setup().get();
        waitFor(() -> shown(a.mDataBinding.imageViewTouch) != null && a.mDataBinding.rvColor.getChildCount() > 2);
        // Sets the stroke width; picking a colour then turns the eraser off again.
        a.mDataBinding.sbPaintWidth.setProgress(20);
        a.mDataBinding.ivPicPaintBrushErase.performClick();
        assertTrue(a.mDataBinding.ivPicPaintBrushErase.isSelected());
        click(a.mDataBinding.rvColor, 2);
        assertFalse(a.mDataBinding.ivPicPaintBrushErase.isSelected());
        RectF r = a.mDataBinding.imageViewTouch.getBitmapRect();
        // A horizontal stroke across the picture, 5 px inside its edges, at mid-height.
        drag(a.mDataBinding.paintView, r.left + 5, r.centerY(), r.right - 5, r.centerY());
        a.mDataBinding.ivPicPaintBrushErase.performClick();
        // A vertical eraser stroke, 80 px long, crossing the first stroke at the centre.
        drag(a.mDataBinding.paintView, r.centerX(), r.centerY() - 40, r.centerX(), r.centerY() + 40);
        // p[0..1] lies on the stroke 30 px in from the left, and p[2..3] is the erased centre;
        // both are mapped to picture pixels.
        float[] p = {r.left + 30, r.centerY(), r.centerX(), r.centerY()};
        inverse(a.mDataBinding.imageViewTouch.getImageViewMatrix()).mapPoints(p);
        Bitmap out = confirm(a.mDataBinding.ivPicPaintBrushConfirm).get(0);
        assertEquals(W, out.getWidth());
        assertEquals(H, out.getHeight());
        assertClose(0xFF8585, out.getPixel((int) p[0], (int) p[1]), 4);
        // The erased centre must match the gradient at its own coordinates within 1, so the paint
        // there is gone.
        assertClose(Color.rgb((int) p[2], (int) p[3], 128), out.getPixel((int) p[2], (int) p[3]), 1);
    }

    @Test
    public void nineGridSavesNineTilesOfTheFittedFrame() {
        PicNineGridActivity.picNineGridPath = picture;
        PicNineGridActivity a = Robolectric.buildActivity(PicNineGridActivity.class).setup().get();
        // Waits until the crop frame has a non-empty rectangle.
        waitFor(() -> shown(a.mDataBinding.imageViewTouch) != null && !a.mDataBinding.cropView.getCropRect().isEmpty());
        List<Bitmap> tiles = confirm(a.mDataBinding.ivPicNineGridConfirm);
        assertEquals(9, tiles.size());
        // 200 x 120 is cut into 66 x 40 tiles; the last two columns of pixels are left out.
        Set<Integer> corners = new HashSet<>();
        Set<Integer> expected = new HashSet<>();
        // Tiles come back in name order as row-major cells: tile i sits at column i % 3 and row i
        // / 3, so its top-left is (66 * col, 40 * row); tile 5 starts at (132, 40). Sets are
        // compared, so tile order does not matter.
        for (int i = 0; i < 9; i++) {
            assertEquals(66, tiles.get(i).getWidth());
            assertEquals(40, tiles.get(i).getHeight());
            corners.add(tiles.get(i).getPixel(0, 0));
            expected.add(Color.rgb(66 * (i % 3), 40 * (i / 3), 128));
        }
        assertEquals(expected, corners);
    }

    @Test
    public void cropSavesTheFramedAreaOfTheFullPicture() throws IOException {
        PicTailorActivity.picTailorPath = picture;
        PicTailorActivity a = Robolectric.buildActivity(PicTailorActivity.class).setup().get();
        waitFor(() -> shown(a.mDataBinding.ivPicTailorImg) != null && !a.mDataBinding.cropPanel.getCropRect().isEmpty());
        // Drag the frame's top-left corner 20 x 10 picture pixels inwards.
        float s = a.mDataBinding.ivPicTailorImg.getImageViewMatrix().mapRadius(1);
        RectF r = a.mDataBinding.cropPanel.getCropRect();
        // The extra 0.2 keeps the corner from landing just short of 20 and 10 once the drag is
        // scaled back to picture pixels.
        drag(a.mDataBinding.cropPanel, r.left, r.top, r.left + 20.2f * s, r.top + 10.2f * s);
        File blocker = blockPictures();
        refused(a.mDataBinding.ivPicTailorConfirm);
        assertTrue(blocker.delete());
        Bitmap out = confirm(a.mDataBinding.ivPicTailorConfirm).get(0);
        // 200 - 20 = 180 and 120 - 10 = 110, within 1, and the crop's top-left must be source
        // pixel (20, 10).
        assertEquals(180, out.getWidth(), 1);
        assertEquals(110, out.getHeight(), 1);
        assertEquals(Color.rgb(20, 10, 128), out.getPixel(0, 0));
    }

    private static Bitmap shown(ImageView view) {
        // Null until the view has a drawable; otherwise the drawable is cast to BitmapDrawable.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void click(RecyclerView list, int position) {
        // The item must already be laid out, or there is no view holder for it.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // Eleven events, 1 ms apart: DOWN at the start, MOVEs at fractions i / 9 so the ninth
        // reaches the end point, and UP at the end point.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = i == 10 ? 1 : i / 9f;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0));
        }
    }

    private static Matrix inverse(Matrix m) {
        Matrix inverse = new Matrix();
        m.invert(inverse);
        return inverse;
    }

    /** Clicks confirm, waits for the success dialog and returns the new pictures, oldest name first. */
    private List<Bitmap> confirm(View button) {
        File dir = new File(app.getFilesDir(), "appPicture");
        // Names present before the click; a missing folder counts as empty.
        Set<String> before = new HashSet<>(Arrays.asList(dir.exists() ? dir.list() : new String[0]));
        // Resetting keeps a dialog from an earlier step from ending the wait.
        ShadowDialog.reset();
        button.performClick();
        // Only a success dialog whose view tree shows the saved-to-profile text ends the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SuccessDialog
                && has(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已保存至个人中心-编辑的图片"));
        String[] names = dir.list();
        // Sorting makes several new files, such as the nine tiles, come back in name order.
        Arrays.sort(names);
        List<Bitmap> out = new ArrayList<>();
        for (String name : names) {
            // Only files that were not there before the click are decoded.
            if (!before.contains(name)) out.add(BitmapFactory.decodeFile(new File(dir, name).getPath()));
        }
        return out;
    }

    /** Takes the name of the picture folder with a plain file, so nothing can be saved there. */
    private File blockPictures() throws IOException {
        File blocker = new File(app.getFilesDir(), "appPicture");
        // createNewFile returns false if appPicture already exists, so this must run before any
        // successful save in the test.
        assertTrue(blocker.createNewFile());
        return blocker;
    }

    /** Clicks confirm and waits for the failure toast: no success dialog, and no dialog left showing. */
    private static void refused(View button) {
        // Both are reset so that only this click's toast and dialog are checked.
        ShadowDialog.reset();
        ShadowToast.reset();
        button.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("保存失败", toast.getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passes when there is no dialog at all, or when the latest one is not a success dialog
        // and is not showing.
        assertFalse(dialog instanceof SuccessDialog || dialog != null && dialog.isShowing());
    }

    private static boolean has(View view, String text) {
        // Depth-first search for a TextView whose text equals the given text exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (has(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static int count(Bitmap b, int rgb, int tolerance) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                // Only fully opaque pixels are counted, so transparent overlay pixels are ignored.
                if (Color.alpha(b.getPixel(x, y)) == 255 && close(rgb, b.getPixel(x, y), tolerance)) n++;
            }
        }
        return n;
    }

    private static boolean close(int a, int b, int tolerance) {
        // Alpha is not compared; each colour channel must be within the tolerance.
        return Math.abs(Color.red(a) - Color.red(b)) <= tolerance && Math.abs(Color.green(a) - Color.green(b)) <= tolerance
                && Math.abs(Color.blue(a) - Color.blue(b)) <= tolerance;
    }

    private static void assertClose(int expected, int actual, int tolerance) {
        // The failure message is the actual colour in hex.
        assertTrue(Integer.toHexString(actual), close(expected, actual, tolerance));
    }

    /** Background work runs on other threads; the main looper is run until the result shows. */
    private static void waitFor(BooleanSupplier done) {
        // Up to 1000 rounds of 20 ms of looper time plus a 10 ms sleep; if the condition is still
        // false after the last round, the final assert fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        // idleFor advances the main looper's clock by 20 ms and runs the tasks that come due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
