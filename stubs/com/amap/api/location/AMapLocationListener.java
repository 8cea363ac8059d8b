/* Stand-in for the AMap location client (a device, GPS, and its maker's server): the fix comes from Android's LocationManager, the address from its Geocoder. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
