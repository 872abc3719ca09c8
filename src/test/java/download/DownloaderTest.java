/*
 * Downloads from the local test server through Downloader, with a listener that records each
 * callback in `events`. `download` builds the task with a URL, a path and the listener, starts it,
 * and returns once a completed or error event has arrived. Each test then checks the order of the
 * events, the bytes on disk and what is left in the temporary folder.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Each call as "name soFar/total", or "wrong thread" when it is off the main thread. */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private void download(String url, File file) {
        Downloader.getInstance().create(url).setPath(file.getPath()).setListener(new DownloadListener() {
            private void add(String event) {
                // Checking the current looper at each callback lets the tests prove that no
                // callback arrived on another thread.
                events.add(Looper.myLooper() == Looper.getMainLooper() ? event : "wrong thread");
            }

            @Override
            protected void pending(DownloadTask task, int soFarBytes, int totalBytes) {
                add("pending");
            }

            @Override
            protected void progress(DownloadTask task, int soFarBytes, int totalBytes) {
                add("progress " + soFarBytes + "/" + totalBytes);
            }

            @Override
            protected void completed(DownloadTask task) {
                add("completed");
            }

            @Override
            protected void paused(DownloadTask task, int soFarBytes, int totalBytes) {
                add("paused");
            }

            @Override
            protected void error(DownloadTask task, Throwable e) {
                add("error");
            }

            @Override
            protected void warn(DownloadTask task) {
                add("warn");
            }
        }).start();
        // Completed and error are the final events, so waiting for either means no more callbacks
        // are expected before the asserts run.
        TestSupport.waitFor(() -> events.contains("completed") || events.contains("error"));
    }

    @Test
    public void downloadsTheFileWithProgressOnTheMainThread() throws Exception {
        // Read from the same data directory the server serves from, so the comparison is against
        // the exact bytes sent.
        byte[] expected = Files.readAllBytes(Paths.get("stubs/server/data/files/video/sample.mp4"));
        File file = new File(folder.getRoot(), "sample.mp4");

        download("http://127.0.0.1:8089/files/video/sample.mp4?id=11701", file);

        int n = events.size();
        assertEquals("pending", events.get(0));
        // The last progress before completion must report the full length as both bytes so far and
        // total; the number of earlier progress events is not fixed, so only the first and last
        // two events are checked.
        assertEquals("progress " + expected.length + "/" + expected.length, events.get(n - 2));
        assertEquals("completed", events.get(n - 1));
        assertFalse(events.contains("wrong thread"));
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
        // Only the target file is left, with no partial or temporary file beside it.
        assertEquals(1, folder.getRoot().list().length);
    }

    @Test
    public void missingFileIsAnErrorAndLeavesNothing() {
        File file = new File(folder.getRoot(), "none.sgf");

        download("http://127.0.0.1:8089/files/sgf/none.sgf?id=1", file);

        // A missing file gives pending and then error, with no progress, and the folder stays
        // empty, so nothing partial is left on disk.
        assertEquals(List.of("pending", "error"), events);
        assertEquals(0, folder.getRoot().list().length);
    }
}
