/*
 * Splits a search hit's path into a leaf, its direct parent and the higher ancestors. It keeps
 * matchedValue only when originMatch, cut at its first dot, occurs inside one of those higher
 * ancestors.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchTopic {

    // 标题
    public String title;
    // 叶子结点名称
    public String leafName;
    // 叶子结点的父节点名称
    public String parentName;
    // 叶子结点的父节点
    public List<String> parentNames;
    // 匹配值
    public String matchedValue;

    public SearchTopic(String title, String[] path, String originMatch, String matchedValue) {

        this.title = title;

        // path needs at least two elements, or these reads throw ArrayIndexOutOfBoundsException.
        // For example, ["A","B","C","D"] gives leaf D, parent C and parentNames [A, B].
        leafName = path[path.length - 1];
        parentName = path[path.length - 2];
        parentNames = new ArrayList<>();
        for (int i = 0; i < path.length - 2; i++) {
            parentNames.add(path[i]);
        }

        if (TextUtils.isEmpty(matchedValue) || TextUtils.isEmpty(originMatch)) {
            return;
        }

        // 只取第一个 "." 之前的部分进行匹配
        int index = originMatch.indexOf(".");
        if (index != -1) {
            originMatch = originMatch.substring(0, index);
        }

        // The direct parent is not checked. With originMatch "Ab.x", the search text becomes "Ab",
        // and an ancestor "Abc" sets matchedValue; later matches set the same value again.
        for (String name : parentNames) {
            if (name.contains(originMatch)) {
                this.matchedValue = matchedValue;
            }
        }
    }
}
