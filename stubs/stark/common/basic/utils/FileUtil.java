// Stand-in for the maker's file-path helper (stark.common.basic, not served): new files go under
// the app's storage root, PathUtils.getInternalAppFilesPath(), which My pictures and My videos read.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class FileUtil {
    private static long sLastName;

    /** A path that no earlier call gave, in subDir (e.g. "/appPicture") with the extension ext. */
    public static synchronized String generateFilePath(String subDir, String ext) {
        sLastName = Math.max(System.currentTimeMillis(), sLastName + 1);
        String dir = PathUtils.getInternalAppFilesPath() + subDir;
        FileUtils.createOrExistsDir(dir);
        return dir + "/" + sLastName + ext;
    }
}
