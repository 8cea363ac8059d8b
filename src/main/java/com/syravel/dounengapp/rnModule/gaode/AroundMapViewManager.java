/*
 * Registers AroundMapView with React Native as "AroundMapViewComponent". It creates the view,
 * forwards the aroundData prop to it, and exports the bubbling "onUser" event the view emits. It
 * also maps the "stop" and "start" commands to the view's map lifecycle methods.
 */
package com.syravel.dounengapp.rnModule.gaode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.HashMap;
import java.util.Map;

public class AroundMapViewManager extends ViewGroupManager<AroundMapView> {
    /**
     * Command ids that JS sends for "stop" and "start". receiveCommand compares against these same
     * fields, so the two values must stay distinct.
     */
    private int STOP = 1;
    private int START = 2;
    private final ReactApplicationContext mCallerContext;

    public AroundMapViewManager(ReactApplicationContext reactContext) {
        mCallerContext = reactContext;
    }

    @Override
    public void onDropViewInstance(@NonNull AroundMapView view) {
        super.onDropViewInstance(view);
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        String eventName = "onUser";
        Map<String, Object> map = new HashMap<>();
        // Maps the event to its bubbled registration name, so the JS onUser prop receives what the
        // view sends through receiveEvent.
        map.put(eventName, MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", eventName)));
        return map;
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        Map<String, Integer> map = new HashMap<>();
        map.put("stop", STOP);
        map.put("start", START);
        return map;
    }

    @NonNull
    @Override
    protected AroundMapView createViewInstance(@NonNull ThemedReactContext reactContext) {
        // The ThemedReactContext becomes the view's context, which lets AroundMapView cast
        // getContext() to ReactContext when emitting events.
        return new AroundMapView(reactContext);
    }

    @ReactProp(name = "aroundData")
    public void setAroundData(@NonNull AroundMapView view, ReadableArray aroundData) {
        view.setAroundData(aroundData);
    }

    @Override
    public void receiveCommand(@NonNull AroundMapView root, int id, @Nullable ReadableArray args) {
        // Ids other than STOP and START are ignored, and args is not read.
        if (id == STOP) {
            root.stop();
        } else if (id == START) {
            root.start();
        }
    }


    @NonNull
    @Override
    public String getName() {
        return "AroundMapViewComponent";
    }
}
