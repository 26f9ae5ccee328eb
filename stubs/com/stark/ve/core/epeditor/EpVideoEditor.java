// Stand-in for the maker's video-editor library (com.stark.ve, not served): format, merge, speed and
// filter, each run by ffmpeg (EpEditor.execCmd) into the work folder; results on the main thread.
package com.stark.ve.core.epeditor;

import VideoHandle.EpEditor;

import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.IEpCallback;
import com.stark.ve.core.IEpEditor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.WorkPathUtil;

public class EpVideoEditor implements IEpEditor {
    /**
     * The 12 colour filters by index: the picture filters' colour maps as colorchannelmixer rows
     * rr:rg:rb:ra:gr:... (over opaque RGBA, the a column adds its value times 255).
     */
    private static final String[] FILTERS = {
            "rr=1", // original
            ".299:.587:.114:0:.299:.587:.114:0:.299:.587:.114", // greyscale
            ".393:.769:.189:0:.349:.686:.168:0:.272:.534:.131", // sepia
            "-1:0:0:1:0:-1:0:1:0:0:-1:1", // invert
            "ra=.118:ba=-.118", // warm
            "ra=-.118:ba=.118", // cool
            "ra=.157:ga=.157:ba=.157", // brighter
            "rr=.7:gg=.7:bb=.7", // darker
            "rr=1.4:gg=1.4:bb=1.4:ra=-.2:ga=-.2:ba=-.2", // higher contrast
            ".5196:.2348:.0456:.157:.1196:.6348:.0456:.157:.1196:.2348:.4456:.157", // faded
            "rr=1.2:ra=.078:gg=.95:ba=.039", // rosy
            "rr=.9:gg=1.1:ga=.059:bb=1.05:ba=.078", // fresh
    };

    // The same video and sound in another container; the caller gives the file its extension
    public void videoConvertVideoFormat(String src, VideoFormat format, IEpCallback callback) {
        edit(src, "null", 1, callback, "-f", format == VideoFormat.MKV ? "matroska" : format.name().toLowerCase(Locale.ROOT));
    }

    // Plays speed times as fast, the sound too (atempo takes 0.5 at least, so slower steps are chained)
    public void videoSpeed(String src, float speed, IEpCallback callback) {
        StringBuilder tempo = new StringBuilder();
        float rest = speed;
        for (; rest < 0.5f; rest *= 2) {
            tempo.append("atempo=0.5,");
        }
        edit(src, "setpts=PTS/" + speed, 1 / speed, callback, "-af", tempo.append("atempo=").append(rest).toString());
    }

    public void videoFilter(String src, int filterIndex, IEpCallback callback) {
        edit(src, "format=rgba,colorchannelmixer=" + FILTERS[filterIndex], 1, callback);
    }

    /**
     * Joins the videos in order, each fitted into the first one's size at 30 fps; one without sound
     * gets a moment of silence, which the join pads to its length (except for the last).
     */
    public void mergeVideos(List<String> paths, IEditorListener listener) {
        String out = WorkPathUtil.generateVideoFilePath(paths.get(0));
        EpEditorListener done = new EpEditorListener(this, new IEpCallback() {
            @Override
            public void onProgress(int percent) {
                listener.onProgress(percent);
            }

            @Override
            public void onFailure(String errMsg) {
                listener.onFailed(errMsg);
            }

            @Override
            public void onSuccess(String videoPath) {
                listener.onSuccess(videoPath);
            }
        }, out, null);
        new Thread(() -> {
            try {
                List<String> args = new ArrayList<>();
                StringBuilder graph = new StringBuilder(), join = new StringBuilder();
                String fit = null;
                for (int i = 0; i < paths.size(); i++) {
                    String streams = EpEditor.probe(paths.get(i));
                    if (fit == null) {
                        Matcher size = Pattern.compile("video,(\\d+),(\\d+)").matcher(streams);
                        size.find();
                        fit = String.format(Locale.US, "scale=%d:%d:force_original_aspect_ratio=decrease,"
                                + "pad=%1$d:%2$d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30",
                                Integer.parseInt(size.group(1)) / 2 * 2, Integer.parseInt(size.group(2)) / 2 * 2);
                    }
                    Collections.addAll(args, "-i", paths.get(i));
                    graph.append(String.format(Locale.US, "[%d:v]%s[v%1$d];%s[a%1$d];", i, fit,
                            streams.contains("audio") ? "[" + i + ":a]anull" : "anullsrc=d=0.05"));
                    join.append("[v").append(i).append("][a").append(i).append(']');
                }
                graph.append(join).append("concat=n=").append(paths.size()).append(":v=1:a=1[v][a]");
                Collections.addAll(args, "-filter_complex", graph.toString(), "-map", "[v]", "-map", "[a]");
                EpEditor.execCmd(out, 1, done, args.toArray(new String[0]));
            } catch (Exception e) {
                done.onFailure();
            }
        }).start();
    }

    // src's video through the filter chain vf (made even-sized) and its sound, if any, into the work folder
    private void edit(String src, String vf, float timeScale, IEpCallback callback, String... more) {
        String out = WorkPathUtil.generateVideoFilePath(src);
        List<String> args = new ArrayList<>(Arrays.asList("-i", src, "-map", "0:v", "-map", "0:a?",
                "-vf", vf + "," + EpEditor.EVEN));
        Collections.addAll(args, more);
        EpEditor.execCmd(out, timeScale, new EpEditorListener(this, callback, out, null), args.toArray(new String[0]));
    }
}
