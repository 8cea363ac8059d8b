/* Stand-in for the AMap location client (a device, GPS, and its maker's server): the fix comes from Android's LocationManager, the address from its Geocoder. */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationPurpose {
        SignIn
    }

    public AMapLocationPurpose locationPurpose;
    public boolean onceLocation;

    public void setLocationPurpose(AMapLocationPurpose purpose) {
        locationPurpose = purpose;
    }

    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }
}
