/*
 * Drives the slideshow maker that turns a list of pictures into a video with a transition, a
 * filter and a music track. start assigns the activity's static inputs (picture list, music
 * position, transition position) before building it, so they are in place when it is created. The
 * tests check which panel opens for a given position, how highlights move in the lists, and a real
 * save whose output is probed with ffprobe. waitFor polls for up to two minutes, sleeping and
 * running the main looper between checks.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import flc.ast.adapter.AlbumFilterAdapter;
import flc.ast.adapter.MusicAlbumMusicAdapter;
import flc.ast.adapter.TransitionAdapter;
import flc.ast.databinding.ActivityMusicAlbumBinding;
import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MusicAlbumActivityTest {
    /**
     * The app's files directory, where the test pictures are written and where the appVideo output
     * folder lands.
     */
    private File mFiles;

    @Before
    public void setUp() {
        // Gives the utilcode library the application before any activity code uses it.
        Utils.init(RuntimeEnvironment.getApplication());
        mFiles = RuntimeEnvironment.getApplication().getFilesDir();
    }

    @Test
    public void savesTheSlideshowWithTheChosenTransitionFilterAndTrack() throws Exception {
        List<String> pictures = new ArrayList<>();
        for (String colour : new String[]{"red", "green", "blue"}) {
            File picture = new File(mFiles, colour + ".png");
            // Each picture is a single 320 x 240 frame in one solid colour.
            run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=" + colour + ":s=320x240", "-frames:v", "1", picture.getPath());
            pictures.add(picture.getPath());
        }
        ActivityMusicAlbumBinding binding = start(pictures, 0, 0);
        // The preview has no drawable until the pictures are loaded.
        waitFor(() -> binding.glTextureView.getDrawable() != null);

        tap(binding.rvMusicAlbumTransition, 2);
        tap(binding.rvMusicAlbumFilter, 1);
        tap(binding.rvMusicAlbumMusic, 3);
        // Waits until the latest dialog is no longer showing before saving.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        File blocker = new File(mFiles, "appVideo");
        // A plain file named appVideo takes the output folder's name, so the first save fails with
        // a toast and no success dialog.
        assertTrue(blocker.createNewFile());
        binding.ivMusicAlbumConfirm.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("保存失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SuccessDialog);
        // Removing the file lets the second confirm succeed.
        assertTrue(blocker.delete());
        binding.ivMusicAlbumConfirm.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SuccessDialog);

        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tvSuccessContent);
        assertEquals("已保存至个人中心-编辑的视频", content.getText().toString());
        File[] videos = new File(mFiles, "appVideo").listFiles();
        assertEquals(1, videos.length);
        // With csv output each stream prints its codec_type, and the format's duration comes last,
        // so an audio stream shows the chosen track was mixed in.
        String probe = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type:format=duration", "-of", "csv=p=0", videos[0].getPath());
        assertTrue(probe, probe.contains("audio"));
        // Three pictures of 3 s each, overlapped by two 1 s transitions.
        assertEquals(7.0, Double.parseDouble(probe.replaceAll("(?s).*\\n(\\d+\\.\\d+)\\s*$", "$1")), 0.2);
    }

    @Test
    public void positionZeroOpensTheMusicPanelAndEachTabShowsOnlyItsPanel() {
        // Music position 2 with transition position 0 opens the music panel.
        ActivityMusicAlbumBinding binding = start(Arrays.asList("a.png", "b.png"), 2, 0);
        assertPanel(binding, binding.ivMusicAlbumMusic, binding.rvMusicAlbumMusic);

        binding.ivMusicAlbumFilter.performClick();
        assertPanel(binding, binding.ivMusicAlbumFilter, binding.rvMusicAlbumFilter);
    }

    @Test
    public void position100OpensTheTransitionPanelOnTheFirstTransition() {
        // Transition position 100 opens the transition panel on item 0, while music item 5 keeps
        // its highlight.
        ActivityMusicAlbumBinding binding = start(Arrays.asList("a.png", "b.png"), 5, 100);
        assertPanel(binding, binding.ivMusicAlbumTransition, binding.rvMusicAlbumTransition);
        TransitionAdapter transitions = (TransitionAdapter) binding.rvMusicAlbumTransition.getAdapter();
        assertTrue(transitions.getItem(0).isSelected());
        assertTrue(((MusicAlbumMusicAdapter) binding.rvMusicAlbumMusic.getAdapter()).getItem(5).isSelected());

        tap(binding.rvMusicAlbumTransition, 3);
        assertFalse(transitions.getItem(0).isSelected());
        assertTrue(transitions.getItem(3).isSelected());
        // The tap writes the new position back to the static field.
        assertEquals(3, MusicAlbumActivity.tmpTransitionPos);
    }

    @Test
    public void aFilterTappedBeforeThePicturesLoadOnlyMovesTheHighlight() {
        // Pictures that cannot be read: the preview never gets a renderer.
        ActivityMusicAlbumBinding binding = start(Arrays.asList("missing1.png", "missing2.png"), 0, 1);
        AlbumFilterAdapter filters = (AlbumFilterAdapter) binding.rvMusicAlbumFilter.getAdapter();

        // The tapped filter takes the highlight from item 0, but the preview stays empty.
        tap(binding.rvMusicAlbumFilter, 4);
        assertTrue(filters.getItem(4).isSelected());
        assertFalse(filters.getItem(0).isSelected());
        assertNull(binding.glTextureView.getDrawable());
    }

    private static ActivityMusicAlbumBinding start(List<String> pictures, int musicPos, int transitionPos) {
        MusicAlbumActivity.musicAlbumList = pictures;
        MusicAlbumActivity.tmpMusicPos = musicPos;
        MusicAlbumActivity.tmpTransitionPos = transitionPos;
        // mDataBinding is read directly, which works because the test is in the activity's
        // package.
        return Robolectric.buildActivity(MusicAlbumActivity.class).setup().get().mDataBinding;
    }

    private static void assertPanel(ActivityMusicAlbumBinding binding, View tab, RecyclerView panel) {
        for (View view : new View[]{binding.ivMusicAlbumMusic, binding.ivMusicAlbumTransition, binding.ivMusicAlbumFilter}) {
            // Exactly one tab is selected and exactly one panel is visible.
            assertEquals(view == tab, view.isSelected());
        }
        for (View view : new View[]{binding.rvMusicAlbumMusic, binding.rvMusicAlbumTransition, binding.rvMusicAlbumFilter}) {
            assertEquals(view == panel ? View.VISIBLE : View.GONE, view.getVisibility());
        }
    }

    private static void tap(RecyclerView list, int position) {
        // Without a measure and layout pass the list has no view holders and
        // findViewHolderForAdapterPosition returns null; 2000 x 400 is wide enough for the
        // positions tapped here.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 400);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A two-minute budget; each round sleeps 50 ms and then runs the main looper's pending
        // tasks.
        long end = System.currentTimeMillis() + 120_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String run(String... command) throws Exception {
        // stderr is merged into stdout and read fully before waitFor, so a full pipe cannot stall
        // the process; on a nonzero exit the output becomes the failure message.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(out, 0, process.waitFor());
        return out;
    }
}
