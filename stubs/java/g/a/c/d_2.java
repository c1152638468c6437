// Stand-in for the chart library's multi-series renderer (g.a.c.d_2): keeps the settings the line chart draws with.
package g.a.c;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class d_2 {

    public final List<e_2> seriesRenderers = new ArrayList<>();
    public final Map<Double, String> xLabels = new TreeMap<>(), yLabels = new TreeMap<>();
    public int[] margins = {20, 30, 10, 20}; // top, left, bottom, right
    public double yMin, yMax;
    public float labelsTextSize = 10;
    public Paint.Align yLabelsAlign = Paint.Align.CENTER;
    public int xLabelsColor = Color.LTGRAY, yLabelsColor = Color.LTGRAY, axesColor = Color.LTGRAY,
            gridColor = Color.DKGRAY, backgroundColor = Color.BLACK, marginsColor = Color.BLACK;

    public void a(e_2 renderer) { seriesRenderers.add(renderer); }
    public void a(int x, String text) { xLabels.put((double) x, text); }
    public void b(double y, String text) { yLabels.put(y, text); }
    public void b(double min) { yMin = min; }
    public void a(double max) { yMax = max; }
    public void a(int[] margins) { this.margins = margins; }
    public void b(float size) { labelsTextSize = size; }
    public void a(Paint.Align align) { yLabelsAlign = align; }
    public void b(int scale, int color) { yLabelsColor = color; }
    public void C(int color) { xLabelsColor = color; }
    public void b(int color) { axesColor = color; }
    public void z(int color) { gridColor = color; }
    public void c(int color) { backgroundColor = color; }
    public void A(int color) { marginsColor = color; }

    // Settings the drawing here does not use (titles, legend, points, label counts, zoom and pan).
    public void d(float size) {}
    public void a(float size) {}
    public void e(float size) {}
    public void f(float padding) {}
    public void d(int value) {}
    public void D(int count) {}
    public void B(int count) {}
    public void a(boolean on) {}
    public void b(boolean on) {}
    public void c(boolean on) {}
    public void f(boolean on) {}
    public void i(boolean on) {}
    public void j(boolean on) {}
    public void a(boolean x, boolean y) {}
    public void b(boolean x, boolean y) {}
}
