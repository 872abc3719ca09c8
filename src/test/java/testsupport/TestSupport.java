package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import java.io.IOException;
import java.net.BindException;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the replacement server (stubs/server) on the port the app is pointed at, and waits on
 * the main looper for work that other threads hand back to it.
 */
public final class TestSupport {
    private TestSupport() {
    }

    private static BackendServer server;

    /**
     * Starts the server once on port 8089 (HttpManager's default); a server already there is used.
     */
    public static void startServer() {
        if (server != null) {
            return;
        }
        try {
            server = BackendServer.start(8089, Paths.get("stubs/server/data"));
        } catch (BindException e) {
            // already running (another test sandbox, or the README's server)
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The ad events the started server has received.
     */
    public static List<Map<String, String>> reports() {
        return server.reports();
    }

    /**
     * Stops the server this sandbox started, so that calls fail as with no network.
     */
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
