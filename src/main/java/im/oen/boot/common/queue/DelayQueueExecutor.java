package im.oen.boot.common.queue;

import im.oen.boot.common.constant.OenCode;
import im.oen.boot.common.utils.Checker;
import im.oen.boot.common.utils.DateUtil;
import im.oen.boot.common.utils.Runner;
import im.oen.boot.common.utils.Runner.ConsumerWithException;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * 延迟队列执行器.
 */
public class DelayQueueExecutor {
    
    static Logger logger = Logger.getLogger(DelayQueueExecutor.class.getName());
    
    /**
     * Holds only the latest timer entry per key. An entry is removed when it runs or is cancelled.
     */
    private static ConcurrentHashMap<Object, DelayQueueKey> queues = new ConcurrentHashMap<>();
    /**
     * Timer entries, ordered by remaining delay. One entry is added per run call.
     */
    private static DelayQueue<DelayQueueKey> delayQueueKeys = new DelayQueue<>();
    
    /**
     * 开始延迟任务.<br>
     * 同一个 key 的任务回调将被新的任务回调替换。
     *
     * @param key
     *         key
     * @param consumer
     *         任务回调
     * @param millis
     *         延迟时间，单位毫秒。
     */
    public static void run(Object key, ConsumerWithException consumer, long millis) {
        if (Checker.isEmpty(key) || Checker.isEmpty(consumer)) {
            throw OenCode.PARAMETER_IS_EMPTY.exception();
        }
        if (millis <= 0) {
            throw OenCode.PARAMETER_VALUE_RANGE_ERROR.exception();
        }
        // Earlier entries for the same key stay queued, but only the entry mapped to the key runs,
        // so a replaced task never runs.
        DelayQueueKey delayQueueKey = new DelayQueueKey(key, consumer, millis);
        queues.put(key, delayQueueKey);
        delayQueueKeys.add(delayQueueKey);
    }
    
    /**
     * 取消延迟任务.<br>
     * <p>
     * 移除 key 对应的任务回调。
     */
    public static void cancel(Object key) {
        // The queued timer entry still expires, but is no longer mapped to the key and does not run.
        queues.remove(key);
        logger.log(Level.INFO, "Cancel Delay Task : {0}", key);
    }
    
    static {
        // Starts one worker thread when the class is loaded.
        run();
    }
    
    private static void run() {
        Thread thread = new Thread(() -> {
            while (true) {
                Runner.safeRun(() -> {
                    // Blocks until the entry with the smallest remaining delay has expired.
                    DelayQueueKey delayQueueKey = delayQueueKeys.take();
                    if (Checker.isNotEmpty(delayQueueKey)) {
                        Object key = delayQueueKey.getKey();
                        if (queues.remove(key, delayQueueKey)) {
                            logger.log(Level.INFO, "Start Run Delay Task : {0}", key);
                            Runner.safeRun(delayQueueKey.consumer);
                        }
                    } else {
                        Thread.sleep(100);
                    }
                });
            }
        });
        // Daemon, so it does not keep the JVM alive. Pending tasks are dropped at exit.
        thread.setDaemon(true);
        thread.setName("DelayQueueExecutor-Thread");
        thread.start();
    }
    
    private static class DelayQueueKey implements Delayed {
        
        private final Object key;
        private final ConsumerWithException consumer;
        private final long start;
        private final long millis;
        
        DelayQueueKey(Object key, ConsumerWithException consumer, long millis) {
            this.key = key;
            this.consumer = consumer;
            this.start = DateUtil.currentTimeMillis();
            this.millis = millis;
        }
        
        @Override
        public long getDelay(@NotNull TimeUnit unit) {
            // Remaining time, e.g. start 1000, millis 500, now 1200 gives 300 ms. Zero or negative
            // means expired.
            return unit.convert(start + millis - DateUtil.currentTimeMillis(),
                    TimeUnit.MILLISECONDS);
        }
        
        @Override
        public int compareTo(@NotNull Delayed delayed) {
            // Orders by remaining delay, soonest first.
            return Long.compare(this.getDelay(TimeUnit.MILLISECONDS),
                    delayed.getDelay(TimeUnit.MILLISECONDS));
        }
        
        public Object getKey() {
            return key;
        }
    }
}
