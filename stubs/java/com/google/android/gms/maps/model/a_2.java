// Stand-in for a marker icon (com.google.android.gms.maps.model.a_2, made by b_2): the drawable resource.
package com.google.android.gms.maps.model;

public class a_2 {

    public final int resId;

    a_2(int resId) {
        this.resId = resId;
    }
}
