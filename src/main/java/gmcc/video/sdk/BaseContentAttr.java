package gmcc.video.sdk;

/**
 * 用于点击上报，内容对象(content)的实体类
 * <p>
 * 最好使用以下构造函数:<br>
 * BaseContentAttr(String id, String name, String position, String fundType)<br>
 * BaseContentAttr(String id, String name, String position, String fundType, String url)<br>
 */
public class BaseContentAttr extends BaseAttr {
    public String fundType;
    public String url;

    public BaseContentAttr(String id, String name, String position, String fundType) {
        super(id, name, position);
        this.fundType = fundType;
    }

    public BaseContentAttr(String id, String name, String position, String fundType, String url) {
        super(id, name, position);
        this.fundType = fundType;
        this.url = url;
    }

    public BaseContentAttr() {
    }

    /**
     * Lists only fundType and url; the inherited id, name, position and hwIndex are not printed.
     */
    @Override
    public String toString() {
        return "BaseContentAttr{" +
                "fundType='" + fundType + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
