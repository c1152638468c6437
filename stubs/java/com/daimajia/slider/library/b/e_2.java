// Stand-in for the image slider's base slide (com.daimajia.slider.library.b.e_2): keeps a slide's caption, picture URL, scale,
// tap listener and bundle; the subclass builds the view, whose picture loads through Picasso and whose tap calls the listener.
package com.daimajia.slider.library.b;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public abstract class e_2 {

    public enum c_2 { Fit }

    public interface b_2 {
        void a(e_2 slider);
    }

    protected final Context context;
    protected String description;
    private String url;
    private c_2 scale;
    private b_2 listener;
    private final Bundle bundle = new Bundle();

    protected e_2(Context context) {
        this.context = context;
    }

    public Bundle a() {
        return bundle;
    }

    public void a(String description) {
        this.description = description;
    }

    public void b(String url) {
        this.url = url;
    }

    public void a(c_2 scale) {
        this.scale = scale;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public abstract View getView();

    protected void bind(View view, ImageView image) {
        view.setOnClickListener(v -> {
            if (listener != null) listener.a(this);
        });
        if (scale == c_2.Fit) image.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso.get().load(url).into(image);
    }
}
