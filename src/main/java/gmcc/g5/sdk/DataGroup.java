/*
 * Adapts a player's GroupValue for the covers of this package. It extends GroupValue but keeps no
 * values of its own: puts, gets and registrations all go to the wrapped instance. Each
 * ValueListener is wrapped in an OnGroupValueUpdateListener adapter, and the adapters map
 * remembers which adapter belongs to which listener. Unregistering with the original listener then
 * removes the adapter that was actually registered. PlayerCover calls wraps to learn whether its
 * cached DataGroup still fronts the current group.
 */
package gmcc.g5.sdk;

import gmcc.video.sdk.GroupValue;

import java.util.HashMap;
import java.util.Map;

/**
 * The values a player's covers share, as the covers of this package see them: every read, write
 * and listener goes to the group's own values, and a ValueListener is told about changes of the
 * keys it returns from keys().
 */
public class DataGroup extends GroupValue {

    public interface ValueListener {
        String[] keys();

        void onValueUpdate(String key, Object value);
    }

    private final GroupValue values;
    /**
     * Keyed by the listener's equals and hashCode; every access holds the map's own lock.
     */
    private final Map<ValueListener, GroupValue.OnGroupValueUpdateListener> adapters = new HashMap<>();

    public DataGroup(GroupValue values) {
        this.values = values;
    }

    /**
     * Compares by identity, not by equals.
     */
    boolean wraps(GroupValue groupValue) {
        return values == groupValue;
    }

    @Override
    public void putObject(String key, Object value) {
        values.putObject(key, value);
    }

    @Override
    public Object get(String key) {
        return values.get(key);
    }

    /**
     * False when the key is not set.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public void registerOnGroupValueUpdateListener(final ValueListener listener) {
        GroupValue.OnGroupValueUpdateListener adapter = new GroupValue.OnGroupValueUpdateListener() {
            @Override
            public String[] watchedKeys() {
                return listener.keys();
            }

            @Override
            public void onValueUpdate(String key, Object value) {
                listener.onValueUpdate(key, value);
            }
        };
        // The check and the put share one lock, so two concurrent calls cannot both add the same
        // listener, and a listener already present is not told twice of one change.
        synchronized (adapters) {
            if (adapters.containsKey(listener)) {
                return;
            }
            adapters.put(listener, adapter);
        }
        // Registration with the wrapped group happens outside the lock.
        values.registerOnGroupValueUpdateListener(adapter);
    }

    @Override
    public void registerOnGroupValueUpdateListener(OnGroupValueUpdateListener listener) {
        values.registerOnGroupValueUpdateListener(listener);
    }

    @Override
    public void registerOnGroupValueUpdateListener(gmcc.video.sdk.DataGroup.ValueListener listener) {
        values.registerOnGroupValueUpdateListener(listener);
    }

    @Override
    public void registerOnGroupValueUpdateListener(gmcc.video.sdk.DataGroup.OnValueUpdateListener listener) {
        values.registerOnGroupValueUpdateListener(listener);
    }

    @Override
    public void unregisterOnGroupValueUpdateListener(Object listener) {
        GroupValue.OnGroupValueUpdateListener adapter;
        synchronized (adapters) {
            adapter = adapters.remove(listener);
        }
        // A ValueListener is replaced by its adapter, which is what the group holds; any other
        // listener, such as one registered through the other overloads, is passed through
        // unchanged.
        values.unregisterOnGroupValueUpdateListener(adapter != null ? adapter : listener);
    }
}
