/*
 * Stand-in for Realm Java (io.realm), whose served build needs Android native libraries: the base of
 * the classes Realm stores (plain objects here, saved as JSON).
 */
package io.realm;

public abstract class RealmObject {
}
