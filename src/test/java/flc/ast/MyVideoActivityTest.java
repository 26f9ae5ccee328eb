/*
 * Checks the list of the app's own videos in its appVideo folder. A two-second clip made by
 * SelectVideoActivityTest.video is listed with its duration. Copying it to the public Movies
 * directory fails while a non-empty folder holds the target name and succeeds once that folder is
 * removed. With select mode off again, tapping the clip opens the player with the clip's path.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.TextView;

import flc.ast.activity.MyVideoActivity;
import flc.ast.activity.SeeVideoActivity;

import hcsp.ognc.hang.R;

import java.io.File;

import org.junit.Test;

public class MyVideoActivityTest extends AppTest {

    @Test
    public void listsTheVideosCopiesOneToTheGalleryAndPlaysOne() throws Exception {
        File clip = SelectVideoActivityTest.video(new File(app.getFilesDir(), "appVideo"), "w.mp4");
        MyVideoActivity mine = tapOpen(home(R.id.tvHomeMine), R.id.tvMineVideo, MyVideoActivity.class);
        assertEquals(1, count(mine, R.id.rvMyVideo));
        // The registered 2000 ms duration is shown as minutes and seconds, 00:02.
        assertEquals("00:02", ((TextView) item(mine, R.id.rvMyVideo, 0).findViewById(R.id.tvSelectVideoTime)).getText().toString());
        mine.findViewById(R.id.ivMyVideoSelect).performClick();
        tapItem(mine, R.id.rvMyVideo, 0);
        File gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // A folder with the video's name, not empty, stands in the gallery: the copy cannot replace it.
        File inTheWay = new File(gallery, "w.mp4/x");
        assertTrue(inTheWay.mkdirs());
        mine.findViewById(R.id.tvMyVideoDownload).performClick();
        assertEquals("保存失败", toast());
        // The inner folder has to go before its parent, because File.delete removes only empty
        // directories.
        assertTrue(inTheWay.delete() && inTheWay.getParentFile().delete());
        mine.findViewById(R.id.tvMyVideoDownload).performClick();
        assertTrue(new File(gallery, "w.mp4").exists());
        // A second press of the select icon leaves select mode, so the next tap on the item opens
        // the player instead of toggling its selection.
        mine.findViewById(R.id.ivMyVideoSelect).performClick();
        tapItem(mine, R.id.rvMyVideo, 0);
        assertEquals(SeeVideoActivity.class.getName(), started());
        assertEquals(clip.getPath(), SeeVideoActivity.videoPreviewUrl);
    }
}
