/* Stand-in for the AMap location client (a device, GPS, and its maker's server): the fix comes from Android's LocationManager, the address from its Geocoder. */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    /** The error code for no fix on the device. */
    public static final int ERROR_NO_FIX = 12;

    private final Context context;
    /** The device's geocoder, which turns a fix into its address. */
    public final Geocoder geocoder;
    private AMapLocationClientOption option;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context;
        this.geocoder = new Geocoder(context);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Delivers the device's last fix, with its address, to the listener. */
    public void startLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) {
            AMapLocation location = new AMapLocation(new Location(LocationManager.GPS_PROVIDER));
            location.errorCode = ERROR_NO_FIX;
            location.errorInfo = "no fix on the device";
            listener.onLocationChanged(location);
            return;
        }
        AMapLocation location = new AMapLocation(fix);
        try {
            List<Address> addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                location.province = address.getAdminArea();
                location.city = address.getLocality();
                location.district = address.getSubLocality();
                location.street = address.getThoroughfare();
                location.address = address.getAddressLine(0);
            }
        } catch (IOException e) {
            location.errorInfo = e.getMessage();
        }
        listener.onLocationChanged(location);
    }

    public void stopLocation() {
    }
}
