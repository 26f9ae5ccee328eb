package flc.ast.activity;

import VideoHandle.OnEditorListener;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.dialog.SuccessDialog;

/**
 * Reports VideoTextActivity's export, which writes straight to its output file: the percentage in
 * the dialog, then the success dialog or a centred failure toast. The editor calls from its own
 * thread, so each step runs on the UI thread.
 */
public class ExportEditorListener implements OnEditorListener {
    private final BaseAc<?> activity;
    private final String action;

    public ExportEditorListener(ExportCallback callback) {
        this(callback.activity, "添加文字");
    }

    // action names the step in the dialog and the toast, e.g. "添加贴纸"
    ExportEditorListener(BaseAc<?> activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(() -> {
            activity.dismissDialog();
            SuccessDialog dialog = new SuccessDialog(activity.mContext);
            dialog.show();
            dialog.setContent("已保存至个人中心-编辑的视频");
        });
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(() -> {
            activity.dismissDialog();
            new ToastUtils().setGravity(Gravity.CENTER, 0, 0).show(action + "失败，请换个视频尝试");
        });
    }

    @Override
    public void onProgress(float progress) {
        activity.runOnUiThread(() -> activity.showDialog(action + "中" + (int) (progress * 100) + "%"));
    }
}
