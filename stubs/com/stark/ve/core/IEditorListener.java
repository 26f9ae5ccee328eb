// Stand-in for the maker's video-editor library (com.stark.ve, not served): results of a merge, on the
// main thread.
package com.stark.ve.core;

public interface IEditorListener {
    void onProgress(int percent);

    void onFailed(String err);

    void onSuccess(String outPath);
}
