// Stand-in for EpMedia's VideoHandle.OnEditorListener (not served): EpEditor reports here, from its own thread.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    // progress runs from 0 to 1
    void onProgress(float progress);
}
