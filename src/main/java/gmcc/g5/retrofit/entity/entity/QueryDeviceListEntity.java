/*
 * Holds a device list query response: a Result with a message and a code, plus a list of Devices.
 * Each device carries IDs, a token, an offline time and codec, definition, frame-rate, vendor,
 * type, status and online-state strings. All data sits in private fields behind getters and
 * setters. Result exposes its code as an int while its setter takes a String. Both nested classes
 * are inner classes, and every toString defers to PatchProxy before building its own text.
 */
package gmcc.g5.retrofit.entity.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.video.sdk.ParseUtils;

import java.util.List;

public class QueryDeviceListEntity  {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Result result;
    /**
     * Stored and returned by reference through setDevices and getDevices; null until set.
     */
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

    /**
     * Inner, non-static class, so each Result holds a reference to its enclosing
     * QueryDeviceListEntity and must be created through one.
     */
    public class Result {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String retMsg;
        private String retCode;

        public String getRetMsg() {
            return retMsg;
        }

        public void setRetMsg(String retMsg) {
            this.retMsg = retMsg;
        }

        /**
         * The field stays a String while this getter returns an int, so setRetCode and getRetCode
         * do not form a matching property pair.
         */
        public int getRetCode() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3459, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                // The patched result is cast to Integer and unboxed, so a null result would throw
                // NullPointerException here.
                return (Integer) proxyResult.result;
            } else {
                // Passes the raw string as the value and 0 as the fallback; the stored field is
                // left untouched.
                return ParseUtils.parseIntOrDefault(retCode, 0);
            }
        }

        public void setRetCode(String retCode) {
            this.retCode = retCode;
        }

        /**
         * retCode prints as its raw string without quotes, unlike retMsg, so a missing code shows
         * as retCode=null.
         */
        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3460, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "Result{" +
                        "retMsg='" + retMsg + '\'' +
                        ", retCode=" + retCode +
                        '}';
            }
        }
    }

    /**
     * Inner class like Result. Every one of its eleven String fields has a plain getter and
     * setter.
     */
    public class Devices {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String ID;
        private String physicalDeviceID;
        private String deviceToken;
        private String lastOfflineTime;
        private String videoCodec;    //设备的编码格式列表
        private String definition;     //设备的清晰度列表
        private String fps;   //设备支持的帧频格式

        /**
         * Prints only physicalDeviceID, ID, deviceToken and lastOfflineTime. The other seven
         * fields, such as codec, status and online state, never appear in this text.
         */
        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3458, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "Devices{" +
                        "physicalDeviceID='" + physicalDeviceID + '\'' +
                        ", ID='" + ID + '\'' +
                        ", deviceToken='" + deviceToken + '\'' +
                        ", lastOfflineTime='" + lastOfflineTime + '\'' +
                        '}';
            }
        }

        public String getTerminalVendor() {
            return terminalVendor;
        }

        public void setTerminalVendor(String terminalVendor) {
            this.terminalVendor = terminalVendor;
        }

        /**
         * Declared after its accessors; a field's position in the class body has no effect on
         * access.
         */
        private String terminalVendor; //终端厂商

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

        private String deviceType;  //设备类型
        private String status; //设备状态
        private String onlineState; //设备在线状态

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
    }

    /**
     * The devices list prints through List.toString, so each element shows its own four-field
     * Devices text, as in [Devices{...}, Devices{...}].
     */
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3457, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return "QueryDeviceListEntity{" +
                    "result=" + result +
                    ", devices=" + devices +
                    '}';
        }
    }
}
