// Stand-in for the chart library's XY chart base (g.a.a.i): a chart model drawn at the size of its view.
package g.a.a;

import android.graphics.Canvas;

public abstract class i {

    protected int width, height;

    public void a(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void a(Canvas canvas);

    /** Screen coordinates at which the data point (x, y) is drawn. */
    public abstract double[] a(double[] point, int scale);
}
