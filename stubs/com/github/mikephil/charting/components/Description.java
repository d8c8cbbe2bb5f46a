/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a chart's description text; the
 * project only passes null to LineChart.setDescription, so it has no text of its own.
 */
package com.github.mikephil.charting.components;

public class Description {
}
