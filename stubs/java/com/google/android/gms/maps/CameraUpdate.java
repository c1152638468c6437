// Stand-in for a camera update (com.google.android.gms.maps.CameraUpdate, made by CameraUpdateFactory): a new centre (null keeps it) and zoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {

    public final LatLng target;
    public final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
