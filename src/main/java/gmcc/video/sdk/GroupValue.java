/*
 * Key-value store shared by a player's covers, safe to use from several threads, with change
 * listeners of three interface types. putObject writes under the values lock, then takes a
 * snapshot of the listeners and calls each one whose watched keys include the key, holding no lock
 * while it does. Listeners are kept as Object and sorted by instanceof in keysOf and
 * notifyListener, so both must be extended together for any new listener type. Every put notifies,
 * even when the value is unchanged.
 */
package gmcc.video.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The values a player's covers share, by key ("isLandscape", "data_source", "complete_show",
 * "timer_update_enable", "controller_top_enable", ...). Listeners are told about every change of a
 * key they watch, on the thread that made the change.
 */
public class GroupValue {
    /**
     * Guarded by its own monitor and never locked while the listeners lock is held, so the two
     * locks cannot deadlock.
     */
    private final Map<String, Object> values = new HashMap<>();
    /**
     * Holds listeners of the three accepted types, each instance at most once, in registration
     * order.
     */
    private final List<Object> listeners = new ArrayList<>();

    /**
     * Watches the keys returned by watchedKeys().
     */
    public interface OnGroupValueUpdateListener {
        String[] watchedKeys();

        void onValueUpdate(String key, Object value);
    }

    public void putBoolean(String key, boolean value) {
        putObject(key, value);
    }

    public void putObject(String key, Object value) {
        synchronized (values) {
            // The lock is released before listeners run, so a listener can read or put values
            // without deadlocking.
            values.put(key, value);
        }
        // The snapshot lets listeners unregister themselves or others during notification; a
        // listener removed mid-loop can still get this one call.
        for (Object listener : snapshot()) {
            // watchedKeys is asked again on every put, so a listener can change the keys it
            // watches over time.
            if (contains(keysOf(listener), key)) {
                notifyListener(listener, key, value);
            }
        }
    }

    public Object get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = get(key);
        // A value of another type, a null or a missing key all give the default; for example,
        // after putObject("isLandscape", "true"), getBoolean("isLandscape", false) returns false.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public void registerOnGroupValueUpdateListener(OnGroupValueUpdateListener listener) {
        addListener(listener);
    }

    public void registerOnGroupValueUpdateListener(DataGroup.ValueListener listener) {
        addListener(listener);
    }

    public void registerOnGroupValueUpdateListener(DataGroup.OnValueUpdateListener listener) {
        addListener(listener);
    }

    /**
     * Takes Object so that any of the three listener types can be removed; removing one that was
     * never added does nothing.
     */
    public void unregisterOnGroupValueUpdateListener(Object listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private void addListener(Object listener) {
        synchronized (listeners) {
            // Null and an instance already registered are ignored, so registering twice still
            // gives one call per change.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    private List<Object> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    private static String[] keysOf(Object listener) {
        if (listener instanceof OnGroupValueUpdateListener) {
            return ((OnGroupValueUpdateListener) listener).watchedKeys();
        } else if (listener instanceof DataGroup.ValueListener) {
            return ((DataGroup.ValueListener) listener).getKeys();
        } else if (listener instanceof DataGroup.OnValueUpdateListener) {
            return ((DataGroup.OnValueUpdateListener) listener).getObservedKeys();
        }
        // Objects of any other type never match a key.
        return null;
    }

    private static void notifyListener(Object listener, String key, Object value) {
        // The instanceof order is the same as in keysOf, so an object that implements more than
        // one of the interfaces is asked for its keys and notified through the same one.
        if (listener instanceof OnGroupValueUpdateListener) {
            ((OnGroupValueUpdateListener) listener).onValueUpdate(key, value);
        } else if (listener instanceof DataGroup.ValueListener) {
            ((DataGroup.ValueListener) listener).onValueUpdate(key, value);
        } else if (listener instanceof DataGroup.OnValueUpdateListener) {
            ((DataGroup.OnValueUpdateListener) listener).onValueUpdate(key, value);
        }
    }

    private static boolean contains(String[] keys, String key) {
        // A listener that returns null keys watches nothing.
        if (keys == null) {
            return false;
        }
        for (String k : keys) {
            // Null entries in the key array are skipped, and a put under a null key never matches
            // any listener.
            if (k != null && k.equals(key)) {
                return true;
            }
        }
        return false;
    }
}
