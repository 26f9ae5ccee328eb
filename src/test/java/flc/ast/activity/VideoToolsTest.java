/*
 * Drives each video-editing activity under Robolectric against real clips made by the ffmpeg
 * command line, then checks what was saved with ffprobe and with decoded raw frames. Before each
 * activity is built, the test sets a static path field on its class, then clicks its controls.
 * confirm and fails then poll through await, idling the main looper, because the encode ends on
 * another thread. Success means a SuccessDialog and exactly one file in appVideo under the app's
 * files dir; failure means the expected toast and an empty or missing appVideo. block forces a
 * save to fail by putting a plain file where a folder is needed. run fails the test on any
 * non-zero exit, so ffmpeg and ffprobe must be runnable from the PATH.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stark.imgedit.view.StickerItem;

import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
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

import stark.common.basic.utils.ViewUtil;

/**
 * Each video tool started as the picker starts it, on a clip made by ffmpeg, with its saved video
 * checked by ffprobe and decoded frames.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoToolsTest {
    /**
     * Size of every clip made by clip(); the pixel indexes W * row + column below assume it,
     * except in the 360x360 background output, whose indexes use 360 directly.
     */
    private static final int W = 160, H = 120;

    @Before
    public void setUp() {
        // Hands the blankj utility library the Robolectric application before any activity is
        // built.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void textIsDrawnOverTheWholeVideoInTheChosenColour() throws Exception {
        // Set before buildActivity so the activity built next works on this clip.
        VideoTextActivity.videoTextPath = clip("text", "color=c=black", 2);
        VideoTextActivity a = Robolectric.buildActivity(VideoTextActivity.class).setup().get();
        // Feeds the 160x120, 2000 ms clip to the screen, since prepared() fakes the prepare
        // callback.
        prepared(a.mDataBinding.videoView);
        a.mDataBinding.etVideoText.setText("HELLO");
        a.mDataBinding.ivVideoTextRight.performClick();
        tap(a.mDataBinding.rvVideoTextColor, 3); // #FFDF61
        // The first confirm must fail with the save-failure toast while the image folder is
        // blocked; deleting the blocker lets the second confirm save.
        File blocker = block("image");
        fails("保存失败", a.mDataBinding.ivVideoTextConfirm);
        assertTrue(blocker.delete());
        byte[] f = frame(confirm(a.mDataBinding.ivVideoTextConfirm), 1);
        // The text sits in the middle of the view, so its pixels centre on the middle of the video.
        int yellow = 0, x = 0, y = 0;
        for (int i = 0; i < W * H; i++) {
            int[] p = rgb(f, i);
            // Counts a pixel as text when red > 100, green > 90 and blue is at least 40 below red:
            // #FFDF61 (255,223,97) passes, the black background (0,0,0) never does.
            if (p[0] > 100 && p[1] > 90 && p[2] < p[0] - 40) {
                yellow++;
                // Pixel i is at column i % W and row i / W; e.g. i = 9680 gives (80,60), the
                // centre.
                x += i % W;
                y += i / W;
            }
        }
        // At least 30 text pixels, whose mean position lies within 8 px of the centre (80,60).
        assertTrue(yellow > 30);
        assertEquals(W / 2, x / yellow, 8);
        assertEquals(H / 2, y / yellow, 8);
    }

    @Test
    public void backgroundColourFillsAroundTheVideoInA360Square() throws Exception {
        VideoBgActivity.videoBgPath = clip("bg", "color=c=black", 2);
        VideoBgActivity a = Robolectric.buildActivity(VideoBgActivity.class).setup().get();
        prepared(a.mDataBinding.videoView);
        // Built from the 2000 ms that prepared() reports.
        assertEquals("00:02", a.mDataBinding.durationText.getText().toString());
        // The play button toggles: one click starts playback, the next pauses it.
        a.mDataBinding.playButton.performClick();
        assertTrue(a.mDataBinding.videoView.isPlaying());
        a.mDataBinding.playButton.performClick();
        assertFalse(a.mDataBinding.videoView.isPlaying());
        tap(a.mDataBinding.recyclerView, 2); // #FF0000
        File out = confirm(a.mDataBinding.confirmButton);
        // With nw=1:nk=1, ffprobe prints only the values, width then height, one per line.
        assertEquals("360\n360", probe(out, "-select_streams", "v:0", "-show_entries", "stream=width,height"));
        byte[] f = frame(out, 1);
        // Indexes in the 360-wide frame: (2,2) and (357,357) are corners and must hold the red
        // fill; (180,180) is the centre and must still be the black clip.
        assertColour(255, 0, 0, rgb(f, 360 * 2 + 2));
        assertColour(255, 0, 0, rgb(f, 360 * 357 + 357));
        assertColour(0, 0, 0, rgb(f, 360 * 180 + 180));
    }

    @Test
    public void mergeJoinsTheSecondPickedVideoFirstAfterASwap() throws Exception {
        VideoSplitActivity.videoSplitPath = clip("first", "color=c=red", 2);
        String second = clip("second", "color=c=blue", 1);
        VideoSplitActivity a = Robolectric.buildActivity(VideoSplitActivity.class).setup().get();
        // Adding the second video starts SelectVideoActivity for a result with selectVideoType 11;
        // the result carries the picked path under selectSplitPath.
        a.mDataBinding.ivVideoSplitTwo.performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SelectVideoActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(11, SelectVideoActivity.selectVideoType);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selectSplitPath", second));
        // Swaps the order, so the 1 s blue clip comes first.
        a.mDataBinding.ivVideoSplitChange.performClick();
        File blocker = block("appVideo");
        fails("保存失败", a.mDataBinding.ivVideoSplitConfirm);
        assertTrue(blocker.delete());
        File out = confirm(a.mDataBinding.ivVideoSplitConfirm);
        // 1 s + 2 s: blue at 0.5 s, red at 2 s, both sampled at the centre pixel (80,60).
        assertEquals(3, duration(out, "format=duration"), 0.3);
        assertColour(0, 0, 255, rgb(frame(out, 0.5), W * 60 + 80));
        assertColour(255, 0, 0, rgb(frame(out, 2), W * 60 + 80));
    }

    @Test
    public void speedDividesTheDurationOfPictureAndSound() throws Exception {
        VideoSpeedActivity.videoSpeedPath = clip("speed", "testsrc2", 2);
        VideoSpeedActivity a = Robolectric.buildActivity(VideoSpeedActivity.class).setup().get();
        tap(a.mDataBinding.rvVideoSpeed, 3); // 2x
        File blocker = block("appVideo");
        fails("保存失败", a.mDataBinding.ivVideoSpeedConfirm);
        assertTrue(blocker.delete());
        File out = confirm(a.mDataBinding.ivVideoSpeedConfirm);
        // Halving 2 s gives 1 s for both the container and the audio stream, within 0.15 s.
        assertEquals(1, duration(out, "format=duration"), 0.15);
        assertEquals(1, Double.parseDouble(probe(out, "-select_streams", "a:0", "-show_entries", "stream=duration")), 0.15);
    }

    @Test
    public void stickerIsDrawnAtItsPlaceOnTheVideo() throws Exception {
        VideoStickerActivity.videoStickerPath = clip("sticker", "color=c=black", 2);
        VideoStickerActivity a = Robolectric.buildActivity(VideoStickerActivity.class).setup().get();
        prepared(a.mDataBinding.videoViewSticker);
        tap(a.mDataBinding.rvVideoSticker, 0);
        StickerItem item = null;
        // Takes the last item in the bank; tapping one sticker should leave exactly one there.
        for (StickerItem i : a.mDataBinding.stickerView.getBank().values()) {
            item = i;
        }
        // The sticker's view rect is converted by ViewUtil.getRealRect against the 160x120 video,
        // and its centre is then used as a pixel position in the saved frame.
        RectF r = ViewUtil.getRealRect(a.mDataBinding.videoViewSticker, W, H, item.dstRect);
        Bitmap sticker = BitmapFactory.decodeResource(a.getResources(), R.drawable.sticker_1);
        // Colour at the middle of the drawable, split below into red (bits 16-23), green (8-15)
        // and blue (0-7).
        int c = sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2);
        byte[] f = frame(confirm(a.mDataBinding.ivVideoStickerConfirm), 1);
        assertColour((c >> 16) & 255, (c >> 8) & 255, c & 255, rgb(f, W * (int) r.centerY() + (int) r.centerX()));
        // Makes sure (2,2) lies outside the sticker, so the black check that follows tests the
        // background.
        assertFalse(r.contains(2, 2));
        assertColour(0, 0, 0, rgb(f, W * 2 + 2));
    }

    @Test
    public void filterMakesTheVideoGreyscale() throws Exception {
        VideoFilterActivity.videoFilterPath = clip("filter", "testsrc2", 2);
        VideoFilterActivity a = Robolectric.buildActivity(VideoFilterActivity.class).setup().get();
        tap(a.mDataBinding.rvVideoFilter, 1); // 黑白
        File blocker = block("appVideo");
        fails("保存失败", a.mDataBinding.ivVideoFilterConfirm);
        assertTrue(blocker.delete());
        byte[] f = frame(confirm(a.mDataBinding.ivVideoFilterConfirm), 1);
        byte[] src = frame(new File(VideoFilterActivity.videoFilterPath), 1);
        int colourful = 0;
        for (int i = 0; i < W * H; i++) {
            int[] p = rgb(f, i);
            // Grey means every pair of channels differs by less than 16.
            assertTrue(Math.abs(p[0] - p[1]) < 16 && Math.abs(p[1] - p[2]) < 16);
            // Counts source pixels whose red and blue differ by more than 60; more than 1000 shows
            // the input had colour for the filter to remove.
            colourful += Math.abs(rgb(src, i)[0] - rgb(src, i)[2]) > 60 ? 1 : 0;
        }
        assertTrue(colourful > 1000);
    }

    @Test
    public void formatSavesTheChosenContainer() throws Exception {
        VideoFormatActivity.videoFormatPath = clip("format", "testsrc2", 2);
        VideoFormatActivity a = Robolectric.buildActivity(VideoFormatActivity.class).setup().get();
        tap(a.mDataBinding.rvVideoFormat, 2); // mkv
        File blocker = block("appVideo");
        fails("保存失败", a.mDataBinding.ivVideoFormatConfirm);
        assertTrue(blocker.delete());
        File out = confirm(a.mDataBinding.ivVideoFormatConfirm);
        assertTrue(out.getName().endsWith(".mkv"));
        // ffprobe's format_name for a Matroska file.
        assertEquals("matroska,webm", probe(out, "-show_entries", "format=format_name"));
        assertEquals(2, duration(out, "format=duration"), 0.2);
    }

    @Test
    public void reverseSavesTheFramesInReverseOrder() throws Exception {
        // At 25 fps the fade lasts 50 frames, the whole 2 s, so the clip runs from black up to
        // white. Reversed, it starts bright (green > 200 at 0.1 s) and ends dark (green < 60 at
        // 1.9 s).
        String path = clip("reverse", "color=c=white", 2, "-vf", "fade=in:0:50");
        VideoInvertedActivity.videoInvertedPath = path;
        VideoInvertedActivity a = Robolectric.buildActivity(VideoInvertedActivity.class).setup().get();
        a.mDataBinding.ivVideoInvertedReverse.performClick();
        // Reversal must finish before confirm; the preview path changing away from the source
        // shows it has.
        await(() -> !path.equals(shadowOf(a.mDataBinding.videoViewInverted).getVideoPath()));
        assertTrue(a.mDataBinding.videoViewInverted.isPlaying());
        File blocker = block("appVideo");
        fails("保存失败", a.mDataBinding.ivVideoInvertedConfirm);
        assertTrue(blocker.delete());
        File out = confirm(a.mDataBinding.ivVideoInvertedConfirm);
        assertTrue(rgb(frame(out, 0.1), W * 60 + 80)[1] > 200);
        assertTrue(rgb(frame(out, 1.9), W * 60 + 80)[1] < 60);
    }

    @Test
    public void eachToolRefusesToConfirmWithoutItsInput() throws Exception {
        // Each tool is confirmed without its required input, and each must answer with its own
        // toast.
        String path = clip("check", "testsrc2", 1);
        VideoTextActivity.videoTextPath = path;
        VideoTextActivity text = Robolectric.buildActivity(VideoTextActivity.class).setup().get();
        text.mDataBinding.ivVideoTextRight.performClick();
        assertEquals("请先输入文本内容", toast());
        VideoBgActivity.videoBgPath = path;
        Robolectric.buildActivity(VideoBgActivity.class).setup().get().mDataBinding.confirmButton.performClick();
        assertEquals("请先选择一种背景", toast());
        VideoSplitActivity.videoSplitPath = path;
        VideoSplitActivity split = Robolectric.buildActivity(VideoSplitActivity.class).setup().get();
        split.mDataBinding.ivVideoSplitConfirm.performClick();
        assertEquals("请先添加第二个视频", toast());
        VideoStickerActivity.videoStickerPath = path;
        Robolectric.buildActivity(VideoStickerActivity.class).setup().get().mDataBinding.ivVideoStickerConfirm.performClick();
        assertEquals("请先添加贴纸", toast());
        VideoInvertedActivity.videoInvertedPath = path;
        Robolectric.buildActivity(VideoInvertedActivity.class).setup().get().mDataBinding.ivVideoInvertedConfirm.performClick();
        assertEquals("您没有选择将视频进行倒放", toast());
        nothingSaved();
    }

    @Test
    public void aFailingEncodeShowsTheFailureToastAndNoSuccess() throws Exception {
        // Text bytes under an .mp4 name, so every tool's encode fails and shows its own failure
        // message.
        File bad = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bad.mp4");
        Files.write(bad.toPath(), "not a video".getBytes());
        String path = bad.getPath();
        VideoFormatActivity.videoFormatPath = path;
        fails("格式转换失败，请换个视频尝试", Robolectric.buildActivity(VideoFormatActivity.class).setup().get().mDataBinding.ivVideoFormatConfirm);
        VideoSpeedActivity.videoSpeedPath = path;
        fails("视频变速失败，请换个视频尝试", Robolectric.buildActivity(VideoSpeedActivity.class).setup().get().mDataBinding.ivVideoSpeedConfirm);
        VideoFilterActivity.videoFilterPath = path;
        fails("添加滤镜失败，请换个视频尝试", Robolectric.buildActivity(VideoFilterActivity.class).setup().get().mDataBinding.ivVideoFilterConfirm);
        VideoInvertedActivity.videoInvertedPath = path;
        VideoInvertedActivity inverted = Robolectric.buildActivity(VideoInvertedActivity.class).setup().get();
        // For the reversal tool, the failing step is the reverse button; after it fails, confirm
        // still reports that nothing was reversed.
        fails("视频倒放失败，请换个视频尝试", inverted.mDataBinding.ivVideoInvertedReverse);
        inverted.mDataBinding.ivVideoInvertedConfirm.performClick();
        assertEquals("您没有选择将视频进行倒放", toast());
        VideoBgActivity.videoBgPath = path;
        VideoBgActivity bg = Robolectric.buildActivity(VideoBgActivity.class).setup().get();
        // A colour must be chosen first, or confirm stops at the choose-a-background toast.
        tap(bg.mDataBinding.recyclerView, 0);
        fails("添加失败，请重新换一个视频", bg.mDataBinding.confirmButton);
        VideoSplitActivity.videoSplitPath = path;
        VideoSplitActivity split = Robolectric.buildActivity(VideoSplitActivity.class).setup().get();
        // The split tool needs a second video too; the same bad file is returned as the pick.
        split.mDataBinding.ivVideoSplitTwo.performClick();
        shadowOf(split).receiveResult(shadowOf(split).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("selectSplitPath", path));
        fails("视频拼接失败，请换个视频尝试", split.mDataBinding.ivVideoSplitConfirm);
        VideoTextActivity.videoTextPath = path;
        fails("添加文字失败，请换个视频尝试", Robolectric.buildActivity(VideoTextActivity.class).setup().get().mDataBinding.ivVideoTextConfirm);
        VideoStickerActivity.videoStickerPath = path;
        VideoStickerActivity sticker = Robolectric.buildActivity(VideoStickerActivity.class).setup().get();
        // A sticker is added first, or confirm stops at the add-a-sticker toast.
        tap(sticker.mDataBinding.rvVideoSticker, 0);
        fails("添加贴纸失败，请换个视频尝试", sticker.mDataBinding.ivVideoStickerConfirm);
    }

    @Test
    public void playerPlaysTheVideoAndTurnsToLandscape() throws Exception {
        SeeVideoActivity.videoPreviewUrl = clip("see", "testsrc2", 2);
        SeeVideoActivity a = Robolectric.buildActivity(SeeVideoActivity.class).setup().get();
        StandardGSYVideoPlayer player = a.mDataBinding.videoPlayer;
        assertEquals("播放视频", player.getTitleTextView().getText().toString());
        assertEquals(View.VISIBLE, player.getBackButton().getVisibility());
        VideoView video = inner(player);
        assertEquals(SeeVideoActivity.videoPreviewUrl, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        // The fullscreen button must request landscape orientation.
        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
    }

    @Test
    public void playbackErrorShowsAMessageAndCloses() throws Exception {
        SeeVideoActivity.videoPreviewUrl = "/nowhere.mp4";
        SeeVideoActivity a = Robolectric.buildActivity(SeeVideoActivity.class).setup().get();
        // Fires the inner VideoView's error listener directly with MEDIA_ERROR_UNKNOWN and a null
        // player.
        shadowOf(inner(a.mDataBinding.videoPlayer)).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("视频地址出现问题，请重新确认", toast());
        assertTrue(a.isFinishing());
    }

    /**
     * Returns the first direct child of player that is a VideoView, whose shadow holds the path
     * and listeners.
     */
    private static VideoView inner(ViewGroup player) {
        for (int i = 0; ; i++) {
            if (player.getChildAt(i) instanceof VideoView) {
                return (VideoView) player.getChildAt(i);
            }
        }
    }

    /** Taps the button and waits for its failure toast. */
    private static void fails(String message, View button) throws InterruptedException {
        // Reset first so a toast left from an earlier step cannot end the wait at once.
        ShadowToast.reset();
        button.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(message, toast());
        nothingSaved();
    }

    private static void nothingSaved() {
        assertFalse(ShadowDialog.getLatestDialog() instanceof SuccessDialog);
        // list() is null when appVideo is missing or, while blocked, is a plain file; both count
        // as nothing saved.
        String[] saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "appVideo").list();
        assertTrue(saved == null || saved.length == 0);
    }

    /** Takes the name of the app's folder with a plain file, so nothing can be saved there. */
    private static File block(String folder) throws IOException {
        File blocker = new File(RuntimeEnvironment.getApplication().getFilesDir(), folder);
        // createNewFile returns false if the name already exists, so the assertion fails when the
        // folder already exists.
        assertTrue(blocker.createNewFile());
        return blocker;
    }

    /** Taps confirm, waits for the success dialog and returns the one video saved under /appVideo. */
    private static File confirm(View button) throws InterruptedException {
        ShadowToast.reset();
        button.performClick();
        // Stops on either outcome; when it was a toast, the toast text becomes the assertion
        // message.
        await(() -> ShadowDialog.getLatestDialog() instanceof SuccessDialog || ShadowToast.getLatestToast() != null);
        assertTrue(toast(), ShadowDialog.getLatestDialog() instanceof SuccessDialog);
        File[] saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "appVideo").listFiles();
        assertEquals(1, saved.length);
        return saved[0];
    }

    /** Idles the main looper while ffmpeg runs, for at most a minute. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 1200 rounds of 50 ms is at most 60 s. Each round idles the main looper so callbacks
        // posted by the encoding thread run. After a timeout it returns quietly and the caller's
        // assertions fail.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Robolectric's VideoView never prepares: report the clip's size and length to the screen. */
    private static void prepared(VideoView view) {
        // Hands the listener a player reporting 160x120 and 2000 ms.
        shadowOf(view).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return W;
            }

            @Override
            public int getVideoHeight() {
                return H;
            }

            @Override
            public int getDuration() {
                return 2000;
            }
        });
    }

    private static void tap(RecyclerView list, int position) {
        // Idles before so the list has laid out its rows, since findViewHolderForAdapterPosition
        // gives null for a row not laid out. Idles after so work posted by the click runs.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // null when no toast was shown; otherwise the text of the toast view's
        // android.R.id.message.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** A 160x120 clip of the lavfi source with a tone, in the app's storage. */
    private static String clip(String name, String source, double seconds, String... filter) throws Exception {
        String path = RuntimeEnvironment.getApplication().getFilesDir() + "/" + name + ".mp4";
        // Adds ":" when the source already has options and "=" otherwise: color=c=black becomes
        // color=c=black:s=160x120:r=25:d=2, and testsrc2 becomes testsrc2=s=160x120:r=25:d=2. A
        // 440 Hz sine of the same length is the second input.
        String[] head = {"ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", source + (source.contains("=") ? ":" : "=") + "s=160x120:r=25:d=" + seconds,
                "-f", "lavfi", "-i", "sine=f=440:d=" + seconds};
        String[] tail = {"-pix_fmt", "yuv420p", "-c:v", "libx264", "-c:a", "aac", "-shortest", path};
        String[] cmd = new String[head.length + filter.length + tail.length];
        System.arraycopy(head, 0, cmd, 0, head.length);
        // Extra filter arguments go between the inputs and the output options.
        System.arraycopy(filter, 0, cmd, head.length, filter.length);
        System.arraycopy(tail, 0, cmd, head.length + filter.length, tail.length);
        run(cmd);
        return path;
    }

    private static String probe(File video, String... entries) throws Exception {
        // Six fixed words around the entries: ffprobe -v error, the entries, -of default=nw=1:nk=1
        // and the path; trim drops the final newline.
        String[] cmd = new String[entries.length + 6];
        cmd[0] = "ffprobe";
        cmd[1] = "-v";
        cmd[2] = "error";
        System.arraycopy(entries, 0, cmd, 3, entries.length);
        cmd[entries.length + 3] = "-of";
        cmd[entries.length + 4] = "default=nw=1:nk=1";
        cmd[entries.length + 5] = video.getPath();
        return new String(run(cmd)).trim();
    }

    private static double duration(File video, String entry) throws Exception {
        return Double.parseDouble(probe(video, "-show_entries", entry));
    }

    /** The frame at the given second as rgb24 bytes. */
    private static byte[] frame(File video, double at) throws Exception {
        // One frame at the given second, written to stdout as rgb24, 3 bytes a pixel: 57600 bytes
        // for a 160x120 clip.
        return run("ffmpeg", "-v", "error", "-ss", String.valueOf(at), "-i", video.getPath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    }

    private static int[] rgb(byte[] frame, int pixel) {
        // & 255 turns a signed byte into 0..255, so byte -1 becomes 255.
        return new int[]{frame[pixel * 3] & 255, frame[pixel * 3 + 1] & 255, frame[pixel * 3 + 2] & 255};
    }

    private static void assertColour(int r, int g, int b, int[] actual) {
        // Each channel must be less than 40 from the expected value.
        assertTrue(actual[0] + "," + actual[1] + "," + actual[2],
                Math.abs(actual[0] - r) < 40 && Math.abs(actual[1] - g) < 40 && Math.abs(actual[2] - b) < 40);
    }

    private static byte[] run(String... cmd) throws Exception {
        // stderr goes to the test output. stdout is read to its end before waitFor, so the process
        // cannot block on a full pipe.
        Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            in.transferTo(out);
        }
        assertEquals(0, process.waitFor());
        return out.toByteArray();
    }
}
