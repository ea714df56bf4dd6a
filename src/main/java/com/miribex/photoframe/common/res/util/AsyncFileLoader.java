/*
 * Creates the store folder when one is set, then fetches the url with a blocking OkHttp call and
 * streams the body to savePath in 8 KB chunks. The listener hears progress after each chunk and
 * down() once the file is closed. An HTTP error or an empty body throws before any file is opened.
 */
package com.miribex.photoframe.common.res.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to a path on the calling thread, reporting progress; a failed download throws.
 */
public class AsyncFileLoader {
    private String storeDir;

    public void setStoreDir(String storeDir) {
        this.storeDir = storeDir;
    }

    public void downloadFile(String url, String savePath, DownloadListener listener) throws IOException {
        if (storeDir != null) {
            new File(storeDir).mkdirs();
        }
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("Download failed: " + response.code() + " " + url);
            }
            // contentLength is -1 when the length is unknown. Progress is then never reported,
            // since max > 0 fails, but down() still is.
            int max = (int) body.contentLength();
            int current = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(savePath)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    if (listener != null && max > 0) {
                        listener.downloadProgress(current, max);
                    }
                }
            }
        }
        // Runs only after the streams and the response are closed, so the file is complete when
        // down() is called.
        if (listener != null) {
            listener.down();
        }
    }

    public interface DownloadListener {
        void down();

        void downloadProgress(int cur, int max);
    }
}
