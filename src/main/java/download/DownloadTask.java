package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Downloads one URL into a file on a background thread and tells its listener on the main thread.
 * The bytes go to a temporary file beside the path, which is renamed to the path once complete,
 * so a failed download leaves nothing at the path.
 */
public class DownloadTask {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private String path;
    private DownloadListener listener;

    DownloadTask(String url) {
        this.url = url;
    }

    public DownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadTask setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Reports pending, then downloads in the background: progress as bytes arrive, then completed,
     * or error for any failure, an HTTP status other than 200 included.
     */
    public void start() {
        mainHandler.post(() -> listener.pending(this, 0, 0));
        Schedulers.io().scheduleDirect(this::download);
    }

    private void download() {
        File file = new File(path);
        File temp = new File(path + ".tmp");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + status + " for " + url);
                }
                int total = connection.getContentLength();
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int soFar = 0;
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        soFar += count;
                        int bytes = soFar;
                        mainHandler.post(() -> listener.progress(this, bytes, total));
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (!temp.renameTo(file)) {
                throw new IOException("cannot move " + temp + " to " + file);
            }
            mainHandler.post(() -> listener.completed(this));
        } catch (Exception e) {
            temp.delete();
            mainHandler.post(() -> listener.error(this, e));
        }
    }
}
