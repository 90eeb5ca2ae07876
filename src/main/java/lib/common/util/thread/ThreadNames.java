/*
 * Hands out unique worker thread names "lmsm-thread-1", "lmsm-thread-2", ... for executors
 * built by the app.
 */
package lib.common.util.thread;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程名称
 */
public class ThreadNames {

    private static final AtomicInteger COUNTER = new AtomicInteger();

    public static String getName() {
        return "lmsm-thread-" + COUNTER.incrementAndGet();
    }
}
