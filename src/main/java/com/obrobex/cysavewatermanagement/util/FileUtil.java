/*
 * Provides a directory check that tolerates null and creates the missing path, parents included,
 * on demand.
 */
package com.obrobex.cysavewatermanagement.util;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * 确保文件夹存在，不存在时连同上级目录一起创建
     *
     * @param path 文件夹路径
     * @return 文件夹最终是否存在
     */
    public static boolean ensureDir(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The answer comes from isDirectory, not from mkdirs, so a failed creation or a plain file
        // at that path both give false.
        return dir.isDirectory();
    }
}
