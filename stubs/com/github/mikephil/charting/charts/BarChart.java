// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): draws plain bars from the data it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import java.util.List;

/**
 * Draws one plain bar per entry, in the data set's colours, its height in proportion to the
 * largest value, with the x axis labels under it; without data it shows the no-data text.
 */
public class BarChart extends View {
    private BarData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.BLACK;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Bars always fill their slots here. */
    public void setFitBars(boolean enabled) {
    }

    /** The stand-in draws the final bars at once. */
    public void animateY(int durationMillis) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = 12 * getResources().getDisplayMetrics().density;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        List<BarEntry> entries = data == null ? null : data.getDataSet().getEntries();
        if (entries == null || entries.isEmpty()) {
            paint.setColor(noDataTextColor);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // Bars scale up from the left axis minimum, which is 0 unless it is set. MPAndroidChart
        // works the minimum out from the data when none is set. The right axis, the legend, the
        // description, the x axis position and the axis granularity change nothing here: labels
        // always go under the bars.
        float max = axisLeft.getAxisMinimum();
        for (BarEntry e : entries) {
            max = Math.max(max, e.getY());
        }
        float range = max - axisLeft.getAxisMinimum();
        float slot = getWidth() / (float) entries.size();
        float base = getHeight() - textSize * 1.5f;
        List<Integer> colors = data.getDataSet().getColors();
        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            float top = range <= 0 ? base : base - (e.getY() - axisLeft.getAxisMinimum()) / range * (base - textSize);
            paint.setColor(colors.get(i % colors.size()));
            canvas.drawRect(i * slot + slot * 0.2f, top, (i + 1) * slot - slot * 0.2f, base, paint);
            if (xAxis.getValueFormatter() != null) {
                paint.setColor(xAxis.getTextColor());
                // MPAndroidChart puts these labels where the x axis position says, at the top by
                // default. This stub always puts them at the bottom of the view.
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX()), i * slot + slot / 2, getHeight() - textSize / 3, paint);
            }
        }
    }
}
