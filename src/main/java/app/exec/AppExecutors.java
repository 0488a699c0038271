package app.exec;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局线程池与主线程 Handler
 *
 *   workerPool       — FixedThreadPool(4)，用于并行的后台任务
 *   serialExecutor   — SingleThreadExecutor，用于需按顺序执行的任务
 *   mainHandler      — 主线程 Handler，用于向主线程投递任务
 */
public abstract class AppExecutors {

    /** 四线程线程池 —— 适用于并行的后台任务 */
    public static final ExecutorService workerPool =
            Executors.newFixedThreadPool(4);

    /** 单线程线程池 —— 任务按提交顺序依次执行 */
    public static final ExecutorService serialExecutor =
            Executors.newSingleThreadExecutor();

    /** 主线程 Handler */
    public static final Handler mainHandler =
            new Handler(Looper.getMainLooper());

    /** The worker pool under the names the callers read it. */
    public static final ExecutorService executor = workerPool;
    public static final ExecutorService EXECUTOR = workerPool;
    public static final ExecutorService background = workerPool;
    public static final ExecutorService backgroundExecutor = workerPool;
    public static final ExecutorService backgroundPool = workerPool;
    public static final ExecutorService ioPool = workerPool;
    public static final ExecutorService queryExecutor = workerPool;

    /** Writes go one after another, on the serial executor. */
    public static final ExecutorService writeExecutor = serialExecutor;

    /** The main-thread Handler. */
    public static final Handler handler = mainHandler;
}
