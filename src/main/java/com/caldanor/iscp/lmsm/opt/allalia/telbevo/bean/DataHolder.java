/*
 * Process-wide holder that passes one nested list of string maps between screens under the single
 * key "data". It keeps only a weak reference, so the list can be collected once no caller holds
 * it.
 */
package com.caldanor.iscp.lmsm.opt.allalia.telbevo.bean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataHolder {
    public static DataHolder INSTANCE = new DataHolder();
    public Map<String, WeakReference<List<List<Map<String, String>>>>> data = new HashMap<>();

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public List<List<Map<String, String>>> getData() {
        // Throws NullPointerException if saveData was never called, and returns null once the list
        // has been collected.
        return data.get("data").get();
    }

    public void saveData(List<List<Map<String, String>>> list) {
        data.put("data", new WeakReference<>(list));
    }
}
