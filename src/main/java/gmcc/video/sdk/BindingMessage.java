/*
 * Mutable holder for one message record of four strings (action, functionType, keyCode, platform)
 * and an int code, together with string constants for the values those fields carry: key names,
 * function and event names, and callback names. The constructor fills the four strings, and code
 * is set only through setCode. toString first hands the call to PatchProxy and otherwise builds a
 * plain text form of the four strings.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BindingMessage {
    /**
     * Static hook handed to PatchProxy.proxy in toString; when the returned result reports
     * isSupported, its value replaces the normal text.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each KEYCODE_ value is the same text as its constant name, which for these eleven matches
     * the name of the Android KeyEvent key constant.
     */
    public static final String KEYCODE_BACK        = "KEYCODE_BACK";
    public static final String KEYCODE_DPAD_CENTER = "KEYCODE_DPAD_CENTER";
    public static final String KEYCODE_DPAD_LEFT   = "KEYCODE_DPAD_LEFT";
    public static final String KEYCODE_DPAD_UP     = "KEYCODE_DPAD_UP";
    public static final String KEYCODE_DPAD_RIGHT  = "KEYCODE_DPAD_RIGHT";
    public static final String KEYCODE_DPAD_DOWN   = "KEYCODE_DPAD_DOWN";
    public static final String KEYCODE_VOLUME_UP   = "KEYCODE_VOLUME_UP";  //上调声音
    public static final String KEYCODE_VOLUME_DOWN = "KEYCODE_VOLUME_DOWN";//下调声音
    public static final String KEYCODE_VOLUME_MUTE = "KEYCODE_VOLUME_MUTE";//静音
    public static final String KEYCODE_HOME        = "KEYCODE_HOME";
    public static final String KEYCODE_MENU        = "KEYCODE_MENU";
    /**
     * Like the key codes, the KEY_ values repeat their constant names exactly.
     */
    public static final String KEY_NEXT_SET = "KEY_NEXT_SET";           // 下一集
    public static final String KEY_LAST_EPISODE = "KEY_LAST_EPISODE";   // 上一集
    public static final String KEY_GET_BIG_SCREEN_VIDEO_PLAY = "KEY_GET_BIG_SCREEN_VIDEO_PLAY"; //获取大屏当前视频播放
    public static final String KEY_GET_BIG_SCREEN_VIDEO_PLAY_CALLBACK = "KEY_GET_BIG_SCREEN_VIDEO_PLAY_CALLBACK"; //大屏当前视频播放回调
    /**
     * From here on the values differ from the constant names and mix spellings (functionCall,
     * eventinfo, binding_succeeded, CloseVideoPlay); the literal text is what a field holds, so
     * any change in case or underscores changes the value.
     */
    public static final String FUNCTION_CALL = "functionCall";
    public static final String EVENT_INFO = "eventinfo";      //手机呼入监听
    public static final String FUNCTION_CALL_BACK = "functionCallBack";
    public static final String START_PLAY  = "startPlay";                  //开始播放
    public static final String TRICK_PLAY_CONTROL = "trickPlayControl";   //拉动进度条
    public static final String SET_VOLUME         = "setVolume";          //调节音量
    public static final String REMOTE_CONTROL = "remoteControl";
    public static final String REMOTE_CONTROL_CALL_BACK = "remoteControlCallBack";
    public static final String BINDING_SUCCEEDED = "binding_succeeded";
    public static final String CLOSE_VIDEO_PLAY  = "CloseVideoPlay";    //关闭播放
    public static final String CALL_BACK_CLOSE_VIDEO_PLAY = "CallBackCloseVideoPlay";
    public static final String START_PLAY_SUCCESS = "startPlaySuccess";   //回调播放

    private String action;
    private String functionType;
    private String keyCode;
    private String platform;
    /**
     * Not a constructor argument, so it stays 0 until setCode is called.
     */
    private int code;

    public BindingMessage(String action, String functionType, String keyCode, String platform) {
        this.action = action;
        this.functionType = functionType;
        this.keyCode = keyCode;
        this.platform = platform;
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

    public String getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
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

    @Override
    public String toString() {
        // The argument and class arrays are empty because toString takes no parameters; a
        // supported result is cast to the declared String return type.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2646, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Lists the four string fields, a null one printing as null; code is left out of the
            // text.
            return "XmppBaseSendEntity{" +
                    "action='" + action + '\'' +
                    ", functionType='" + functionType + '\'' +
                    ", keyCode='" + keyCode + '\'' +
                    ", platform='" + platform + '\'' +
                    '}';
        }
    }
}
