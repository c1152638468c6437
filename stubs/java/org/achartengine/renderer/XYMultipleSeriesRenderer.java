// Stand-in for AChartEngine's XYMultipleSeriesRenderer (org.achartengine.renderer): keeps the settings the line chart
// draws with.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer {

    public final List<XYSeriesRenderer> seriesRenderers = new ArrayList<>();
    public final Map<Double, String> xLabels = new TreeMap<>(), yLabels = new TreeMap<>();
    public int[] margins = {20, 30, 10, 20}; // top, left, bottom, right
    public double yMin, yMax;
    public float labelsTextSize = 10;
    public Paint.Align yLabelsAlign = Paint.Align.CENTER;
    public int xLabelsColor = Color.LTGRAY, yLabelsColor = Color.LTGRAY, axesColor = Color.LTGRAY,
            gridColor = Color.DKGRAY, backgroundColor = Color.BLACK, marginsColor = Color.BLACK;

    public void addSeriesRenderer(XYSeriesRenderer renderer) { seriesRenderers.add(renderer); }
    public void addXTextLabel(int x, String text) { xLabels.put((double) x, text); }
    public void addYTextLabel(double y, String text) { yLabels.put(y, text); }
    public void setYAxisMin(double min) { yMin = min; }
    public void setYAxisMax(double max) { yMax = max; }
    public void setMargins(int[] margins) { this.margins = margins; }
    public void setLabelsTextSize(float size) { labelsTextSize = size; }
    public void setYLabelsAlign(Paint.Align align) { yLabelsAlign = align; }
    public void setYLabelsColor(int scale, int color) { yLabelsColor = color; }
    public void setXLabelsColor(int color) { xLabelsColor = color; }
    public void setAxesColor(int color) { axesColor = color; }
    public void setGridColor(int color) { gridColor = color; }
    public void setBackgroundColor(int color) { backgroundColor = color; }
    public void setMarginsColor(int color) { marginsColor = color; }

    // Settings the drawing here does not use (titles, points, padding, selection, label counts, show flags, zoom, pan).
    public void setAxisTitleTextSize(float size) {}
    public void setChartTitleTextSize(float size) {}
    public void setPointSize(float size) {}
    public void setYLabelsPadding(float padding) {}
    public void setSelectableBuffer(int value) {}
    public void setXLabels(int count) {}
    public void setYLabels(int count) {}
    public void setApplyBackgroundColor(boolean on) {}
    public void setShowAxes(boolean on) {}
    public void setShowLabels(boolean on) {}
    public void setShowGrid(boolean on) {}
    public void setShowCustomTextGrid(boolean on) {}
    public void setShowLegend(boolean on) {}
    public void setPanEnabled(boolean x, boolean y) {}
    public void setZoomEnabled(boolean x, boolean y) {}
}
