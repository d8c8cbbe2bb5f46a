/*
 * Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database): why the data
 * could not be read.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
