package ads;

import io.paperdb.Paper;

/**
 * Keeps the JSON array of cache keys that resetHomeShowTime clears on each launch.
 */
final class DislikeLockStore {
    private static final String KEY = "dislike_lock";

    private DislikeLockStore() {
    }

    /**
     * The stored array, or "[]" when none is stored.
     */
    static String getDislikeLockJson() {
        return Paper.book().read(KEY, "[]");
    }

    static void setDislikeLockJson(String json) {
        Paper.book().write(KEY, json);
    }
}
