/*
 * Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which no registry
 * reachable here serves: the "storage" part of stubs/firebase.json (or of the file named by the system
 * property firebase.data), where an object is a folder and a string is a file's text.
 */
package com.google.firebase.storage;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** The root folder. */
    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** The "storage" object of the data file, read anew on each call. */
    static JsonObject read() throws IOException {
        String path = System.getProperty("firebase.data", "stubs/firebase.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            JsonObject storage = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("storage");
            return storage == null ? new JsonObject() : storage;
        }
    }
}
