/*
 * Immutable result code holding a group, a number and English and Chinese texts; the fields are
 * final and only read through getters, and exception() turns a code into an unchecked exception
 * built from its number and English text.
 */
package im.oen.boot.common.data;

/**
 * 结果编码.<br>
 * 由分组、编号、英文描述和中文描述组成，常量见 OenCode。
 */
public class Code {
    
    private final int group;
    private final int number;
    private final String english;
    private final String chinese;
    
    public Code(int group, int number, String english, String chinese) {
        this.group = group;
        this.number = number;
        this.english = english;
        this.chinese = chinese;
    }
    
    /**
     * 生成此编码对应的运行时异常.<br>
     * 异常信息包含编号和英文描述。
     */
    public RuntimeException exception() {
        // For example number 404 with English "Not Found" gives the message "404 Not Found"; the
        // group and the Chinese text are left out.
        return new RuntimeException(number + " " + english);
    }
    
    public int getGroup() {
        return group;
    }
    
    public int getNumber() {
        return number;
    }
    
    public String getEnglish() {
        return english;
    }
    
    public String getChinese() {
        return chinese;
    }
}
