/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a vertical axis of a chart (left
 * or right).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
