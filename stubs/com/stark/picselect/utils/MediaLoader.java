// Stand-in for the maker's media index (com.stark.picselect, not served): lists the pictures or
// videos found on the device's external storage.
package com.stark.picselect.utils;

import android.content.Context;
import android.os.Environment;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stark.common.basic.utils.MediaUtil;

public class MediaLoader {
    private static final String PICTURES = ".jpg.jpeg.png.webp.gif.bmp";
    private static final String VIDEOS = ".mp4.3gp.mkv.webm.avi.mov";

    /** type 1 lists the pictures, type 2 the videos (with durations), newest first. */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<File> files = new ArrayList<>();
        find(Environment.getExternalStorageDirectory(), type == 1 ? PICTURES : VIDEOS, files);
        files.sort((x, y) -> Long.compare(y.lastModified(), x.lastModified()));
        List<SelectMediaEntity> list = new ArrayList<>();
        for (File file : files) {
            list.add(new SelectMediaEntity(file.getPath(), type == 1 ? 0 : MediaUtil.getDuration(file.getPath())));
        }
        return list;
    }

    private static void find(File dir, String extensions, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase(Locale.ROOT);
            int dot = name.lastIndexOf('.');
            if (child.isDirectory() && !name.startsWith(".")) {
                find(child, extensions, out);
            } else if (child.isFile() && dot > 0 && (extensions + ".").contains(name.substring(dot) + ".")) {
                out.add(child);
            }
        }
    }
}
