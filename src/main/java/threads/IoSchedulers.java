package threads;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class IoSchedulers {
    private IoSchedulers() {
    }

    /**
     * The background scheduler for network and file work.
     */
    public static Scheduler io() {
        return Schedulers.io();
    }
}
