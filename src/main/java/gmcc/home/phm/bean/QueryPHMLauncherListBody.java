/*
 * Plain public-field holder that groups a user token, device model and terminal version, a list of
 * desktop IDs, and key-to-many-values attribute pairs.
 */
package gmcc.home.phm.bean;

import java.util.List;

public class QueryPHMLauncherListBody {
    public String userToken;
    public String deviceModel;
    public String terminalVersion;
    public List<String> desktopIDs;
    public List<NamedParameterBean> userAttribute;

    public static class NamedParameterBean {
        public String key;
        public List<String> values;
    }

}
