// Stand-in for AChartEngine's GraphicalView (org.achartengine): a View that draws its chart at the view's size.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import org.achartengine.chart.XYChart;

public class GraphicalView extends View {

    private final XYChart chart;

    public GraphicalView(Context context, XYChart chart) {
        super(context);
        this.chart = chart;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        chart.setSize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        chart.draw(canvas);
    }
}
