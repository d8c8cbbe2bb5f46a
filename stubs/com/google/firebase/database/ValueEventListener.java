/*
 * Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database): receives the
 * data at a reference, or why it could not be read.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
