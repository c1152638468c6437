// Stand-in for the image slider's SliderLayout (com.daimajia.slider.library): a layout inflated from XML that shows its slides
// one at a time, moves to the next every setDuration ms until stopAutoCycle(), and draws a dot per slide at the bottom centre.
package com.daimajia.slider.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class SliderLayout extends FrameLayout {

    public enum Transformer { Default }

    public enum PresetIndicators { Center_Bottom }

    private final ArrayList<View> slides = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (!slides.isEmpty()) show((current + 1) % slides.size());
            handler.postDelayed(this, duration);
        }
    };
    private int current;
    private long duration;
    private PresetIndicators indicator;
    private com.daimajia.slider.library.Animations.DescriptionAnimation animation;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlider(com.daimajia.slider.library.SliderTypes.BaseSliderView slide) {
        View view = slide.getView();
        view.setVisibility(slides.isEmpty() ? VISIBLE : GONE);
        slides.add(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void stopAutoCycle() {
        handler.removeCallbacks(advance);
    }

    /**
     * Empty in this stub: slides switch by visibility with no transition, unlike the library,
     * which applies the chosen page transformer.
     */
    public void setPresetTransformer(Transformer transformer) {
    }

    public void setPresetIndicator(PresetIndicators indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setCustomAnimation(com.daimajia.slider.library.Animations.DescriptionAnimation animation) {
        this.animation = animation;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        stopAutoCycle();
        handler.postDelayed(advance, duration);
    }

    private void show(int index) {
        slides.get(current).setVisibility(GONE);
        current = index;
        View view = slides.get(current);
        view.setVisibility(VISIBLE);
        if (animation != null) animation.onNextItemAppear(view);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicator == null || slides.size() < 2) return;
        float radius = 4 * getResources().getDisplayMetrics().density;
        float x = (getWidth() - (slides.size() - 1) * 4 * radius) / 2;
        for (int i = 0; i < slides.size(); i++) {
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x + i * 4 * radius, getHeight() - 3 * radius, radius, paint);
        }
    }
}
