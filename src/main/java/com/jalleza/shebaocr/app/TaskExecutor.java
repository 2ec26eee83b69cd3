/*
 * Process-wide fixed-size thread pool reached through a single eagerly built instance; execute and
 * remove forward to the same executor, and shutdown ends it for every caller.
 */
package com.jalleza.shebaocr.app;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 全局共享的线程池
 */
public class TaskExecutor {
    private static TaskExecutor instance = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return instance;
    }

    private ThreadPoolExecutor executor;
    private long keepAliveTime = 1;
    private TimeUnit keepAliveUnit = TimeUnit.MINUTES;
    /**
     * With 4 processors this gives 2*4+1 = 9 threads; max equals core and the queue is unbounded,
     * so extra tasks wait instead of adding threads.
     */
    private int corePoolSize = 2 * Runtime.getRuntime().availableProcessors() + 1;
    private int maxPoolSize = corePoolSize;

    private TaskExecutor() {
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, keepAliveUnit,
                new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
        executor.allowCoreThreadTimeOut(true);  //空闲的核心线程超时后可以被回收
    }

    /**
     * 提交任务
     */
    public void execute(Runnable command) {
        if (command == null) return;
        executor.execute(command);
    }

    /**
     * 删除任务
     */
    public void remove(Runnable command) {
        if (command == null) return;
        executor.remove(command);
    }

    /**
     * After this, execute throws RejectedExecutionException under AbortPolicy for all users of the
     * singleton.
     */
    public void shutdown() {
        if (executor == null) return;
        executor.shutdown();
    }
}
