// Stand-in for the maker's video-editor library (com.stark.ve, not served): the editor the screens use.
package com.stark.ve;

import com.stark.ve.core.IEpEditor;
import com.stark.ve.core.epeditor.EpVideoEditor;

public class VideoEditorHolder {
    public static IEpEditor editor = new EpVideoEditor();
}
