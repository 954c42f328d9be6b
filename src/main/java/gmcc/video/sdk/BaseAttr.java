/*
 * Holds the id, name, position and hwIndex of one object in a click report; EventReporter reads
 * these fields to build event IDs and to fill event slots.
 */
package gmcc.video.sdk;

/**
 * 用于点击上报，来源对象(source)、目标对象(target)的实体类
 * <p>
 * 最好使用以下构造函数:<br>
 * BaseAttr(String id, String name, String position)<br>
 * BaseAttr(String id, String name, String position, String hwIndex)
 */
public class BaseAttr{
    public String name;//名称
    public String id;
    public String position;
    /**
     * Only the four-argument constructor sets hwIndex; the other constructors leave it null.
     */
    public String hwIndex;


    public BaseAttr() {
    }

    public BaseAttr(String id, String name, String position, String hwIndex) {
        this.name = name;
        this.id = id;
        this.position = position;
        this.hwIndex = hwIndex;
    }

    public BaseAttr(String id, String name, String position) {
        this.name = name;
        this.id = id;
        this.position = position;
    }

    @Override
    public String toString() {
        return "BaseAttr{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", position='" + position + '\'' +
                ", hwIndex='" + hwIndex + '\'' +
                '}';
    }
}
