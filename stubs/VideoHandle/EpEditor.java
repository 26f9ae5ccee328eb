// Stand-in for EpMedia's VideoHandle.EpEditor (not served): each edit is run by Debian's ffmpeg.
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class EpEditor {
    // Rounds the frame down to even sides, which libx264's yuv420p needs
    public static final String EVEN = "scale=trunc(iw/2)*2:trunc(ih/2)*2";

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    // Draws each picture over the whole video, the sound kept
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", video.path));
        StringBuilder graph = new StringBuilder();
        String last = "0:v";
        for (int i = 1; i <= video.draws.size(); i++) {
            EpDraw d = video.draws.get(i - 1);
            Collections.addAll(args, "-i", d.picPath);
            graph.append(String.format(Locale.US, "[%d:v]scale=%d:%d,format=rgba,"
                    + "rotate=%f:c=none:ow=rotw(%4$f):oh=roth(%4$f)[d%1$d];[%s][d%1$d]overlay=%f-w/2:%f-h/2[v%1$d];",
                    i, Math.round(d.width), Math.round(d.height), Math.toRadians(d.rotate), last,
                    d.x + d.width / 2, d.y + d.height / 2));
            last = "v" + i;
        }
        graph.append('[').append(last).append(']').append(EVEN).append("[v]");
        Collections.addAll(args, "-filter_complex", graph.toString(), "-map", "[v]", "-map", "0:a?");
        execCmd(option.outPath, 1, listener, args.toArray(new String[0]));
    }

    public static void reverse(String in, String out, boolean videoReverse, boolean audioReverse, OnEditorListener listener) {
        execCmd(out, 1, listener, "-i", in, "-map", "0:v", "-map", "0:a?", "-vf", (videoReverse ? "reverse," : "") + EVEN,
                "-af", audioReverse ? "areverse" : "anull");
    }

    // The video fitted into width x height, centred on the colour ("#RRGGBB")
    public static void insertBgColor(String in, int width, int height, String colour, String out, OnEditorListener listener) {
        execCmd(out, 1, listener, "-i", in, "-map", "0:v", "-map", "0:a?", "-vf", String.format(Locale.US, "scale=%d:%d:"
                + "force_original_aspect_ratio=decrease:force_divisible_by=2,setsar=1,pad=%1$d:%2$d:(ow-iw)/2:(oh-ih)/2:%s",
                width, height, colour));
    }

    /**
     * Runs "ffmpeg args" into out (H.264 yuv420p and AAC, in the container of out's extension or of an
     * "-f" in args) on a new thread.
     * Progress is ffmpeg's output time over the summed input durations times timeScale; the exit code
     * decides success, and a failed run leaves no file.
     */
    public static void execCmd(String out, float timeScale, OnEditorListener listener, String... args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-nostats", "-progress", "pipe:1"));
        Collections.addAll(cmd, args);
        Collections.addAll(cmd, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", out);
        new Thread(() -> {
            new File(out).getParentFile().mkdirs();
            try {
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                double total = 0;
                for (String line; (line = reader.readLine()) != null; ) {
                    int at = line.indexOf("Duration: ") + 10;
                    if (at >= 10 && Character.isDigit(line.charAt(at))) {
                        String[] t = line.substring(at, at + 11).split(":");
                        total += Integer.parseInt(t[0]) * 3600 + Integer.parseInt(t[1]) * 60 + Double.parseDouble(t[2]);
                    } else if (line.startsWith("out_time_us=") && total > 0 && Character.isDigit(line.charAt(12))) {
                        double done = Long.parseLong(line.substring(12)) / 1e6 / (total * timeScale);
                        listener.onProgress((float) Math.min(1, done));
                    }
                }
                if (process.waitFor() == 0) {
                    listener.onSuccess();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            new File(out).delete();
            listener.onFailure();
        }).start();
    }

    // ffprobe's list of the file's streams, a line each: "video,<width>,<height>" or "audio"
    public static String probe(String path) throws IOException {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height",
                "-of", "csv=p=0", path).start();
        return new String(process.getInputStream().readAllBytes());
    }
}
