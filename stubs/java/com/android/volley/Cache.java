/* Stand-in for com.android.volley.Cache: the RequestQueue's response cache, one file per URL in a folder
 * of the app's cache directory, as volley's disk cache keeps it (so clearing that directory clears it). */
package com.android.volley;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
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

    private final File dir;

    public Cache(File dir) {
        this.dir = dir;
    }

    private File file(String key) {
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }

    /**
     * An expired entry gives null here and its file is deleted, unlike volley's DiskBasedCache,
     * which returns expired entries and leaves the expiry check to its caller.
     */
    public synchronized Entry get(String key) {
        File file = file(key);
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            Entry entry = new Entry();
            entry.ttl = in.readLong();
            entry.responseHeaders = new HashMap<>();
            for (int n = in.readInt(); n > 0; n--) {
                entry.responseHeaders.put(in.readUTF(), in.readUTF());
            }
            entry.data = new byte[in.readInt()];
            in.readFully(entry.data);
            if (!entry.isExpired()) {
                return entry;
            }
        } catch (IOException e) {
            return null;
        }
        file.delete();
        return null;
    }

    public synchronized void put(String key, Entry entry) {
        dir.mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(entry.ttl);
            out.writeInt(entry.responseHeaders.size());
            for (Map.Entry<String, String> header : entry.responseHeaders.entrySet()) {
                out.writeUTF(header.getKey());
                out.writeUTF(header.getValue());
            }
            out.writeInt(entry.data.length);
            out.write(entry.data);
        } catch (IOException e) {
            file(key).delete();   // 写不进缓存：下次照样请求
        }
    }
}
