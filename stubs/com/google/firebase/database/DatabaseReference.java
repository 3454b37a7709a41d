/*
 * Stand-in for Firebase Realtime Database (see FirebaseDatabase): a path in the in-memory tree.
 */
package com.google.firebase.database;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** The whole tree is already held in this process, so there is nothing more to keep. */
    public void keepSynced(boolean keepSynced) {
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }

    /** Stores a value, or a Map of children, at this path; null removes it. */
    public void setValue(Object value) {
        // Applies the write at once and returns nothing, unlike Firebase, whose setValue returns a
        // Task that completes later.
        database.write(path, value);
    }
}
