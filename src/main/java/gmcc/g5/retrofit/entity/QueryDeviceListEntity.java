/*
 * Holds a device-list reply: a result and a list of Devices, all private behind getters and
 * setters. Result keeps its code as a String but hands it out as an int by parsing through
 * ParseUtils. Each class has its own Robust hook that toString consults first, and getRetCode goes
 * through the same patch check. The outer toString nests Result's text and the list's, which
 * prints each Devices entry through its own toString.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.video.sdk.ParseUtils;

import java.util.List;

public class QueryDeviceListEntity {


    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both fields stay null until set, and getResult and getDevices return them as they are.
     */
    private Result result;
    private List<Devices> devices;

    public List<Devices> getDevices() {
        return devices;
    }

    public void setDevices(List<Devices> devices) {
        this.devices = devices;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Own hook for the outer class; a patch result is cast to String and returned in place of
        // the listing below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3279, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // devices prints through List.toString, e.g. [Devices{...}, Devices{...}], or null when
        // unset.
        return "QueryDeviceListEntity{" +
                "result=" + result +
                ", devices=" + devices +
                '}';
    }

    /**
     * An inner, non-static class, so creating one with new needs an enclosing
     * QueryDeviceListEntity instance.
     */
    public class Result {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String retMsg;
        /**
         * Stored as text but read back as an int through getRetCode, so the getter and setter
         * types differ.
         */
        private String retCode;

        public String getRetMsg() {
            return retMsg;
        }

        public void setRetMsg(String retMsg) {
            this.retMsg = retMsg;
        }

        public int getRetCode() {
            // The patch check uses Integer.TYPE as the return type, and a claimed result is
            // unboxed from Integer.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3281, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            // The stored String and 0 are passed to ParseUtils.parseIntOrDefault, whose result is
            // returned.
            return ParseUtils.parseIntOrDefault(retCode, 0);
        }

        public void setRetCode(String retCode) {
            this.retCode = retCode;
        }

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3282, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // retCode is printed raw without quotes, unlike retMsg, e.g. Result{retMsg='ok',
            // retCode=0}.
            return "Result{" +
                    "retMsg='" + retMsg + '\'' +
                    ", retCode=" + retCode +
                    '}';
        }
    }

    /**
     * Eleven private String fields with a getter and setter each; the setters store values as
     * given, with no parsing or checks.
     */
    public class Devices {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String physicalDeviceID;
        private String ID;
        private String deviceToken;
        private String lastOfflineTime;

        /**
         * The field comments name this as the device type and, below, the audio/video codec and
         * the definition.
         */
        private String deviceType;//设备类型
        private String status;
        private String onlineState;
        private String videoCodec;   //视音频编码
        private String definition;   //清晰度
        private String fps;
        private String terminalVendor;


        public String getTerminalVendor() {
            return terminalVendor;
        }

        public void setTerminalVendor(String terminalVendor) {
            this.terminalVendor = terminalVendor;
        }

        public String getFps() {
            return fps;
        }

        public void setFps(String fps) {
            this.fps = fps;
        }


        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOnlineState() {
            return onlineState;
        }

        public void setOnlineState(String onlineState) {
            this.onlineState = onlineState;
        }

        public String getVideoCodec() {
            return videoCodec;
        }

        public void setVideoCodec(String videoCodec) {
            this.videoCodec = videoCodec;
        }

        public String getDefinition() {
            return definition;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public String getLastOfflineTime() {
            return lastOfflineTime;
        }

        public void setLastOfflineTime(String lastOfflineTime) {
            this.lastOfflineTime = lastOfflineTime;
        }


        public String getDeviceToken() {
            return deviceToken;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        public String getPhysicalDeviceID() {
            return physicalDeviceID;
        }

        public void setPhysicalDeviceID(String physicalDeviceID) {
            this.physicalDeviceID = physicalDeviceID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        @Override
        public String toString() {
            // Own hook for Devices, separate from Result and the outer class.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3280, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // Only physicalDeviceID, ID, deviceToken and lastOfflineTime are printed; the other
            // seven fields never appear in this text.
            return "Devices{" +
                    "physicalDeviceID='" + physicalDeviceID + '\'' +
                    ", ID='" + ID + '\'' +
                    ", deviceToken='" + deviceToken + '\'' +
                    ", lastOfflineTime='" + lastOfflineTime + '\'' +
                    '}';
        }
    }
}
