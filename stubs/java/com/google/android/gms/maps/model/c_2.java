// Stand-in for a map marker (com.google.android.gms.maps.model.c_2).
package com.google.android.gms.maps.model;

public class c_2 {

    public final LatLng position;
    public final String title;
    public final a_2 icon;

    public c_2(LatLng position, String title, a_2 icon) {
        this.position = position;
        this.title = title;
        this.icon = icon;
    }
}
