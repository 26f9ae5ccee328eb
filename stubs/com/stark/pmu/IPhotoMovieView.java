// Stand-in for the maker's photo movie view contract: what the presenter draws into and reports to.
package com.stark.pmu;

import androidx.annotation.NonNull;

import com.stark.photomovie.render.GLTextureView;

public interface IPhotoMovieView {
    @NonNull
    GLTextureView getGLTextureView();

    void onPreparedError();

    void onPreparingPhoto(float progress);

    void onPreparedPhoto(int current, int total);
}
