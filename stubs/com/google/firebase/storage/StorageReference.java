/*
 * Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage): a file or folder
 * path in the data file's "storage" tree. Tasks are finished; their listeners run on the main thread.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** The last part of the path. */
    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The files (not the sub-folders) directly in this folder; none when it does not exist. */
    public Task<ListResult> listAll() {
        try {
            List<StorageReference> items = new ArrayList<>();
            JsonElement folder = find(FirebaseStorage.read());
            if (folder != null && folder.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : folder.getAsJsonObject().entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        items.add(child(entry.getKey()));
                    }
                }
            }
            return Tasks.forResult(new ListResult(items));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Writes this file's text to destination; the task's result is destination. */
    public Task<File> getFile(File destination) {
        try {
            JsonElement file = find(FirebaseStorage.read());
            if (file == null || !file.isJsonPrimitive()) {
                throw new FileNotFoundException("No file " + path + " in the storage data");
            }
            Files.writeString(destination.toPath(), file.getAsString(), StandardCharsets.UTF_8);
            return Tasks.forResult(destination);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    private JsonElement find(JsonObject root) {
        JsonElement node = root;
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(part);
        }
        return node;
    }
}
