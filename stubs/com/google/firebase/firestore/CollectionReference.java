/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): one collection of the data
 * file; get() gives its documents in file order.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final Type FIELDS = new TypeToken<Map<String, Object>>() { }.getType();

    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    /** A finished task; its listeners run on the main thread. A missing collection gives no documents. */
    public Task<QuerySnapshot> get() {
        try {
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            JsonObject collection = FirebaseFirestore.read().getAsJsonObject(path);
            if (collection != null) {
                for (Map.Entry<String, JsonElement> document : collection.entrySet()) {
                    Map<String, Object> fields = GSON.fromJson(document.getValue(), FIELDS);
                    documents.add(new QueryDocumentSnapshot(document.getKey(), fields));
                }
            }
            return Tasks.forResult(new QuerySnapshot(documents));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
