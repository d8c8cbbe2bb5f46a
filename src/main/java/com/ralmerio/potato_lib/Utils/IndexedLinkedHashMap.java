package com.ralmerio.potato_lib.Utils;

import java.util.LinkedHashMap;

/**
 * A LinkedHashMap, so entries keep the order in which their keys were first added.
 */
public class IndexedLinkedHashMap<K, V> extends LinkedHashMap<K, V> {

    /**
     * Stores the value under the key. A key already present keeps its position and gets the new
     * value.
     */
    public void add(K key, V value) {
        put(key, value);
    }
}
