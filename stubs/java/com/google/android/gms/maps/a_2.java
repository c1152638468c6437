// Stand-in for a camera update (com.google.android.gms.maps, made by b_2): a new centre (null keeps it) and zoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class a_2 {

    public final LatLng target;
    public final float zoom;

    a_2(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
