/*
 * Supplies one shared background thread pool and a main-thread Handler as static singletons.
 * Background work goes through executeIfAvailable(), which drops a task instead of throwing when
 * the pool is saturated. post() and postDelayed() queue work on the main looper. The static
 * initializer builds the pool once from the sizing constants, the bounded queue and the naming
 * thread factory.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final String className = ThreadUtils.class.getName();
    /**
     * CPU核心数
     */
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * 核心线程数，当< 核心线程数 ⇒ 直接新建核心线程去处理任务
     */
    public static final int corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
    /**
     * 最大线程数：当 < 最大线程数 ，> = 核心线程数 && 任务队列满 ⇒ 可以新建线程去处理任务
     */
    public static final int maxPoolSize = cpuCount * 2 + 1;

    /**
     * Holds at most 128 tasks. The pool adds threads beyond corePoolSize only when this queue is
     * full, up to maxPoolSize. On an 8-core device corePoolSize is max(2, min(7, 4)) = 4 and
     * maxPoolSize is 17.
     */
    public static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(128);

    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            // Threads are named "ThreadUtils #1", "#2", and so on, from one counter shared by
            // every thread this factory creates.
            return new Thread(runnable, "ThreadUtils #" + threadNumber.getAndIncrement());
        }
    };

    public static final ThreadPoolExecutor executor;

    static {
        // With allowCoreThreadTimeOut, every thread idle for 30 seconds ends, core threads
        // included, so the pool can shrink to zero.
        executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                30, TimeUnit.SECONDS,
                workQueue,
                threadFactory
        );
        // 核心线程超时
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * 执行异步任务，当任务队列满时，不接受新的任务
     *
     * @param runnable 任务
     */
    public static void executeIfAvailable(Runnable runnable) {
        // Submits nothing while the queue holds 128 tasks or the pool is shut down. In both cases,
        // and on rejection, the task is dropped without notice.
        if (executor.getQueue().size() != 128 && !executor.isShutdown()) {
            try {
                executor.execute(runnable);
            } catch (RejectedExecutionException ignored) {
                // 检查之后队列被其他线程占满：同样不接受该任务
            }
        }
    }

    /**
     * 主线程执行
     *
     * @param runnable 任务
     */
    public static void post(Runnable runnable) {
        // A zero delay still queues the runnable behind pending messages, so it never runs
        // synchronously, even when called on the main thread.
        postDelayed(runnable, 0);
    }

    /**
     * 主线程延迟执行
     *
     * @param runnable    任务
     * @param delayMillis 时间
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

}
