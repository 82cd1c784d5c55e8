// Stands in for XUpdate's FileUtils: the file at a path.
package com.xuexiang.xupdate.utils;

import java.io.File;

public final class FileUtils {
    /** The file at the path, or null for a blank path. */
    public static File getFileByPath(String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }
}
