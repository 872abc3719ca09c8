package app.scheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    /**
     * Android's main thread, where the screens handle server results.
     */
    public static Scheduler getMainScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
