/*
 * Stand-in for Firebase Realtime Database (not served here): one in-memory tree, written with
 * setValue; a value listener gets its path's snapshot on the main thread when added and after
 * every write at, above or below it. Only the called members.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();
    private Object root;

    /**
     * Needs no FirebaseApp here, unlike Firebase, whose getInstance throws when no default app has
     * been initialised.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listeners.put(listener, path);
        deliver(path, listener);
    }

    synchronized void unlisten(ValueEventListener listener) {
        listeners.remove(listener);
    }

    synchronized void write(String path, Object value) {
        root = put(root, DataSnapshot.keys(path), 0, value);
        for (Map.Entry<ValueEventListener, String> entry : listeners.entrySet()) {
            String watched = entry.getValue();
            if (watched.isEmpty() || path.isEmpty() || watched.equals(path)
                    || watched.startsWith(path + "/") || path.startsWith(watched + "/")) {
                deliver(watched, entry.getKey());
            }
        }
    }

    private static Object put(Object node, String[] keys, int at, Object value) {
        if (at == keys.length) {
            return copy(value);
        }
        Map<Object, Object> children = node instanceof Map ? new LinkedHashMap<>((Map<?, ?>) node) : new LinkedHashMap<>();
        Object child = put(children.get(keys[at]), keys, at + 1, value);
        if (child == null) {
            children.remove(keys[at]);
        } else {
            children.put(keys[at], child);
        }
        return children.isEmpty() ? null : children;
    }

    private void deliver(String path, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(DataSnapshot.find(root, path));
        mainThread.post(() -> listener.onDataChange(snapshot));
    }

    /** A deep copy without empty nodes, as the service keeps none. */
    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
            Object childCopy = copy(child.getValue());
            if (childCopy != null) {
                copy.put(String.valueOf(child.getKey()), childCopy);
            }
        }
        return copy.isEmpty() ? null : copy;
    }
}
