// Stand-in for the chart library's XY series (g.a.b.d_2): keeps its points in order (title and scale are not drawn).
package g.a.b;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

    private final List<double[]> points = new ArrayList<>();

    public d_2(String title, int scale) {
    }

    public void a(double x, double y) {
        points.add(new double[]{x, y});
    }

    public int b() {
        return points.size();
    }

    public double d(int index) {
        return points.get(index)[0];
    }

    public double e(int index) {
        return points.get(index)[1];
    }
}
