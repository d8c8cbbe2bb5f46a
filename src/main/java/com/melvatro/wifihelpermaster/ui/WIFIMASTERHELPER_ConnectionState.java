/*
 * Declares an empty annotation type with no elements, retention or target set.
 */
package com.melvatro.wifihelpermaster.ui;

public @interface WIFIMASTERHELPER_ConnectionState {}
