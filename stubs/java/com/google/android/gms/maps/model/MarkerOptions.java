// Stand-in for marker options (com.google.android.gms.maps.model.MarkerOptions): position, title and icon of a new marker.
package com.google.android.gms.maps.model;

public class MarkerOptions {

    public LatLng position;
    public String title;
    public BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
