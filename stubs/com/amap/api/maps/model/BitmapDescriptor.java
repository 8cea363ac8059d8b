/* Stand-in for the AMap 3D map, a native map renderer: it keeps what the map would draw and the listeners. */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** An icon: a drawn bitmap, or the id of a drawable resource. */
public class BitmapDescriptor {
    public final Bitmap bitmap;
    public final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
