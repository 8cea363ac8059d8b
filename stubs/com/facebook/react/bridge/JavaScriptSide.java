/* Stand-in for React Native, the host program that loads MyRNPackage (its bridge needs a JS engine and native libraries). */
package com.facebook.react.bridge;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The JavaScript side of the bridge: keeps every device event and view event sent to it. */
public class JavaScriptSide implements DeviceEventManagerModule.RCTDeviceEventEmitter, RCTEventEmitter {
    /** targetTag is -1 for a device event. */
    public record Event(String name, int targetTag, Object payload) {
    }

    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void emit(String eventName, Object data) {
        events.add(new Event(eventName, -1, data));
    }

    @Override
    public void receiveEvent(int targetTag, String eventName, WritableMap event) {
        events.add(new Event(eventName, targetTag, event));
    }
}
