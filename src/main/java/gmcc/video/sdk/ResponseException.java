/*
 * Checked exception with only a message; handleException maps it to RESPONSE_EXCEPTION, keeping
 * that message.
 */
package gmcc.video.sdk;

public class ResponseException extends Exception{
    public ResponseException(String msg){
        super(msg);
    }
}
