/*
 * Mutable holder for one received message record: action, function type and key code strings, an
 * int code and a platform string, all set by the constructor and each replaceable through its
 * setter. Unlike BindingMessage, it takes code in the constructor and has no toString.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

public class XmppBaseReceiveEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String action;
    private String functionType;
    private String keyCode;
    private int code;
    private String platform;

    /**
     * Order is action, functionType, keyCode, code, platform; the first three are all String, so
     * swapping them still compiles.
     */
    public XmppBaseReceiveEntity(String action, String functionType, String keyCode, int code, String platform) {
        this.action = action;
        this.functionType = functionType;
        this.keyCode = keyCode;
        this.code = code;
        this.platform = platform;
    }
    public String getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
