/*
 * Holds a customize-config reply: a public result pair and a private list of Configurations
 * reached through a getter and setter. The outer class has no toString of its own and prints in
 * Object's default form; only the two nested types route toString through their Robust hooks.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class QueryCustomizeConfigBean {


    public static ChangeQuickRedirect changeQuickRedirect;

    public ResultBean result;
    /**
     * Unlike result, this list is private, so outside code reaches it only through
     * getConfigurations and setConfigurations, which pass the same list reference both ways.
     */
    private List<Configurations> configurations;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public List<Configurations> getConfigurations() {
        return configurations;
    }

    public void setConfigurations(List<Configurations> configurations) {
        this.configurations = configurations;
    }

    /**
     * Static nested, so it can be built without an outer instance.
     */
    public static class ResultBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String retCode;
        public String retMsg;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3278, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return "ResultBean{" +
                    "retCode='" + retCode + '\'' +
                    ", retMsg='" + retMsg + '\'' +
                    '}';
        }
    }


    /**
     * An inner, non-static class, so creating one with new needs an enclosing
     * QueryCustomizeConfigBean instance.
     */
    public  class Configurations{

        public static ChangeQuickRedirect changeQuickRedirect;

        private String OTTIMPIP;
        /**
         * An int, so an absent port reads as 0, not null.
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

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3277, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // The port is printed without quotes and the two Strings with them, e.g. OTTIMPPort=0
            // when unset.
            return "Configurations{" +
                    "OTTIMPIP='" + OTTIMPIP + '\'' +
                    ", OTTIMPPort=" + OTTIMPPort +
                    ", IMDomain='" + IMDomain + '\'' +
                    '}';
        }
    }
}
