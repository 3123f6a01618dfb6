/*
 * Path-based file checks: whether a regular file exists, and a delete that treats an absent file
 * as success.
 */
package com.lanlato.common.io;

import java.io.File;

public class FileUtils {

    public static boolean isFileExist(String filePath) {
        File file = new File(filePath);
        return file.exists() && file.isFile();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
