// Stand-in for AChartEngine's LineChart (org.achartengine.chart): draws each series as a line scaled into the view less
// the margins (and a row for the x labels), with the grid, axes and text labels of the renderer.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Map;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class LineChart extends XYChart {

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;

    public LineChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    /** Plot area {left, top, right, bottom}. */
    private float[] area() {
        int[] m = renderer.margins;
        return new float[]{m[1], m[0], width - m[3], height - m[2] - renderer.labelsTextSize * 1.5f};
    }

    /** Smallest and largest x over all series. */
    private double[] xRange() {
        double[] r = {Double.MAX_VALUE, -Double.MAX_VALUE};
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int k = 0; k < series.getItemCount(); k++) {
                r[0] = Math.min(r[0], series.getX(k));
                r[1] = Math.max(r[1], series.getX(k));
            }
        }
        return r;
    }

    private float[] toScreen(double x, double y, float[] a, double[] xr) {
        return new float[]{
                (float) (a[0] + (x - xr[0]) * (a[2] - a[0]) / (xr[1] - xr[0])),
                (float) (a[3] - (y - renderer.yMin) * (a[3] - a[1]) / (renderer.yMax - renderer.yMin))};
    }

    @Override
    public double[] toScreenPoint(double[] point, int scale) {
        float[] p = toScreen(point[0], point[1], area(), xRange());
        return new double[]{p[0], p[1]};
    }

    @Override
    public void draw(Canvas canvas) {
        float[] a = area();
        double[] xr = xRange();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(renderer.marginsColor);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(renderer.backgroundColor);
        canvas.drawRect(a[0], a[1], a[2], a[3], paint);

        paint.setTextSize(renderer.labelsTextSize);
        paint.setTextAlign(renderer.yLabelsAlign);
        for (Map.Entry<Double, String> label : renderer.yLabels.entrySet()) {
            float y = toScreen(xr[0], label.getKey(), a, xr)[1];
            paint.setColor(renderer.gridColor);
            canvas.drawLine(a[0], y, a[2], y, paint);
            paint.setColor(renderer.yLabelsColor);
            canvas.drawText(label.getValue(), a[0] - 5, y + renderer.labelsTextSize / 3, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (Map.Entry<Double, String> label : renderer.xLabels.entrySet()) {
            float x = toScreen(label.getKey(), renderer.yMin, a, xr)[0];
            paint.setColor(renderer.gridColor);
            canvas.drawLine(x, a[1], x, a[3], paint);
            paint.setColor(renderer.xLabelsColor);
            canvas.drawText(label.getValue(), x, a[3] + renderer.labelsTextSize * 1.2f, paint);
        }

        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            XYSeriesRenderer style = renderer.seriesRenderers.get(s);
            if (series.getItemCount() == 0) continue;
            Path line = new Path();
            for (int k = 0; k < series.getItemCount(); k++) {
                float[] p = toScreen(series.getX(k), series.getY(k), a, xr);
                if (k == 0) line.moveTo(p[0], p[1]);
                else line.lineTo(p[0], p[1]);
            }
            paint.setStyle(Paint.Style.FILL);
            for (XYSeriesRenderer.FillOutsideLine fill : style.fills) {
                Path under = new Path(line);
                under.lineTo(toScreen(series.getX(series.getItemCount() - 1), 0, a, xr)[0], a[3]);
                under.lineTo(toScreen(series.getX(0), 0, a, xr)[0], a[3]);
                under.close();
                paint.setColor(fill.color);
                canvas.drawPath(under, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.lineWidth);
            paint.setColor(style.color);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
        }

        paint.setStrokeWidth(0);
        paint.setColor(renderer.axesColor);
        canvas.drawLine(a[0], a[1], a[0], a[3], paint);
        canvas.drawLine(a[0], a[3], a[2], a[3], paint);
    }
}
