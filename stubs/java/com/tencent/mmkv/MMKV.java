/*
 * Stand-in for Tencent MMKV, whose store is a native library built for Android devices only.
 * Written from the app's calls: a key-value store kept as a properties file per id under rootDir.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static String defaultRoot;
    private static final Map<String, MMKV> opened = new HashMap<>();
    private static MMKVHandler handler;

    private final File file;
    private final Properties values = new Properties();

    /**
     * A file that fails to load is only logged and leaves this store empty, and the handler's CRC
     * and file-length callbacks are never called, unlike MMKV.
     */
    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                log(MMKVLogLevel.LevelError, "load " + file + ": " + e);
            }
        }
    }

    public static String initialize(Context context) {
        defaultRoot = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return defaultRoot;
    }

    public static void registerHandler(MMKVHandler mmkvHandler) {
        handler = mmkvHandler;
    }

    public static synchronized MMKV mmkvWithID(String mmapID, String rootPath) {
        if (defaultRoot == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        File file = new File(rootPath == null ? defaultRoot : rootPath, mmapID);
        MMKV kv = opened.get(file.getAbsolutePath());
        if (kv == null) {
            kv = new MMKV(file);
            opened.put(file.getAbsolutePath(), kv);
        }
        return kv;
    }

    public synchronized boolean encode(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        // Each encode rewrites the whole file, unlike MMKV's memory-mapped append.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            log(MMKVLogLevel.LevelError, "save " + file + ": " + e);
            return false;
        }
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    private static void log(MMKVLogLevel level, String message) {
        if (handler != null && handler.wantLogRedirecting()) {
            handler.mmkvLog(level, "MMKV.java", 0, "MMKV", message);
        }
    }
}
