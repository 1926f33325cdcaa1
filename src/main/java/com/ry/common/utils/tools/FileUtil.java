/*
 * Writes streams to files, either whole or from a resume offset, creating parent directories
 * first, and resolves the app's install directory and the install log path inside it.
 */
package com.ry.common.utils.tools;

import android.content.Context;

import com.torronia.resource.PathConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import okhttp3.ResponseBody;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 把流写入文件（覆盖），写完关闭流
     */
    public static void writeFile(InputStream in, File file) throws IOException {
        mkParent(file);
        // Declaring the passed stream as a resource closes it even when a read or write fails.
        try (InputStream is = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * 断点续传：从readLength处接着写入body，文件长度至少为countLength
     */
    public static void randomWrite(ResponseBody body, File file, long readLength, long countLength) throws IOException {
        mkParent(file);
        // Mode "rwd" syncs each write's content to storage before it returns.
        try (InputStream in = body.byteStream(); RandomAccessFile raf = new RandomAccessFile(file, "rwd")) {
            // Only grows the file; a longer existing file is never truncated. For readLength 4096
            // and countLength 10000 on an empty file, it becomes 10000 bytes and writing starts at
            // byte 4096.
            if (countLength > raf.length()) raf.setLength(countLength);
            raf.seek(readLength);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                raf.write(buf, 0, len);
            }
        }
    }

    private static void mkParent(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
    }

    /**
     * 安装包、日志等存放目录（以分隔符结尾）：外部私有目录（不可用时为内部files目录）下的 .merchant_client
     */
    public static String getInstallParentDir(Context context) {
        File root = context.getExternalFilesDir(null);
        // Falls back to internal storage when external storage is unavailable.
        if (root == null) root = context.getFilesDir();
        File dir = new File(root, PathConstant.CONFIG_PATH);
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 记录已下载安装包路径的日志文件
     */
    public static String getInstallLogFilePath(Context context) {
        // The parent path ends with a separator, so plain concatenation forms the file path.
        return getInstallParentDir(context) + PathConstant.INSTALL_LOG_FILE_NAME;
    }
}
