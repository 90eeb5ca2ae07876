/*
 * Executors for the whole app. The shared instance (Companion.getInstance()) holds a pool for
 * background work, disk and network alike (networkIO, also behind execute), and an executor that
 * posts to the main thread (getMainThread). A Builder makes a separate instance with its own pool
 * of a given size and thread name, which the caller can shut down and poll with isTerminated.
 */
package app.mobile.core.module.toolkit.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局线程池
 */
public class AppExecutors {

    /**
     * 共享实例的后台线程数
     */
    private final ExecutorService networkIO;
    private final Executor mainThread;

    private AppExecutors(ExecutorService networkIO, Executor mainThread) {
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    /**
     * 后台线程池（磁盘、数据库及网络操作）
     */
    public ExecutorService networkIO() {
        return networkIO;
    }

    /**
     * 主线程执行器，任务通过主线程Handler投递
     */
    public Executor getMainThread() {
        return mainThread;
    }

    /**
     * 在后台线程池执行任务
     */
    public void execute(Runnable command) {
        networkIO.execute(command);
    }

    /**
     * 关闭线程池，已提交的任务继续执行完
     */
    public void shutdown() {
        networkIO.shutdown();
    }

    /**
     * shutdown之后所有任务是否已执行完
     */
    public boolean isTerminated() {
        return networkIO.isTerminated();
    }

    /**
     * 共享实例
     */
    public static final class Companion {

        private static volatile AppExecutors instance;

        private Companion() {
        }

        public static AppExecutors getInstance() {
            if (instance == null) {
                synchronized (AppExecutors.class) {
                    if (instance == null) {
                        // Unbounded: callers keep polling loops on it (keep-alive, upload
                        // listener, QR and second-delivery polling) beside one-off requests.
                        instance = new AppExecutors(
                                Executors.newCachedThreadPool(new NamedThreadFactory("app-io")),
                                new MainThreadExecutor());
                    }
                }
            }
            return instance;
        }
    }

    /**
     * 创建独立线程池的构建器，默认1个线程
     */
    public static final class Builder {

        private String name = "app-worker";
        private int poolSize = 1;

        private Builder() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * 线程名称前缀
         */
        public Builder setName(String name) {
            if (name != null && name.length() > 0) {
                this.name = name;
            }
            return this;
        }

        /**
         * 线程数，小于1时按1处理
         */
        public Builder setPoolSize(int poolSize) {
            this.poolSize = Math.max(1, poolSize);
            return this;
        }

        public AppExecutors build() {
            return new AppExecutors(Executors.newFixedThreadPool(poolSize, new NamedThreadFactory(name)),
                    new MainThreadExecutor());
        }
    }

    /**
     * 主线程执行器
     */
    private static class MainThreadExecutor implements Executor {

        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    }

    /**
     * 按前缀加序号命名线程，例如 app-io-1
     */
    private static class NamedThreadFactory implements ThreadFactory {

        private final String prefix;
        private final AtomicInteger number = new AtomicInteger(1);

        NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, prefix + "-" + number.getAndIncrement());
        }
    }
}
