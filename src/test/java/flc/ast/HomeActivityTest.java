/*
 * Screen tests for the home activity and the pages behind its four tabs. They check that the
 * launcher intent resolves to HomeActivity, that each tab shows exactly one page, and that
 * recreation does not duplicate pages. They also check that the picture, album, video and mine
 * entries start the expected activities with the static type and position fields set. One test
 * refuses media permissions and expects a dialog and no start, and one checks the success dialog's
 * text.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import flc.ast.activity.MyPictureActivity;
import flc.ast.activity.MyVideoActivity;
import flc.ast.activity.SelectPictureActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.dialog.SuccessDialog;
import flc.ast.fragment.AlbumMakeFragment;
import flc.ast.fragment.MineFragment;
import flc.ast.fragment.PictureEditFragment;
import flc.ast.fragment.VideoEditFragment;

import hcsp.ognc.hang.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class HomeActivityTest extends AppTest {

    @Test
    public void startsOnHomeAndEachTabShowsItsPage() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Only the first resolved launcher activity is checked, and it must be HomeActivity.
        assertEquals(HomeActivity.class.getName(), app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, main).setup().get();
        // Straight after launch, only the video page is visible.
        assertEquals(List.of(VideoEditFragment.class), shownPages(home));
        // The two arrays are parallel: tapping tabs[i] must leave pages[i] as the one visible page
        // and mark that tab selected.
        int[] tabs = {R.id.tvHomeMine, R.id.tvHomeAlbum, R.id.tvHomePicture, R.id.tvHomeVideo};
        Class<?>[] pages = {MineFragment.class, AlbumMakeFragment.class, PictureEditFragment.class, VideoEditFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            assertEquals(List.of(pages[i]), shownPages(home));
            assertTrue(home.findViewById(tabs[i]).isSelected());
        }
    }

    @Test
    public void aRecreatedHomeKeepsOnePageOfEach() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
        // Four fragments after recreation means the restored pages are reused rather than added
        // again.
        assertEquals(4, home.getSupportFragmentManager().getFragments().size());
        home.findViewById(R.id.tvHomeMine).performClick();
        assertEquals(List.of(MineFragment.class), shownPages(home));
    }

    private static List<Class<?>> shownPages(HomeActivity home) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Hidden pages stay in the fragment manager, so only visible ones count as shown.
            if (fragment.isVisible()) {
                shown.add(fragment.getClass());
            }
        }
        return shown;
    }

    @Test
    public void eachPictureToolOpensThePickerWithItsType() {
        HomeActivity home = home(R.id.tvHomePicture);
        // Order matters: the i-th button must set selectPictureType to i + 1, so filter is 1 and
        // tailor is 7.
        int[] tools = {R.id.ivPictureEditFilter, R.id.ivPictureEditSticker, R.id.ivPictureEditText,
                R.id.ivPictureEditPaintBrush, R.id.ivPictureEditSplit, R.id.ivPictureEditNineGrid, R.id.ivPictureEditTailor};
        for (int i = 0; i < tools.length; i++) {
            home.findViewById(tools[i]).performClick();
            // started() consumes one intent per tap, so each check sees only this tap's start.
            assertEquals(SelectPictureActivity.class.getName(), started());
            assertEquals(i + 1, SelectPictureActivity.selectPictureType);
        }
    }

    @Test
    public void withoutPermissionAToolAsksAndOpensNothing() {
        // Revokes what setUpApp granted, so the tool has to ask.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        home(R.id.tvHomePicture).findViewById(R.id.ivPictureEditFilter).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(started());
    }

    @Test
    public void albumButtonsAndListsOpenThePickerWithType8() {
        HomeActivity home = home(R.id.tvHomeAlbum);
        int[] buttons = {R.id.flAlbumMakeLmyy, R.id.ivAlbumMakeMusic, R.id.ivAlbumMakeTransition};
        // Each pair is the expected music and transition position: the frame gives 5 and 0, the
        // music button 0 and 0, and the transition button 0 and 100.
        int[][] positions = {{5, 0}, {0, 0}, {0, 100}};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertPicker(positions[i]);
        }
        // List taps pass the row's position: music row 2 gives 2 and 0, and transition row 3 gives
        // 0 and 3.
        tapItem(home, R.id.rvAlbumMakeMusic, 2);
        assertPicker(new int[]{2, 0});
        tapItem(home, R.id.rvAlbumMakeTransition, 3);
        assertPicker(new int[]{0, 3});
    }

    private void assertPicker(int[] positions) {
        assertEquals(SelectPictureActivity.class.getName(), started());
        // Every album entry uses picker type 8.
        assertEquals(8, SelectPictureActivity.selectPictureType);
        assertEquals(positions[0], SelectPictureActivity.selectPictureMusicPos);
        assertEquals(positions[1], SelectPictureActivity.selectPictureTransitionPos);
    }

    @Test
    public void eachVideoToolOpensTheVideoPickerWithItsTypeAndTheCameraOpensShot() {
        HomeActivity home = home(R.id.tvHomeVideo);
        assertEquals(8, count(home, R.id.rvVideoEdit));
        for (int i = 0; i < 8; i++) {
            tapItem(home, R.id.rvVideoEdit, i);
            assertEquals(SelectVideoActivity.class.getName(), started());
            // Row i maps to type i + 1, matching the order built in VideoEditFragment.initData.
            assertEquals(i + 1, SelectVideoActivity.selectVideoType);
        }
        home.findViewById(R.id.ivVideoEditShot).performClick();
        // The class is compared by name, so the test needs no reference to the camera activity's
        // class.
        assertEquals("flc.ast.activity.ShotActivity", started());
    }

    @Test
    public void mineOpensMyPicturesAndMyVideos() {
        HomeActivity home = home(R.id.tvHomeMine);
        home.findViewById(R.id.tvMinePicture).performClick();
        assertEquals(MyPictureActivity.class.getName(), started());
        home.findViewById(R.id.tvMineVideo).performClick();
        assertEquals(MyVideoActivity.class.getName(), started());
    }

    @Test
    public void successDialogShowsItsText() {
        SuccessDialog dialog = new SuccessDialog(home(R.id.tvHomeVideo));
        dialog.show();
        // Content is set after show, and the visible text view must still reflect it.
        dialog.setContent("已保存至个人中心-编辑的图片");
        assertTrue(dialog.isShowing());
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tvSuccessContent);
        assertEquals("已保存至个人中心-编辑的图片", text.getText().toString());
    }
}
