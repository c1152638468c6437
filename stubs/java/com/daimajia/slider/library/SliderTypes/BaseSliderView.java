// Stand-in for the image slider's BaseSliderView (com.daimajia.slider.library.SliderTypes): keeps a slide's caption, picture URL, scale,
// tap listener and bundle; the subclass builds the view, whose picture loads through Picasso and whose tap calls the listener.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public abstract class BaseSliderView {

    public enum ScaleType { Fit }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected final Context context;
    protected String description;
    private String url;
    private ScaleType scale;
    private OnSliderClickListener listener;
    private final Bundle bundle = new Bundle();

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void description(String description) {
        this.description = description;
    }

    public void image(String url) {
        this.url = url;
    }

    public void setScaleType(ScaleType scale) {
        this.scale = scale;
    }

    public void setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
    }

    public abstract View getView();

    protected void bindEventAndShow(View view, ImageView image) {
        view.setOnClickListener(v -> {
            if (listener != null) listener.onSliderClick(this);
        });
        // Only Fit is mapped here; the library has more scale types.
        if (scale == ScaleType.Fit) image.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso.get().load(url).into(image);
    }
}
