/*
 * Lets an object accept a WindowListener, whose nested interface declares no methods.
 */
package gmcc.video.sdk;

public interface WindowListenerHost {

    void setOnWindowListener(WindowListener listener);

    interface WindowListener {

    }
}
