// Stand-in for the maker's video-editor library (com.stark.ve, not served): results of an edit, on the
// main thread.
package com.stark.ve.core;

public interface IEpCallback {
    void onProgress(int percent);

    void onFailure(String errMsg);

    void onSuccess(String videoPath);
}
