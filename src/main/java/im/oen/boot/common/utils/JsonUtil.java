/*
 * JSON conversion through one shared Jackson ObjectMapper that never lets a failure escape: both
 * directions catch any exception, log it at WARNING and return null, so callers must treat a null
 * result as failure.
 */
package im.oen.boot.common.utils;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * JSON 处理工具.
 */
public class JsonUtil {
    
    static Logger logger = Logger.getLogger(JsonUtil.class.getName());
    
    /**
     * Built once with default settings and shared by both methods and every caller.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();
    
    /**
     * 将对象转换为 JSON，失败时记录日志并返回 null.
     */
    public static String safeToJson(Object obj) {
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (Exception e) {
            logger.log(Level.WARNING, "To Json Error", e);
            return null;
        }
    }
    
    /**
     * 将 JSON 转换为 T 类型，失败时记录日志并返回 null.
     */
    public static <T> T safeToObj(String json, Class<T> clazz) {
        try {
            // Malformed text such as "{not json" ends in the catch below and yields null instead
            // of an exception.
            return MAPPER.readValue(json, clazz);
        } catch (Exception e) {
            logger.log(Level.WARNING, "Json To Object Error", e);
            return null;
        }
    }
}
