/*
 * Stand-in for Realm Java (io.realm), whose served build needs Android native libraries: keeps the
 * objects of each class in <files dir>/realm-<SimpleClassName>.json, written with Gson when a
 * transaction commits.
 */
package io.realm;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Gson GSON = new Gson();
    /** One write transaction at a time, across instances and threads. */
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "realm-async");
        thread.setDaemon(true);
        return thread;
    });
    private static File folder;

    /** Tables read or changed in the open transaction; written back on commit. */
    private final Map<Class<?>, List<?>> pending = new HashMap<>();
    private boolean inTransaction;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        folder = context.getFilesDir();
    }

    public static synchronized Realm getDefaultInstance() {
        if (folder == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        }
        return new Realm();
    }

    public void beginTransaction() {
        WRITE_LOCK.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        try {
            for (Map.Entry<Class<?>, List<?>> table : pending.entrySet()) {
                Files.writeString(file(table.getKey()).toPath(), GSON.toJson(table.getValue(), listOf(table.getKey())));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            endTransaction();
        }
    }

    private void endTransaction() {
        pending.clear();
        inTransaction = false;
        WRITE_LOCK.unlock();
    }

    /** Runs the transaction here and commits it; when it throws, nothing is saved. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            endTransaction();
            throw e;
        }
        commitTransaction();
    }

    /** Runs the transaction on a background thread with its own Realm. */
    public void executeTransactionAsync(Transaction transaction) {
        ASYNC.execute(() -> {
            try (Realm realm = new Realm()) {
                realm.executeTransaction(transaction);
            } catch (RuntimeException e) {
                Log.e("Realm", "Async transaction failed", e);
            }
        });
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** A new object whose @PrimaryKey field holds primaryKeyValue, saved when the transaction commits. */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        if (!inTransaction) {
            throw new IllegalStateException("createObject must be called inside a transaction.");
        }
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            for (Field field : clazz.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    field.set(object, primaryKeyValue);
                }
            }
            table(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getSimpleName(), e);
        }
    }

    @Override
    public void close() {
        // Nothing stays open: every read goes to the file.
    }

    /** All stored objects of the class; inside a transaction, the list that commit will write. */
    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> table(Class<E> clazz) {
        List<E> rows = (List<E>) pending.get(clazz);
        if (rows != null) {
            return rows;
        }
        rows = new ArrayList<>();
        File file = file(clazz);
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                List<E> read = GSON.fromJson(reader, listOf(clazz));
                if (read != null) {
                    rows.addAll(read);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        if (inTransaction) {
            pending.put(clazz, rows);
        }
        return rows;
    }

    private static File file(Class<?> clazz) {
        return new File(folder, "realm-" + clazz.getSimpleName() + ".json");
    }

    private static Type listOf(Class<?> clazz) {
        return TypeToken.getParameterized(List.class, clazz).getType();
    }
}
