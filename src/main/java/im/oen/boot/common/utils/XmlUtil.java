/*
 * XML conversion through one shared Jackson XmlMapper; unlike the JSON helper, failures are not
 * returned as null but logged at WARNING and rethrown as the SERIALIZE_ERROR exception, so callers
 * must catch rather than check for null.
 */
package im.oen.boot.common.utils;

import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import im.oen.boot.common.constant.OenCode;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * XML 处理工具.
 */
public class XmlUtil {
    
    static Logger logger = Logger.getLogger(XmlUtil.class.getName());
    
    /**
     * Built once with default settings and shared by both methods and every caller.
     */
    private static final XmlMapper MAPPER = new XmlMapper();
    
    /**
     * 将对象转换为 XML 文档，失败时抛出 SERIALIZE_ERROR.
     */
    public static String toXml(Object obj) {
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (Exception e) {
            logger.log(Level.WARNING, "To Xml Error", e);
            throw OenCode.SERIALIZE_ERROR.exception();
        }
    }
    
    /**
     * 将 XML 文档转换为 T 类型，失败时抛出 SERIALIZE_ERROR.
     */
    public static <T> T toObj(String xml, Class<T> clazz) {
        try {
            // Any parse or mapping failure ends in the catch below, so a malformed document never
            // yields a partly filled object.
            return MAPPER.readValue(xml, clazz);
        } catch (Exception e) {
            logger.log(Level.WARNING, "Xml To Object Error", e);
            throw OenCode.SERIALIZE_ERROR.exception();
        }
    }
}
