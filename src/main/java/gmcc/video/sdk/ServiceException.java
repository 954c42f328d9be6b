/*
 * Checked exception with only a message; handleException maps it to SERVICE_EXCEPTION, keeping
 * that message.
 */
package gmcc.video.sdk;

public class ServiceException extends Exception{
    public ServiceException(String message) {
        super(message);
    }
}
