// Stand-in for AChartEngine's XYChart (org.achartengine.chart): the XY chart base, drawn at the size of its view.
package org.achartengine.chart;

import android.graphics.Canvas;

public abstract class XYChart {

    protected int width, height;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void draw(Canvas canvas);

    /** Screen coordinates at which the data point (x, y) is drawn. */
    public abstract double[] toScreenPoint(double[] point, int scale);
}
