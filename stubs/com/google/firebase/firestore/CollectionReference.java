/*
 * Stand-in for Cloud Firestore (see FirebaseFirestore): one collection's documents.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionReference {

    private final List<QueryDocumentSnapshot> documents;

    CollectionReference(List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }

    public synchronized Task<QuerySnapshot> get() {
        return Tasks.forResult(new QuerySnapshot(documents));
    }

    /**
     * Returns nothing here, unlike Firestore, whose add returns a Task of the new document's
     * reference.
     */
    public synchronized void add(Map<String, Object> data) {
        documents.add(new QueryDocumentSnapshot(new HashMap<>(data)));
    }
}
