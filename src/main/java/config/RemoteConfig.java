/*
 * Keeps one object per key in a static map; forKey creates it on first use and returns that same
 * object on every later call.
 */
package config;

import java.util.HashMap;
import java.util.Map;

/** One configuration entry a key. */
public class RemoteConfig {

    private static final Map<String, RemoteConfig> entries = new HashMap<>();

    private String value;

    public static RemoteConfig forKey(String key) {
        return entries.computeIfAbsent(key, k -> new RemoteConfig());
    }

    public void setValue(String value) {
        this.value = value;
    }
}
