// Stand-in for the maker's work-folder helper (stark.common.basic, not served): outputs of the
// video tools go to <storage root>/work/video, which the screens delete when they close.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;

public class WorkPathUtil {
    public static String generateVideoFilePath(String srcPath) {
        return FileUtil.generateFilePath("/work/video", "_" + FileUtils.getFileNameNoExtension(srcPath) + ".mp4");
    }
}
