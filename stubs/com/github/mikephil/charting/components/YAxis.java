// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): draws plain bars from the data it is given.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A value axis: whether it shows, where it starts, its step and its text colour. */
public class YAxis {
    private boolean enabled = true;
    private float axisMinimum = 0f;
    private float granularity = 1f;
    private int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
