/*
 * Value object set once in the constructor, with no getters. Only Gson reads the private fields,
 * by reflection, so renaming a field changes the JSON key that is sent.
 */
package gmcc.video.sdk;

/**
 * Start-play command sent to the bound TV as JSON (through Gson), so the field names are the
 * message keys.
 */
public class StartPlayMessage {
    private String action;
    private String functionType;
    private String message;
    private int position;
    private String platform;

    public StartPlayMessage(String action, String functionType, String message, int position, String platform) {
        this.action = action;
        this.functionType = functionType;
        this.message = message;
        this.position = position;
        this.platform = platform;
    }
}
