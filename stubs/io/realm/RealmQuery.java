/*
 * Stand-in for Realm Java (io.realm), whose served build needs Android native libraries: a query over
 * all stored objects of one class.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** The largest value of the numeric field, or null when there are no objects. */
    public Number max(String fieldName) {
        Number max = null;
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            for (E row : realm.table(clazz)) {
                Number value = (Number) field.get(row);
                if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                    max = value;
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + clazz.getSimpleName(), e);
        }
        return max;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(new ArrayList<>(realm.table(clazz)));
    }
}
