// Stand-in for the maker's video-editor library (com.stark.ve, not served): passes EpEditor's reports
// (from its own thread) to an IEpCallback on the main thread, success with the output path.
package com.stark.ve.core.epeditor;

import VideoHandle.OnEditorListener;

import android.os.Handler;
import android.os.Looper;

import com.stark.ve.core.IEpCallback;

public class EpEditorListener implements OnEditorListener {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final IEpCallback callback;
    private final String outPath;

    // editor and extra are not needed here
    public EpEditorListener(EpVideoEditor editor, IEpCallback callback, String outPath, Object extra) {
        this.callback = callback;
        this.outPath = outPath;
    }

    @Override
    public void onSuccess() {
        main.post(() -> callback.onSuccess(outPath));
    }

    @Override
    public void onFailure() {
        main.post(() -> callback.onFailure("ffmpeg failed"));
    }

    @Override
    public void onProgress(float progress) {
        main.post(() -> callback.onProgress((int) (progress * 100)));
    }
}
