/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry reachable
 * here serves: reads the "firestore" part (collection -> document -> fields) of stubs/firebase.json,
 * or of the file named by the system property firebase.data.
 */
package com.google.firebase.firestore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    /** The "firestore" object of the data file, read anew on each call. */
    static JsonObject read() throws IOException {
        String path = System.getProperty("firebase.data", "stubs/firebase.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            JsonObject firestore = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("firestore");
            return firestore == null ? new JsonObject() : firestore;
        }
    }
}
