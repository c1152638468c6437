// Stand-in for the map-ready callback (com.google.android.gms.maps.e_2).
package com.google.android.gms.maps;

public interface e_2 {
    void a(c_2 map);
}
