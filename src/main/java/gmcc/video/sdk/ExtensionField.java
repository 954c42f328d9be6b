/*
 * Data holder for one extension field of a licence request: a key with its list of string values.
 */
package gmcc.video.sdk;

import java.util.List;

/**
 * 许可证请求中的扩展字段：一个键及其取值列表
 */
public class ExtensionField {

    private String key;
    private List<String> values;

    public String getKey() {
        return key;
    }

    public List<String> getValues() {
        return values;
    }
}
