/* Stand-in for the AMap 3D map, a native map renderer: it keeps what the map would draw and the listeners. */
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public final List<Marker> markers = new ArrayList<>();
    public final List<OnInfoWindowClickListener> infoWindowClickListeners = new ArrayList<>();
    public final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    public InfoWindowAdapter infoWindowAdapter;
    public MyLocationStyle myLocationStyle;
    public boolean myLocationEnabled;
    private final UiSettings uiSettings = new UiSettings();

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void addOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListeners.add(listener);
    }

    public void addOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.add(listener);
    }

    /**
     * Here a marker is only added to the markers list; the real AMap draws it on the map view, and
     * no method here renders anything.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }
}
