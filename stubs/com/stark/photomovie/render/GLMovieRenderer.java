// Stand-in for the maker's GL movie renderer (no GL here): Debian's ffmpeg draws the movie's
// first picture with the current filter, an ffmpeg filter chain, into the GLTextureView.
package com.stark.photomovie.render;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GLMovieRenderer {
    /** One movie frame: the picture fitted to 540x960 on black. */
    public static final String FRAME = "scale=540:960:force_original_aspect_ratio=decrease,pad=540:960:-1:-1,setsar=1,format=yuv420p,";
    private static final ExecutorService DRAW = Executors.newSingleThreadExecutor();
    private final GLTextureView mView;
    private final String mPicture;
    private String mFilter = "null";

    public GLMovieRenderer(GLTextureView view, String picture) {
        mView = view;
        mPicture = picture;
    }

    public String getMovieFilter() {
        return mFilter;
    }

    public void setMovieFilter(String filter) {
        mFilter = filter;
        drawFrame();
    }

    /** Draws off the main thread, in call order, and shows the frame on the main thread. */
    public void drawFrame() {
        String filter = mFilter;
        DRAW.execute(() -> {
            try {
                File png = File.createTempFile("frame", ".png", mView.getContext().getCacheDir());
                new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-y", "-i", mPicture, "-vf", FRAME + filter,
                        "-frames:v", "1", png.getPath()).inheritIO().start().waitFor();
                Bitmap frame = BitmapFactory.decodeFile(png.getPath());
                png.delete();
                mView.post(() -> mView.setImageBitmap(frame));
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
            }
        });
    }
}
