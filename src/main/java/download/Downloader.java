package download;

/**
 * Makes download tasks.
 */
public class Downloader {
    private static volatile Downloader instance;

    private Downloader() {
    }

    public static Downloader getInstance() {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    /**
     * A task for url; give it a path and a listener, then start it.
     */
    public DownloadTask create(String url) {
        return new DownloadTask(url);
    }
}
