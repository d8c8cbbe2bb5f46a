/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): what LineData and LineChart read
 * from a line's data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    boolean addEntry(Entry entry);

    int getColor();

    int getCircleColor(int index);

    float getCircleRadius();

    float getValueTextSize();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    LineDataSet.Mode getMode();
}
