/* Stand-in for React Native, the host program that loads MyRNPackage (its bridge needs a JS engine and native libraries). */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/** An array passed from JavaScript, kept as a plain Java list. */
public class JavaOnlyArray extends ArrayList<Object> implements ReadableArray {

    public JavaOnlyArray(List<?> values) {
        super(values);
    }

    @Override
    public String getString(int index) {
        return (String) get(index);
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) get(index);
    }
}
