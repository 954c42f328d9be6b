/*
 * Holds a customize-config query response: a result code pair and a list of Configurations, each
 * with an address string, an int port and a domain. result is public and also has a getter and
 * setter. configurations is private and reachable only through its accessors. Each toString defers
 * to PatchProxy first.
 */
package gmcc.g5.retrofit.entity.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class QueryCustomizeConfigBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ResultBean result;
    /**
     * May be null or empty. The accessors hand out and take the list reference itself, so changes
     * through either side are shared.
     */
    private List<Configurations> configurations;

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public ResultBean getResult() {
        return result;
    }


    public static class ResultBean  {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String retCode;
        public String retMsg;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3456, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "ResultBean{" +
                        "retCode='" + retCode + '\'' +
                        ", retMsg='" + retMsg + '\'' +
                        '}';
            }
        }
    }

    /**
     * An inner, non-static class, so each instance keeps a reference to an enclosing
     * QueryCustomizeConfigBean. Code creating one directly needs the form outer.new
     * Configurations().
     */
    public class Configurations {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String OTTIMPIP;
        /**
         * An int, so an unset port reads as 0 rather than null.
         */
        private int OTTIMPPort;
        private String IMDomain;

        public String getOTTIMPIP() {
            return OTTIMPIP;
        }

        public void setOTTIMPIP(String OTTIMPIP) {
            this.OTTIMPIP = OTTIMPIP;
        }

        public int getOTTIMPPort() {
            return OTTIMPPort;
        }

        public void setOTTIMPPort(int OTTIMPPort) {
            this.OTTIMPPort = OTTIMPPort;
        }

        public String getIMDomain() {
            return IMDomain;
        }

        public void setIMDomain(String IMDomain) {
            this.IMDomain = IMDomain;
        }


        /**
         * The port is printed unquoted because it is an int, while the two strings are quoted.
         */
        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3455, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "Configurations{" +
                        "OTTIMPIP='" + OTTIMPIP + '\'' +
                        ", OTTIMPPort=" + OTTIMPPort +
                        ", IMDomain='" + IMDomain + '\'' +
                        '}';
            }
        }
    }

    public List<Configurations> getConfigurations() {
        return configurations;
    }

    public void setConfigurations(List<Configurations> configurations) {
        this.configurations = configurations;
    }

}
