package im.oen.boot.common.constant;

import java.nio.charset.Charset;

/**
 * 所有字符编码配置，建议尽量全部采用此常量类中的编码配置。
 */
public class Charsets {
    /** 通用字符编码 UTF-8 */
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
