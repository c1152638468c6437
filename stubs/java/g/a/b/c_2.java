// Stand-in for the chart library's multi-series dataset (g.a.b.c_2): keeps its series in order.
package g.a.b;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    private final List<d_2> series = new ArrayList<>();

    public void a(d_2 s) {
        series.add(s);
    }

    public int b() {
        return series.size();
    }

    public d_2 a(int index) {
        return series.get(index);
    }
}
