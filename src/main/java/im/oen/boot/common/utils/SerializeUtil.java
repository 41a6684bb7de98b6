/*
 * Java built-in serialization to and from byte arrays, where any failure is logged at WARNING and
 * rethrown as the SERIALIZE_ERROR code's runtime exception, so the original cause appears only in
 * the log. obj2Bit and bit2Obj are inverses for objects that implement Serializable.
 */
package im.oen.boot.common.utils;

import im.oen.boot.common.constant.OenCode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Java 序列化工具.
 */
public class SerializeUtil {
    
    static Logger logger = Logger.getLogger(SerializeUtil.class.getName());
    
    /**
     * 将对象序列化为字节数组，失败时抛出 SERIALIZE_ERROR.
     */
    public static byte[] obj2Bit(Object obj) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
        } catch (Exception e) {
            logger.log(Level.WARNING, "Serialize Error", e);
            throw OenCode.SERIALIZE_ERROR.exception();
        }
        // Read only after the try-with-resources has closed the stream, because closing flushes
        // any output still buffered by ObjectOutputStream into bytes.
        return bytes.toByteArray();
    }
    
    /**
     * 将字节数组反序列化为 T 类型，失败时抛出 SERIALIZE_ERROR.
     */
    public static <T> T bit2Obj(byte[] bytes, Class<T> clazz) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            // A stored object of the wrong type fails here with ClassCastException and becomes
            // SERIALIZE_ERROR like any other failure; a serialized null comes back as null.
            return clazz.cast(in.readObject());
        } catch (Exception e) {
            logger.log(Level.WARNING, "Deserialize Error", e);
            throw OenCode.SERIALIZE_ERROR.exception();
        }
    }
}
