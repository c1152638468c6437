// Stand-in for AChartEngine's XYSeriesRenderer (org.achartengine.renderer): line colour, line width and fills under the
// line.
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class XYSeriesRenderer {

    public int color = Color.BLUE;
    public float lineWidth = 1;
    public final List<FillOutsideLine> fills = new ArrayList<>();

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void addFillOutsideLine(FillOutsideLine fill) {
        fills.add(fill);
    }

    /** A fill of the area between the line and the bottom of the plot. */
    public static class FillOutsideLine {

        public enum Type { BOUNDS_ABOVE }

        public int color = Color.argb(125, 0, 0, 200);

        public FillOutsideLine(Type type) {
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
