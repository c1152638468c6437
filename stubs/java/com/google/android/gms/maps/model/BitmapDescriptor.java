// Stand-in for a marker icon (com.google.android.gms.maps.model.BitmapDescriptor, made by BitmapDescriptorFactory): the drawable resource.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {

    public final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
