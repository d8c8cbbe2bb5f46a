/*
 * Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database): one node of
 * the tree, its key and value (String, Boolean, Long, Double, Map or List; null when absent).
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.ToNumberPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    /** The node's name; null for the root. */
    public String getKey() {
        return key;
    }

    public Object getValue() {
        return GSON.fromJson(value, Object.class);
    }

    /** The node under this one, with a null value when there is none. */
    public DataSnapshot child(String path) {
        JsonElement child = value.isJsonObject() ? value.getAsJsonObject().get(path) : null;
        return new DataSnapshot(path, child == null ? JsonNull.INSTANCE : child);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }
}
