/*
 * Drives the picture-splitting screen under Robolectric with native graphics. Each test writes
 * solid-colour PNGs to the cache folder, passes their paths to the screen through the static
 * picSplitList, and waits until the puzzle and the joined long image are both ready. Tests then
 * pick a layout, switch to long-image mode or confirm, and check pixels of the drawn puzzle or of
 * the PNG saved under appPicture. Each picture is identified by its colour. Every check of
 * asynchronous work goes through waitFor, which idles the main looper until a condition holds or
 * 20 seconds pass.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicSplitActivityTest {
    /**
     * Picture i is painted COLORS[i], in the order the paths are passed, so a sampled pixel shows
     * which picture landed where; pictures() indexes this array, so a test can use at most four
     * pictures.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    /** Starts the screen as the picker does, with solid pictures of the given sizes (w, h pairs). */
    private PicSplitActivity start(int... sizes) throws Exception {
        return open(pictures(sizes));
    }

    /**
     * Reads sizes as width, height pairs, and the sizes.length / 2 loop drops an odd last value;
     * for example (200, 200, 300, 150) writes 0.png red 200x200 and 1.png green 300x150. Files are
     * named by index, so a second call in one test overwrites the first call's files.
     */
    private static List<String> pictures(int... sizes) throws Exception {
        // Initialises the utilcode helpers with the test application before any picture is written
        // or the screen is built.
        Utils.init(RuntimeEnvironment.getApplication());
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < sizes.length / 2; i++) {
            Bitmap bitmap = Bitmap.createBitmap(sizes[2 * i], sizes[2 * i + 1], Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLORS[i]);
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the decoded colour equals COLORS[i] exactly and tests can
                // compare pixels with equality.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    private static PicSplitActivity open(List<String> paths) throws Exception {
        // The paths reach the screen through this static field, so it must be set before the
        // activity is built.
        PicSplitActivity.picSplitList = paths;
        PicSplitActivity activity = Robolectric.buildActivity(PicSplitActivity.class).setup().get();
        View puzzle = activity.findViewById(R.id.puzzleView);
        SubsamplingScaleImageView longFigure = activity.findViewById(R.id.scaleImgView);
        // Both background jobs are done when the first piece is drawn and the long image is shown.
        waitFor(() -> longFigure.getSWidth() > 0 && shot(puzzle).getPixel(puzzle.getWidth() / 10, puzzle.getHeight() / 10) == COLORS[0]);
        // Returns even if the wait timed out; the callers' assertions then report the failure.
        return activity;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Returns quietly when the 20-second deadline passes, so callers must assert afterwards.
        // Each round idles the main looper so posted results run, then sleeps 20 ms so background
        // threads can progress.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Draws the view at its laid-out size; a view that has not been laid out has width or height
     * 0, and createBitmap throws on that.
     */
    private static Bitmap shot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Taps the list item at position, as a user does. */
    private static void clickItem(RecyclerView list, int position) {
        // Scrolling first binds the holder at position; findViewHolderForAdapterPosition returns
        // null for an unbound position, which would throw on the next call.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picture i shows at (xy[2i], xy[2i+1]), given as fractions of the bitmap's size. */
    private static void assertPieces(Bitmap bitmap, float... xy) {
        // Fractions become pixel indices by truncation; for example x = 1/6 on a 600-wide bitmap
        // samples column 100.
        for (int i = 0; i < xy.length / 2; i++) {
            assertEquals("picture " + i, COLORS[i], bitmap.getPixel((int) (xy[2 * i] * bitmap.getWidth()), (int) (xy[2 * i + 1] * bitmap.getHeight())));
        }
    }

    /** Taps confirm and returns the PNG saved under /appPicture once the success dialog shows. */
    private static Bitmap confirm(PicSplitActivity activity) throws InterruptedException {
        activity.findViewById(R.id.ivPicSplitConfirm).performClick();
        // The wait ends only when the latest dialog contains the exact success text, not merely
        // when any dialog appears.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // Exactly one file is expected, so each test may confirm only once before calling this.
        File[] saved = new File(activity.getFilesDir(), "appPicture").listFiles();
        assertEquals(1, saved.length);
        return BitmapFactory.decodeFile(saved[0].getPath());
    }

    private static boolean hasText(View view) {
        if (view instanceof TextView) {
            // A TextView ends the search for its branch: only the exact success text counts as a
            // match.
            return "已保存至个人中心-编辑的图片".contentEquals(((TextView) view).getText());
        }
        // Depth-first search; the loop does not run for a view that is not a ViewGroup, which then
        // returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void templateConfirmSavesThePuzzle() throws Exception {
        // Red 200x200, green 300x150 and blue 150x300.
        PicSplitActivity activity = start(200, 200, 300, 150, 150, 300);
        View puzzle = activity.findViewById(R.id.puzzleView);
        Bitmap saved = confirm(activity);
        // Three pictures open in the first slant layout: three areas side by side.
        assertEquals(puzzle.getWidth(), saved.getWidth());
        assertEquals(puzzle.getHeight(), saved.getHeight());
        // Samples at mid height, one sixth, half and five sixths across: red, green and blue from
        // left to right.
        assertPieces(saved, 1 / 6f, 0.5f, 0.5f, 0.5f, 5 / 6f, 0.5f);
    }

    @Test
    public void styleClickLaysThePiecesOutAgain() throws Exception {
        PicSplitActivity activity = start(200, 200, 300, 150, 150, 300);
        // After the five slant layouts for three pictures, the second straight one has three rows.
        clickItem(activity.findViewById(R.id.rvStyle), 6);
        // Samples at mid width, one sixth, half and five sixths down, so the same three colours
        // must now be stacked.
        assertPieces(shot(activity.findViewById(R.id.puzzleView)), 0.5f, 1 / 6f, 0.5f, 0.5f, 0.5f, 5 / 6f);
    }

    @Test
    public void longImageConfirmSavesTheJoin() throws Exception {
        // Red 200x100, green 200x50, blue 100x100 and yellow 400x100.
        PicSplitActivity activity = start(200, 100, 200, 50, 100, 100, 400, 100);
        activity.findViewById(R.id.ivPicSplitLongFigure).performClick();
        SubsamplingScaleImageView longFigure = activity.findViewById(R.id.scaleImgView);
        assertEquals(View.VISIBLE, longFigure.getVisibility());
        clickItem(activity.findViewById(R.id.rvLongFigure), 1);
        // The long image must report width 200 before confirm, or the side-by-side join could be
        // saved instead.
        waitFor(() -> longFigure.getSWidth() == 200);
        // Top to bottom at the first width: 200x100, 200x50, 200x200 and 200x50.
        Bitmap saved = confirm(activity);
        assertEquals(200, saved.getWidth());
        assertEquals(400, saved.getHeight());
        // Cumulative bottoms are 100, 150, 350 and 400, so the midpoints 50, 125, 250 and 375 fall
        // inside the four pictures in turn.
        assertPieces(saved, 0.5f, 50 / 400f, 0.5f, 125 / 400f, 0.5f, 250 / 400f, 0.5f, 375 / 400f);
    }

    @Test
    public void aFailedSaveIsReportedInBothModes() throws Exception {
        PicSplitActivity activity = start(200, 100, 200, 100);
        // A plain file now holds the appPicture path, so the save cannot create its folder there
        // and must fail.
        assertTrue(new File(activity.getFilesDir(), "appPicture").createNewFile());
        refused(activity);
        // Switches to long-image mode and repeats the same failing save.
        activity.findViewById(R.id.ivPicSplitLongFigure).performClick();
        refused(activity);
    }

    @Test
    public void anUnreadablePictureIsLeftOut() throws Exception {
        List<String> paths = pictures(200, 100, 200, 100, 200, 100);
        // Overwrites the second picture with bytes that are not an image.
        Files.write(Paths.get(paths.get(1)), "not a picture".getBytes());
        PicSplitActivity activity = open(paths);
        // No dialog may be left showing after the unreadable file.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The third picture takes the second of the three areas; the long image joins the two.
        View puzzle = activity.findViewById(R.id.puzzleView);
        // The centre pixel lies in the middle of three areas, so blue there shows the third
        // picture moved up into the second slot.
        assertEquals(COLORS[2], shot(puzzle).getPixel(puzzle.getWidth() / 2, puzzle.getHeight() / 2));
        // 400 is two 200x100 pictures side by side, so the unreadable one adds nothing to the
        // join.
        assertEquals(400, ((SubsamplingScaleImageView) activity.findViewById(R.id.scaleImgView)).getSWidth());
    }

    /** Taps confirm and waits for the failure toast, with no success dialog and no dialog left showing. */
    private static void refused(PicSplitActivity activity) throws InterruptedException {
        // Clears earlier toasts so the wait below cannot end on a toast from a previous call.
        ShadowToast.reset();
        activity.findViewById(R.id.ivPicSplitConfirm).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("保存失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        // Passes only when the latest dialog is not a SuccessDialog and is not showing.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SuccessDialog || ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void joinCapsTheFirstPictureAt1024() throws Exception {
        // The first picture's height is 2048; the join scales it to 1024 and scales the second
        // picture to the same height.
        SubsamplingScaleImageView longFigure = start(800, 2048, 600, 1200).findViewById(R.id.scaleImgView);
        // Side by side: 800x2048 becomes 400x1024 and 600x1200 becomes 512x1024.
        assertEquals(912, longFigure.getSWidth());
        assertEquals(1024, longFigure.getSHeight());
        // Overwrites 0.png and 1.png and builds a fresh screen; here the first picture's width
        // exceeds 1024, so the vertical join fixes the width at 1024 instead.
        PicSplitActivity activity = start(2048, 1000, 512, 300);
        SubsamplingScaleImageView tall = activity.findViewById(R.id.scaleImgView);
        activity.findViewById(R.id.ivPicSplitLongFigure).performClick();
        clickItem(activity.findViewById(R.id.rvLongFigure), 1);
        // Top to bottom: 2048x1000 becomes 1024x500 and 512x300 becomes 1024x600.
        waitFor(() -> tall.getSHeight() == 1100);
        assertEquals(1024, tall.getSWidth());
        assertEquals(1100, tall.getSHeight());
    }
}
