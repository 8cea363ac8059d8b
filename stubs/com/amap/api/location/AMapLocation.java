/* Stand-in for the AMap location client (a device, GPS, and its maker's server): the fix comes from Android's LocationManager, the address from its Geocoder. */
package com.amap.api.location;

import android.location.Location;

/** A fix with its address parts; an error code of 0 means the fix succeeded. */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo;
    String province;
    String city;
    String district;
    String street;
    String address;

    AMapLocation(Location fix) {
        super(fix);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }
}
