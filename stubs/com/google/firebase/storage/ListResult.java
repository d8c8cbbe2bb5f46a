/*
 * Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage): the files of a
 * folder.
 */
package com.google.firebase.storage;

import java.util.List;

public class ListResult {
    private final List<StorageReference> items;

    ListResult(List<StorageReference> items) {
        this.items = items;
    }

    public List<StorageReference> getItems() {
        return items;
    }
}
