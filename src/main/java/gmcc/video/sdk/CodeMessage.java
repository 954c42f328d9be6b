/*
 * Plain pair of an integer code and a message string, both public and mutable.
 */
package gmcc.video.sdk;

public class CodeMessage {
    public int code;
    public String message;

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
