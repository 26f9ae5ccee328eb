/*
 * Checks the camera screen's filter dialog under Robolectric. Camera and audio permissions are
 * granted before the screen is built, and the filter button opens a ShotFilterDialog. Tapping a
 * list item must set that item's filter on the CameraView and mark the item selected. Closing and
 * reopening must give a new dialog whose adapter still marks that item, so the choice must be kept
 * outside the first dialog instance.
 */
package flc.ast.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.otaliastudios.cameraview.CameraView;

import flc.ast.adapter.ShotFilterAdapter;
import flc.ast.dialog.ShotFilterDialog;

import hcsp.ognc.hang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShotActivityTest {

    /**
     * Idling the main looper lets the click's dialog show before it is fetched; the cast fails if
     * the latest dialog is another type.
     */
    private ShotFilterDialog openFilterDialog(ShotActivity activity) {
        activity.findViewById(R.id.ivShotFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ShotFilterDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void chosenFilterIsSetOnTheCameraAndMarkedWhenTheDialogOpensAgain() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // Permissions are granted before setup(), so the screen starts with camera and audio
        // access already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShotActivity activity = Robolectric.buildActivity(ShotActivity.class).setup().get();
        CameraView cameraView = activity.findViewById(R.id.cvShot);

        ShotFilterDialog dialog = openFilterDialog(activity);
        RecyclerView list = dialog.findViewById(R.id.rvShotFilter);
        ShotFilterAdapter adapter = (ShotFilterAdapter) list.getAdapter();
        // At first the item at position 0 is not selected.
        assertFalse(adapter.getItem(0).isSelected());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // assertSame checks that the camera holds the item's own filter object, not just an equal
        // one.
        assertSame(adapter.getItem(2).getFilter(), cameraView.getFilter());
        assertTrue(adapter.getItem(2).isSelected());

        dialog.findViewById(R.id.tvShotFilterClose).performClick();
        ShotFilterDialog again = openFilterDialog(activity);
        // A new dialog instance proves the selection below is not left over from the first
        // dialog's adapter.
        assertNotSame(dialog, again);
        ShotFilterAdapter marked = (ShotFilterAdapter) ((RecyclerView) again.findViewById(R.id.rvShotFilter)).getAdapter();
        assertTrue(marked.getItem(2).isSelected());
        assertFalse(marked.getItem(0).isSelected());
    }
}
