/*
 * Runs a callback that may throw checked exceptions and swallows any Exception it raises after
 * logging it at WARNING, so the caller cannot tell success from failure.
 */
package im.oen.boot.common.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 安全执行工具.
 */
public class Runner {
    
    static Logger logger = Logger.getLogger(Runner.class.getName());
    
    /**
     * 无参数、无返回值、可抛出异常的回调.
     */
    @FunctionalInterface
    public interface ConsumerWithException {
        void accept() throws Exception;
    }
    
    /**
     * 执行回调，异常只记录日志，不向外抛出.
     */
    public static void safeRun(ConsumerWithException consumer) {
        // Only Exception is caught, so an Error such as OutOfMemoryError still reaches the caller.
        try {
            consumer.accept();
        } catch (Exception e) {
            logger.log(Level.WARNING, "Safe Run Error", e);
        }
    }
}
