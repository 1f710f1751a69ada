/* Stand-in for com.android.volley.Cache: here the in-memory response cache of the RequestQueue. */
package com.android.volley;

import java.util.HashMap;
import java.util.Map;

public class Cache {

    public static class Entry {
        public byte[] data;
        public Map<String, String> responseHeaders;
        /** Time (System.currentTimeMillis) after which the entry is no longer used. */
        public long ttl;

        public boolean isExpired() {
            return ttl < System.currentTimeMillis();
        }
    }

    private final Map<String, Entry> entries = new HashMap<>();

    public synchronized Entry get(String key) {
        Entry entry = entries.get(key);
        if (entry != null && entry.isExpired()) {
            entries.remove(key);
            return null;
        }
        return entry;
    }

    public synchronized void put(String key, Entry entry) {
        entries.put(key, entry);
    }
}
