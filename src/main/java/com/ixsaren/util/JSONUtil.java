/*
 * Keeps one shared Gson instance behind a lazily created singleton, turning any object into JSON
 * text and JSON text back into an instance of a given class.
 */
package com.ixsaren.util;

import com.google.gson.Gson;

/**
 * JSON 与对象互转 (Gson)
 */
public class JSONUtil {
    private static JSONUtil instance = null;
    private Gson gson = new Gson();

    private JSONUtil() {
    }

    public synchronized static JSONUtil getInstance() {
        if (instance == null) {
            instance = new JSONUtil();
        }
        return instance;
    }

    public String getString(Object object) {
        return gson.toJson(object);
    }

    public Object getObject(String json, Class<?> cls) {
        return gson.fromJson(json, cls);
    }
}
