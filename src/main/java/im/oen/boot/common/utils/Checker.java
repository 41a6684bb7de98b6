/*
 * Type-based emptiness checks: null, an empty String and any Number equal to zero are empty, every
 * other object is not, and isNotEmpty is simply the negation.
 */
package im.oen.boot.common.utils;

/**
 * 空值检查工具.
 */
public class Checker {
    
    /**
     * 是否为空.<br>
     * null、空字符串和等于 0 的数字为空。
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof String) {
            return ((String) obj).isEmpty();
        }
        if (obj instanceof Number) {
            // Compares as double, so 0, 0L, 0.0 and -0.0 all count as empty, but NaN does not.
            return ((Number) obj).doubleValue() == 0;
        }
        return false;
    }
    
    /**
     * 是否不为空.
     */
    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
