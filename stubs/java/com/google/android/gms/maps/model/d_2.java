// Stand-in for marker options (com.google.android.gms.maps.model.d_2): position, title and icon of a new marker.
package com.google.android.gms.maps.model;

public class d_2 {

    public LatLng position;
    public String title;
    public a_2 icon;

    public d_2 a(LatLng position) {
        this.position = position;
        return this;
    }

    public d_2 a(String title) {
        this.title = title;
        return this;
    }

    public d_2 a(a_2 icon) {
        this.icon = icon;
        return this;
    }
}
