// Stand-in for the chart library's single-series renderer (g.a.c.e_2): line colour, line width and fills under the line.
package g.a.c;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class e_2 {

    public int color = Color.BLUE;
    public float lineWidth = 1;
    public final List<a_2> fills = new ArrayList<>();

    public void a(int color) {
        this.color = color;
    }

    public void a(float width) {
        lineWidth = width;
    }

    public void a(a_2 fill) {
        fills.add(fill);
    }

    /** A fill of the area between the line and the bottom of the plot. */
    public static class a_2 {

        public enum a_3 { BOUNDS_ABOVE }

        public int color = Color.argb(125, 0, 0, 200);

        public a_2(a_3 type) {
        }

        public void a(int color) {
            this.color = color;
        }
    }
}
