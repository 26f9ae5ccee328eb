// Stand-in for the maker's photo movie factory: only its movie types are used; each names the
// ffmpeg xfade transition that joins two pictures of the movie.
package com.stark.photomovie;

public class PhotoMovieFactory {
    public enum PhotoMovieType {
        HORIZONTAL_TRANS("slideleft"), VERTICAL_TRANS("slideup"), GRADIENT("fade"), THAW("dissolve");

        public final String transition;

        PhotoMovieType(String transition) {
            this.transition = transition;
        }
    }
}
