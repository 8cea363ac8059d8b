/* Stand-in for React Native, the host program that loads MyRNPackage (its bridge needs a JS engine and native libraries). */
package com.facebook.react.bridge;

import java.util.HashMap;

/** A map passed between Java and JavaScript, kept as a plain Java map. */
public class JavaOnlyMap extends HashMap<String, Object> implements WritableMap {

    @Override
    public String getString(String name) {
        return (String) get(name);
    }

    @Override
    public int getInt(String name) {
        return ((Number) get(name)).intValue();
    }

    @Override
    public void putString(String key, String value) {
        put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        put(key, value);
    }
}
