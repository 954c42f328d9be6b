/*
 * Adds two listener shapes to GroupValue for watching shared values. Each lists the keys it wants
 * and receives the key and its new value on update.
 */
package gmcc.video.sdk;

/**
 * A cover group's shared values; the two listener forms differ only in the name of the method
 * that returns the watched keys.
 */
public class DataGroup extends GroupValue {

    public interface ValueListener {
        String[] getKeys();

        void onValueUpdate(String key, Object value);
    }

    public interface OnValueUpdateListener {
        String[] getObservedKeys();

        void onValueUpdate(String key, Object value);
    }
}
