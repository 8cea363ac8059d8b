package com.syravel.dounengapp.extension;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The app's extension module; JavaScript sees it as "MyExtension".
 */
public class MyExtension extends ReactContextBaseJavaModule {

    public MyExtension(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "MyExtension";
    }
}
