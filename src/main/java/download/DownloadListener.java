package download;

/**
 * Hears one download; every call arrives on the main thread.
 */
public abstract class DownloadListener {
    /** The task is queued; nothing has been read yet. */
    protected abstract void pending(DownloadTask task, int soFarBytes, int totalBytes);

    /** Bytes have arrived; totalBytes is -1 when the server gives no length. */
    protected abstract void progress(DownloadTask task, int soFarBytes, int totalBytes);

    /** The whole file is at the task's path. */
    protected abstract void completed(DownloadTask task);

    /** The task was paused. */
    protected abstract void paused(DownloadTask task, int soFarBytes, int totalBytes);

    /** The download failed; nothing is left at the task's path. */
    protected abstract void error(DownloadTask task, Throwable e);

    /** A warning about the task, such as the same task already running. */
    protected abstract void warn(DownloadTask task);
}
