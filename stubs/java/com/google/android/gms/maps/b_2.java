// Stand-in for the camera update factory (com.google.android.gms.maps.b_2).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class b_2 {

    // newLatLngZoom
    public static a_2 a(LatLng target, float zoom) {
        return new a_2(target, zoom);
    }

    // zoomTo
    public static a_2 a(float zoom) {
        return new a_2(null, zoom);
    }
}
