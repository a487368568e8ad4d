package cache;

import com.norledor.babyeul.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Pages by category id. */
public class ContentCache {

    private static final Map<String, List<Page>> entries = new HashMap<>();

    /** Keeps a copy, so the caller may reuse its list. */
    public static void put(String key, List<Page> pages) {
        entries.put(key, new ArrayList<>(pages));
    }

    public static List<Page> get(String key, List<Page> defaultValue) {
        return entries.getOrDefault(key, defaultValue);
    }
}
