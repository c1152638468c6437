// Stand-in for the map (com.google.android.gms.maps.GoogleMap): keeps the camera, the markers and the marker-click
// listener it is given; nothing is drawn.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMarkerClickListener {
        void onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();
    }

    public final List<Marker> markers = new ArrayList<>();
    public LatLng target;
    public float zoom;
    // the option the callers switch with a(boolean); its meaning is not visible to them
    public boolean option = true;
    public OnMarkerClickListener markerListener;

    public void a(boolean option) {
        this.option = option;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        zoom = update.zoom;
    }

    // the camera is where the animation ends at once
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.position, options.title, options.icon);
        markers.add(marker);
        return marker;
    }
}
