// Stand-in for the image slider's TextSliderView (com.daimajia.slider.library.SliderTypes): the slide's picture with its caption, if any, along the bottom.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TextSliderView extends BaseSliderView {

    public TextSliderView(Context context) {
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
        bindEventAndShow(view, image);
        return view;
    }
}
