// Stand-in for Picasso (com.squareup.picasso): the shared image loader; load(..) makes a request for a picture URL or a drawable resource,
// and keeps each view's latest request so a recycled view only gets its latest picture.
package com.squareup.picasso;

import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

public class Picasso {

    private static final Picasso instance = new Picasso();

    final Map<ImageView, RequestCreator> targets = new WeakHashMap<>();

    public static Picasso get() {
        return instance;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(this, url, 0);
    }

    public RequestCreator load(int resourceId) {
        return new RequestCreator(this, null, resourceId);
    }
}
