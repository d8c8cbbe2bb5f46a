/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): one document's id and
 * fields (numbers as Long or Double, objects as Map, arrays as List).
 */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
