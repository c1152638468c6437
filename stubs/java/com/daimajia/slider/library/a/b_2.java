// Stand-in for the image slider's stock slide animation (com.daimajia.slider.library.a.b_2): fades in the slide that has just come up.
package com.daimajia.slider.library.a;

import android.view.View;

public class b_2 {

    public void a(View slide) {
        slide.setAlpha(0f);
        slide.animate().alpha(1f).setDuration(500);
    }
}
