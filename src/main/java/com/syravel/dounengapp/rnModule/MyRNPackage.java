/*
 * Registers this app's native pieces with React Native. createNativeModules hands the bridge three
 * modules: common app functions, sharing and an extension. createViewManagers hands it three view
 * managers: short-video recording, video editing and the nearby-users map. Each module and manager
 * receives the application context in its constructor.
 */
package com.syravel.dounengapp.rnModule;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.syravel.dounengapp.extension.MyExtension;
import com.syravel.dounengapp.rnModule.common.APPCommonMoudle;
import com.syravel.dounengapp.rnModule.gaode.AroundMapViewManager;
import com.syravel.dounengapp.rnModule.mob.ShareModule;
import com.syravel.dounengapp.rnModule.qn.BREditVideoManager;
import com.syravel.dounengapp.rnModule.qn.BRShortVideoManager;

import java.util.ArrayList;
import java.util.List;

public class MyRNPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds a new list and new instances, so no module object is shared between two
        // calls.
        List<NativeModule> nativeModules = new ArrayList<>();
        nativeModules.add(new APPCommonMoudle(reactContext));
        nativeModules.add(new ShareModule(reactContext));
        nativeModules.add(new MyExtension(reactContext));
        return nativeModules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> viewManagers = new ArrayList<>();
        viewManagers.add(new BRShortVideoManager(reactContext));
        viewManagers.add(new BREditVideoManager(reactContext));
        viewManagers.add(new AroundMapViewManager(reactContext));
        return viewManagers;
    }

}
