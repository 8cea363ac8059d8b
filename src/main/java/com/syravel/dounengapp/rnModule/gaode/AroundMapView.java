/*
 * A React Native component wrapping a map that shows the device's location dot and one avatar
 * marker per entry of the aroundData array. setAroundData removes the old markers and starts an
 * asynchronous image load for each entry. When a load finishes, the item layout gets the round
 * avatar and nickname and is drawn into a bitmap. That bitmap becomes a marker whose title holds
 * the entry's index. Marker and info-window clicks read the index back, look up memberId in
 * aroundData and send an "onUser" event to JS. start and stop drive the map's lifecycle, called
 * through the manager's commands.
 */
package com.syravel.dounengapp.rnModule.gaode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.syravel.dounengapp.R;

import java.util.ArrayList;

public class AroundMapView extends LinearLayout implements AMap.InfoWindowAdapter,
        AMap.OnInfoWindowClickListener,
        AMap.OnMarkerClickListener {
    private static final String TAG = "AroundMapView";
    /**
     * Found in the inflated layout by config; every map call goes through its getMap().
     */
    public TextureMapView mMapView = null;
    /**
     * The last array passed to setAroundData; marker titles are indexes into it.
     */
    public ReadableArray aroundData;
    /**
     * Markers of the current data set. setAroundData replaces this with a new list, and pending
     * image loads compare their captured list against it.
     */
    public ArrayList<Marker> markers = new ArrayList<>();

    public AroundMapView(Context context) {
        super(context);
        config();
    }

    public AroundMapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        config();
    }

    public AroundMapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config();
    }

    public AroundMapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);


        config();
    }

    /**
     * Every constructor calls this, so each instance inflates its layout and registers itself once
     * as the map's info-window adapter and click listener.
     */
    private void config() {
        LayoutInflater.from(getContext()).inflate(R.layout.around_map_view, this, true);
        mMapView = findViewById(R.id.around_map);
        MyLocationStyle myLocationStyle;//初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);//设置定位蓝点展示模式
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_map));//设置定位蓝点的图标
        mMapView.getMap().setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        mMapView.getMap().setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，
        mMapView.getMap().getUiSettings().setRotateGesturesEnabled(false);//禁止旋转
        mMapView.getMap().getUiSettings().setTiltGesturesEnabled(false);//禁止倾斜
        mMapView.getMap().setInfoWindowAdapter(this);
        mMapView.getMap().addOnInfoWindowClickListener(this);
        mMapView.getMap().addOnMarkerClickListener(this);
    }

    public void start() {
        // Passes null because this view keeps no saved state, then resumes: create before resume,
        // with stop reversing both.
        mMapView.onCreate(null);
        mMapView.onResume();
    }

    public void stop() {
        // Pause then destroy, the reverse order of start.
        mMapView.onPause();
        mMapView.onDestroy();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();


    }


    /**
     * Builds the marker for entry i, but the marker is added only inside onResourceReady. Markers
     * therefore reach the map in load-completion order, not array order.
     */
    private void addAournd(ReadableMap map, int i, ArrayList<Marker> markers) {
        String latitude = map.getString("latitude");
        String longitude = map.getString("longitude");
        MarkerOptions markerOptions = new MarkerOptions();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.around_item, null);
        ImageView imageView = view.findViewById(R.id.aournd_item_image);
        TextView textView = view.findViewById(R.id.aournd_item_text);
        String headUrl = map.getString("headImgUri");
        String name = map.getString("nickName");
        // Latitude and longitude arrive as strings and are parsed here, for example "22.5" becomes
        // 22.5. A non-numeric string throws NumberFormatException.
        markerOptions.position(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)));
        markerOptions.draggable(false);
        markerOptions.setFlat(true);
        Glide.with(this).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.icon_location_map).error(R.mipmap.icon_location_map).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Data set since this load began has its own list; this marker would be stale.
                if (markers != AroundMapView.this.markers) return;
                imageView.setImageDrawable(resource);
                textView.setText(name);
                Bitmap bitmap = convertViewToBitmap(view);

                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                // The icon is set on the options before addMarker, so the marker is created with
                // the rendered avatar bitmap.
                Marker marker = mMapView.getMap().addMarker(markerOptions);
                marker.showInfoWindow();
                // The title holds the index as text, for example entry 3 gets "3", which the click
                // handlers parse back to find the entry.
                marker.setTitle(i + "");
                // This is the captured list, which the check above has confirmed is still the
                // current one.
                markers.add(marker);
            }


        });
    }

    /**
     * Fills markerOptions' icon asynchronously: the icon is set only when the load completes,
     * after this method has already returned.
     */
    public void getBitmapView(ReadableMap map, MarkerOptions markerOptions) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.around_item, null);
        ImageView imageView = view.findViewById(R.id.aournd_item_image);
        TextView textView = view.findViewById(R.id.aournd_item_text);
        String headUrl = map.getString("headImgUri");
        String name = map.getString("nickName");
        Glide.with(this).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.icon_location_map).error(R.mipmap.icon_location_map).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
                textView.setText(name);
                Bitmap bitmap = convertViewToBitmap(view);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }


        });

    }

    /**
     * Measuring with UNSPECIFIED lets the view take its wrapped content size, and layout fixes
     * that size. Both steps are needed because the inflated view was never attached to a window,
     * so nothing else measured it before the drawing cache is built.
     */
    public Bitmap convertViewToBitmap(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Looks up the marker's entry by its title index and fills a fresh item view. The avatar is
     * loaded straight into the ImageView, so it appears after the view is returned.
     */
    private View getMyView(Marker marker) {
        ReadableMap readableMap = aroundData.getMap(Integer.parseInt(marker.getTitle()));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.around_item, null);
        ImageView imageView = view.findViewById(R.id.aournd_item_image);
        TextView textView = view.findViewById(R.id.aournd_item_text);
        String headUrl = readableMap.getString("headImgUri");
        String name = readableMap.getString("nickName");
        Glide.with(this).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        textView.setText(name);
        return view;
    }

    /**
     * All existing markers are removed first and a new list is begun, so title indexes refer to
     * the new array and loads still running for the old one add nothing. Passing null just clears
     * the map.
     */
    public void setAroundData(ReadableArray readableArray) {
        aroundData = readableArray;
        if (markers != null) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers = new ArrayList<>();
        }
        if (readableArray == null) return;
        int size = readableArray.size();
        // Each index i becomes that marker's title, and the fresh list is passed so that late
        // loads can be checked against it.
        for (int i = 0; i < size; i++) {
            ReadableMap map = readableArray.getMap(i);
            addAournd(map, i, markers);
        }
    }

    @Nullable
    @Override
    public View getInfoWindow(Marker marker) {
        Log.d(TAG, "getInfoWindow: ");
        // Both adapter methods only log and return null, supplying no custom window view.
        return null;
    }

    @Nullable
    @Override
    public View getInfoContents(Marker marker) {
        Log.d(TAG, "getInfoContents: " + marker.getTitle());
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The title is parsed back into an index into aroundData. memberId is read as an int and
        // sent as a string, for example 42 becomes "42".
        ReadableMap readableMap = aroundData.getMap(Integer.parseInt(marker.getTitle()));
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("id", readableMap.getInt("memberId") + "");
        ((ReactContext) getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(getId(), "onUser", writableMap);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Same lookup and "onUser" event as onInfoWindowClick. The cast works because the manager
        // builds this view with a ReactContext.
        ReadableMap readableMap = aroundData.getMap(Integer.parseInt(marker.getTitle()));
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("id", readableMap.getInt("memberId") + "");
        ((ReactContext) getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(getId(), "onUser", writableMap);
        // Returning true marks the click as consumed, so the map skips its default marker-click
        // handling.
        return true;
    }

}
