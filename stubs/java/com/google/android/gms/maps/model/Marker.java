// Stand-in for a map marker (com.google.android.gms.maps.model.Marker).
package com.google.android.gms.maps.model;

public class Marker {

    /**
     * The SDK's Marker offers these through getters, not public fields.
     */
    public final LatLng position;
    public final String title;
    public final BitmapDescriptor icon;

    public Marker(LatLng position, String title, BitmapDescriptor icon) {
        this.position = position;
        this.title = title;
        this.icon = icon;
    }
}
