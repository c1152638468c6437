// Stand-in for the map (com.google.android.gms.maps.c_2): keeps the camera, the markers and the marker-click
// listener it is given; nothing is drawn.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.d_2;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    // OnMarkerClickListener
    public interface b_2 {
        void a(com.google.android.gms.maps.model.c_2 marker);
    }

    // CancelableCallback: told when a camera animation ends
    public interface a_3 {
        void a();
    }

    public final List<com.google.android.gms.maps.model.c_2> markers = new ArrayList<>();
    public LatLng target;
    public float zoom;
    // the option the callers switch with a(boolean); its meaning is not visible to them
    public boolean option = true;
    public b_2 markerListener;

    public void a(boolean option) {
        this.option = option;
    }

    // moveCamera
    public void a(a_2 update) {
        if (update.target != null) target = update.target;
        zoom = update.zoom;
    }

    // animateCamera: the camera is where the animation ends at once
    public void a(a_2 update, int durationMs, a_3 callback) {
        a(update);
        if (callback != null) callback.a();
    }

    public void a(b_2 listener) {
        markerListener = listener;
    }

    // addMarker
    public com.google.android.gms.maps.model.c_2 a(d_2 options) {
        com.google.android.gms.maps.model.c_2 marker = new com.google.android.gms.maps.model.c_2(options.position, options.title, options.icon);
        markers.add(marker);
        return marker;
    }
}
