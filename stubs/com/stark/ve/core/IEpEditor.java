// Stand-in for the maker's video-editor library (com.stark.ve, not served): the editor's type; the
// screens cast it to EpVideoEditor.
package com.stark.ve.core;

public interface IEpEditor {
}
