/*
 * Realm-stored record pairing a network SSID with its password, keyed by an integer primary key
 * and carrying a long timestamp. Plain getters and setters expose each field.
 */
package com.melvatro.wifihelpermaster.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Password extends RealmObject {
    @PrimaryKey
    private int id;
    private String ssid;
    private String password;
    private long timeStamp;

    /**
     * id and timeStamp stay at 0 until their setters are called.
     */
    public Password(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    /**
     * Realm uses this no-argument constructor to create instances.
     */
    public Password() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
