/*
 * Stand-in for Cloud Firestore (not served here): in-memory collections of documents in this
 * process, written with CollectionReference.add and read with get(). Only the members the app and
 * its tests call.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final Map<String, CollectionReference> collections = new HashMap<>();

    /**
     * Needs no FirebaseApp here, unlike Firestore, whose getInstance throws when no default app
     * has been initialised.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public synchronized CollectionReference collection(String collectionPath) {
        return collections.computeIfAbsent(collectionPath, path -> new CollectionReference(new ArrayList<>()));
    }
}
