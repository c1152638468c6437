// Stand-in for the marker icon factory (com.google.android.gms.maps.model.b_2).
package com.google.android.gms.maps.model;

public class b_2 {

    // fromResource
    public static a_2 a(int resId) {
        return new a_2(resId);
    }
}
