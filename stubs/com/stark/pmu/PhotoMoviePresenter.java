// Stand-in for the maker's photo movie presenter: loads the pictures, keeps the track and the
// transition, runs the preview renderer, and saves the slideshow with Debian's ffmpeg.
package com.stark.pmu;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.stark.photomovie.PhotoMovieFactory;
import com.stark.photomovie.render.GLMovieRenderer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stark.common.basic.utils.FileUtil;

public class PhotoMoviePresenter {
    /** Each picture shows this long, its 1 s transition to the next included. */
    private static final int SECONDS = 3;
    private static final int FPS = 25;
    public PhotoMovieFactory.PhotoMovieType movieType = PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS;
    public GLMovieRenderer movieRenderer;
    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private IPhotoMovieView mView;
    private List<String> mImages;
    private File mMusic;

    public interface SaveListener {
        void onStart();

        void onProgress(int progress);

        void onComplete(boolean success, String outputPath);
    }

    public PhotoMoviePresenter(Context context, IPhotoMovieView view) {
        mContext = context;
        mView = view;
    }

    public void attach(IPhotoMovieView view) {
        mView = view;
    }

    public void setMovieType(PhotoMovieFactory.PhotoMovieType type) {
        movieType = type;
    }

    /** Copies the track (e.g. an android.resource Uri) to a file that ffmpeg reads. */
    public void setMusic(Uri uri) {
        File music = new File(mContext.getCacheDir(), "movie_music");
        try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
            Files.copy(in, music.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        mMusic = music;
    }

    /** Reads each picture's size off the main thread; the preview starts once all have loaded. */
    public void setImages(List<String> images) {
        mImages = images;
        new Thread(() -> {
            for (int i = 0; i < images.size(); i++) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(images.get(i), options);
                if (!new File(images.get(i)).canRead() || options.outWidth <= 0) {
                    mMain.post(() -> mView.onPreparedError());
                    return;
                }
                float progress = (i + 1f) / images.size();
                mMain.post(() -> mView.onPreparingPhoto(progress));
            }
            mMain.post(() -> {
                movieRenderer = new GLMovieRenderer(mView.getGLTextureView(), images.get(0));
                movieRenderer.drawFrame();
                mView.onPreparedPhoto(images.size(), images.size());
            });
        }).start();
    }

    public void restartPlay() {
        if (movieRenderer != null) movieRenderer.drawFrame();
    }

    /**
     * Pictures in order joined by the movie type's transition, with the renderer's filter, and
     * the track looped or cut to the movie's length; written to the work folder. The listener
     * hears on the main thread.
     */
    public void saveVideo(SaveListener listener) {
        listener.onStart();
        List<String> images = mImages;
        String filter = movieRenderer == null ? "null" : movieRenderer.getMovieFilter();
        String transition = movieType.transition;
        String out = FileUtil.generateFilePath("/work/video", ".mp4");
        new Thread(() -> {
            int n = images.size();
            int length = n * (SECONDS - 1) + 1;
            List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-v", "error", "-y"));
            StringBuilder graph = new StringBuilder();
            String last = "[v0]";
            for (int i = 0; i < n; i++) {
                cmd.addAll(Arrays.asList("-i", images.get(i)));
                graph.append(String.format(Locale.US, "[%d:v]%s%s,loop=%d:1,setpts=N/%d/TB[v%d];",
                        i, GLMovieRenderer.FRAME, filter, SECONDS * FPS - 1, FPS, i));
            }
            for (int i = 1; i < n; i++) {
                graph.append(String.format(Locale.US, "%s[v%d]xfade=transition=%s:duration=1:offset=%d[x%d];",
                        last, i, transition, i * (SECONDS - 1), i));
                last = "[x" + i + "]";
            }
            graph.setLength(graph.length() - 1);
            cmd.addAll(Arrays.asList("-stream_loop", "-1", "-i", mMusic.getPath(), "-filter_complex", graph.toString(),
                    "-map", last, "-map", n + ":a", "-t", String.valueOf(length), "-c:v", "libx264", "-preset",
                    "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-progress", "pipe:1", "-nostats", out));
            boolean success;
            try {
                Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                for (String line; (line = reader.readLine()) != null; ) {
                    if (line.matches("out_time_us=\\d+")) {
                        int progress = (int) Math.min(100, Long.parseLong(line.substring(12)) / 10000 / length);
                        mMain.post(() -> listener.onProgress(progress));
                    }
                }
                success = process.waitFor() == 0;
            } catch (IOException | InterruptedException e) {
                success = false;
            }
            boolean done = success;
            mMain.post(() -> listener.onComplete(done, done ? out : null));
        }).start();
    }
}
