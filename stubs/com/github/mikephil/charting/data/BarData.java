// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): draws plain bars from the data it is given.
package com.github.mikephil.charting.data;

/** Holds the one data set a chart draws. */
public class BarData {
    private final BarDataSet dataSet;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }
}
