// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): draws plain bars from the data it is given.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The bars, their colours (bar i takes colour i modulo the count) and a label. */
public class BarDataSet {
    private final List<BarEntry> entries;
    private String label;
    private List<Integer> colors = Collections.singletonList(Color.GRAY);

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** The stand-in never writes values on the bars. */
    public void setDrawValues(boolean enabled) {
    }
}
