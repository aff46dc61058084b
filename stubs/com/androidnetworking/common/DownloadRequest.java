/*
 * Replacement for Fast Android Networking's download request: downloads the URL over HTTP on a
 * background thread into dirPath/fileName and reports progress, then completion or an ANError, on
 * the main thread. An HTTP error status or a failed connection is an error; the body is written to
 * a ".part" file that is renamed only once it is whole, so a failed download leaves no file under
 * the final name.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private final String url;
    private final File file;
    private DownloadProgressListener progressListener;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    /**
     * The tag is ignored here; the library keeps it for cancelling by tag.
     */
    public DownloadRequest setTag(Object tag) {
        return this;
    }

    /**
     * Ignored: each download starts its own thread at once, with no queue by priority.
     */
    public DownloadRequest setPriority(Priority priority) {
        return this;
    }

    public DownloadRequest build() {
        return this;
    }

    public DownloadRequest setDownloadProgressListener(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public void startDownload(final DownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File part = new File(file.getPath() + ".part");
            try {
                download(part, main);
                if (!part.renameTo(file)) {
                    throw new IOException("cannot save " + file);
                }
                main.post(listener::onDownloadComplete);
            } catch (IOException e) {
                part.delete();
                main.post(() -> listener.onError(new ANError(e)));
            }
        }).start();
    }

    private void download(File part, Handler main) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long soFar = done;
                    if (progressListener != null) {
                        main.post(() -> progressListener.onProgress(soFar, total));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
