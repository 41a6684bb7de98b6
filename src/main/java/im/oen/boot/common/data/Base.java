/*
 * Lets subclasses turn themselves into JSON, XML or bytes and back by delegating to JsonUtil,
 * XmlUtil and SerializeUtil. The static from overloads rebuild an object of a given subclass.
 */
package im.oen.boot.common.data;

import im.oen.boot.common.utils.JsonUtil;
import im.oen.boot.common.utils.SerializeUtil;
import im.oen.boot.common.utils.XmlUtil;

import java.io.Serializable;

/**
 * 全局基础数据类.<br>
 * 基础数据类中包含了常用的基础数据功能。基础数据为 POJO 对象。<br>
 * <p>
 * 大部分数据类型继承此类，可以快速转换为字节码、JSON、XML 等功能。
 */
public class Base implements Serializable {
    /** 序列化 ID. */
    private static final long serialVersionUID = 1L;
    
    public String toJson() {
        return JsonUtil.safeToJson(this);
    }
    
    /**
     * 将当前对象转换为 XML 文档.
     */
    public String toXml() {
        return XmlUtil.toXml(this);
    }
    
    /**
     * 将本类转换为字节数组.<br>
     * <p>
     * 将一个对象变成可存储或传输的格式，例如：字节数组。
     */
    public byte[] toBytes() {
        return SerializeUtil.obj2Bit(this);
    }
    
    @Override
    public Base clone() {
        // The copy is rebuilt from this object's JSON as its runtime class, so it holds only what
        // the JSON form carries.
        return JsonUtil.safeToObj(this.toJson(), this.getClass());
    }
    
    @Override
    public String toString() {
        return toJson();
    }
    
    /**
     * 将字节数组数据转换为 T 类型.
     */
    public static <T extends Base> T from(byte[] bytes, Class<T> clazz) {
        return SerializeUtil.bit2Obj(bytes, clazz);
    }
    
    /**
     * 将字符串数据转换为 T 类型.
     */
    public static <T extends Base> T from(String json, Class<T> clazz) {
        return JsonUtil.safeToObj(json, clazz);
    }
    
    /** 将 XML 字符串转换为对象。 */
    public static <T extends Base> T from(Class<T> clazz, String xml) {
        // Class comes first here and last in the JSON overload, and that order is how the two
        // String overloads are told apart.
        return XmlUtil.toObj(xml, clazz);
    }
}
