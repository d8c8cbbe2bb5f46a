/*
 * Names five access-point states, from disabling through failed, as enum constants in declaration
 * order.
 */
package com.melvatro.wifihelpermaster;

/**
 * WifiApManager states
 */
public enum WIFIMASTERHELPER_WIFI_AP_STATE {
    WIFI_AP_STATE_DISABLING,
    WIFI_AP_STATE_DISABLED,
    WIFI_AP_STATE_ENABLING,
    WIFI_AP_STATE_ENABLED,
    WIFI_AP_STATE_FAILED
}
