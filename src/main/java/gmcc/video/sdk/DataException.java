/*
 * Checked exception with only a message; handleException maps it to DATA_EXCEPTION, keeping that
 * message.
 */
package gmcc.video.sdk;

public class DataException extends Exception{
    public DataException(String msg){
        super(msg);
    }
}
