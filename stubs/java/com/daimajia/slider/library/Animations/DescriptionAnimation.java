// Stand-in for the image slider's DescriptionAnimation (com.daimajia.slider.library.Animations): fades in the slide that has just come up.
package com.daimajia.slider.library.Animations;

import android.view.View;

public class DescriptionAnimation {

    public void onNextItemAppear(View slide) {
        slide.setAlpha(0f);
        slide.animate().alpha(1f).setDuration(500);
    }
}
