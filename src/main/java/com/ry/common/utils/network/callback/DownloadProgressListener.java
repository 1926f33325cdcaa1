/*
 * Callback for download progress: bytes read so far, total content length, and whether reading is
 * done.
 */
package com.ry.common.utils.network.callback;

/**
 * 文件下载时进度响应监听
 */
public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
