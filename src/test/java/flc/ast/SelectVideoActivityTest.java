/*
 * Tests the video picker opened from the home screen's list of video tools. video makes a real
 * clip with ffmpeg, which must be on the path, and registers a 2000 ms duration for it with
 * Robolectric's media metadata shadow. picker taps the tool at a given position and returns the
 * picker that opens. The tests check the listed duration, the refusal when nothing is selected,
 * and which editor each tool position starts.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.TextView;

import flc.ast.activity.SelectVideoActivity;
import flc.ast.activity.VideoTextActivity;

import hcsp.ognc.hang.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

public class SelectVideoActivityTest extends AppTest {

    /** A two-second clip made by ffmpeg; the device's media framework reports its duration. */
    static File video(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=2:size=64x64:rate=10", "-pix_fmt", "yuv420p", file.getPath()).inheritIO().start();
        // ffmpeg must exit with 0; inheritIO sends its errors to the test output.
        assertEquals(0, ffmpeg.waitFor());
        // The shadow retriever answers by path from registered values, so this 2000 ms is the
        // duration the screen reads and shows as 00:02.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        return file;
    }

    private SelectVideoActivity picker(int tool) {
        tapItem(home(R.id.tvHomeVideo), R.id.rvVideoEdit, tool);
        return open(SelectVideoActivity.class);
    }

    @Test
    public void pickerListsVideosWithDurationsAndOpensTheTool() throws Exception {
        File clip = video(storage(Environment.DIRECTORY_MOVIES), "clip.mp4");
        SelectVideoActivity picker = picker(0);
        assertEquals(1, count(picker, R.id.rvSelectVideo));
        assertEquals("00:02", ((TextView) item(picker, R.id.rvSelectVideo, 0).findViewById(R.id.tvSelectVideoTime)).getText().toString());
        picker.findViewById(R.id.ivSelectVideoConfirm).performClick();
        // Confirming with no video selected is refused with a toast.
        assertEquals("请先选择一个视频", toast());
        tapItem(picker, R.id.rvSelectVideo, 0);
        assertTrue(item(picker, R.id.rvSelectVideo, 0).findViewById(R.id.ivSelectVideoSelector).isSelected());
        picker.findViewById(R.id.ivSelectVideoConfirm).performClick();
        assertEquals(VideoTextActivity.class.getName(), started());
        assertEquals(clip.getPath(), VideoTextActivity.videoTextPath);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void eachToolOpensItsEditor() throws Exception {
        video(storage(Environment.DIRECTORY_MOVIES), "clip.mp4");
        // Tool positions 1 to 7 map to these editors in order; position 0 is the text tool checked
        // in the first test.
        String[] editors = {"VideoBgActivity", "VideoSplitActivity", "VideoSpeedActivity", "VideoStickerActivity",
                "VideoFilterActivity", "VideoFormatActivity", "VideoInvertedActivity"};
        for (int i = 0; i < editors.length; i++) {
            SelectVideoActivity picker = picker(i + 1);
            tapItem(picker, R.id.rvSelectVideo, 0);
            picker.findViewById(R.id.ivSelectVideoConfirm).performClick();
            // Names are compared as strings, so these editor classes need not be referenced here.
            assertEquals("flc.ast.activity." + editors[i], started());
        }
    }
}
