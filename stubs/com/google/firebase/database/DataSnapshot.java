/*
 * Stand-in for Firebase Realtime Database (see FirebaseDatabase): the value one path held when it
 * was taken (writes build new maps), a leaf or a Map of children, null where nothing is stored.
 */
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(find(value, path));
    }

    public Object getValue() {
        return value;
    }

    static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    static Object find(Object node, String path) {
        for (String key : keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }
}
