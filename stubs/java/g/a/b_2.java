// Stand-in for the chart library's chart view (g.a.b_2): a View that draws its chart model at the view's size.
package g.a;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class b_2 extends View {

    private final g.a.a.i chart;

    public b_2(Context context, g.a.a.i chart) {
        super(context);
        this.chart = chart;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        chart.a(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        chart.a(canvas);
    }
}
