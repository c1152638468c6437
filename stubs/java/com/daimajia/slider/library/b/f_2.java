// Stand-in for the image slider's text slide (com.daimajia.slider.library.b.f_2): the slide's picture with its caption, if any, along the bottom.
package com.daimajia.slider.library.b;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class f_2 extends e_2 {

    public f_2(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout view = new FrameLayout(context);
        ImageView image = new ImageView(context);
        view.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (description != null && !description.isEmpty()) {
            TextView caption = new TextView(context);
            caption.setText(description);
            caption.setTextColor(Color.WHITE);
            caption.setBackgroundColor(0x80000000);
            view.addView(caption, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        bind(view, image);
        return view;
    }
}
