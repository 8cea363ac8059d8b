package com.syravel.dounengapp.rnModule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.JavaScriptSide;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * Plays React Native's part: an Activity, a ReactApplicationContext on it, and MyRNPackage's
 * modules and view managers, as the host creates them.
 */
public abstract class ReactHost {
    protected Activity activity;
    protected ReactApplicationContext reactContext;
    protected List<NativeModule> modules;
    protected List<ViewManager> managers;

    @Before
    public void startHost() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        reactContext = new ReactApplicationContext(activity);
        reactContext.onHostResume(activity);
        MyRNPackage reactPackage = new MyRNPackage();
        modules = reactPackage.createNativeModules(reactContext);
        managers = reactPackage.createViewManagers(reactContext);
    }

    protected <T extends NativeModule> T module(String name) {
        return (T) modules.stream().filter(m -> m.getName().equals(name)).findFirst().get();
    }

    protected <V extends View> ViewManager<V> manager(String name) {
        return managers.stream().filter(m -> m.getName().equals(name)).findFirst().get();
    }

    /** Creates the manager's view under a React tag, as the host does before it sets props. */
    protected <V extends View> V create(ViewManager<V> manager, int reactTag) {
        return manager.createView(reactTag, new ThemedReactContext(reactContext, activity));
    }

    /** Mounts the view in the activity, which attaches it to the window. */
    protected <V extends View> V attach(V view) {
        activity.addContentView(view, new ViewGroup.LayoutParams(400, 400));
        return view;
    }

    protected <V extends View> void command(ViewManager<V> manager, V view, String name) {
        manager.receiveCommand(view, manager.getCommandsMap().get(name), null);
    }

    /** The events JavaScript received under this name. */
    protected List<JavaScriptSide.Event> events(String name) {
        return reactContext.javaScript.events.stream().filter(e -> e.name().equals(name)).collect(Collectors.toList());
    }

    /** Runs the main looper, where Glide posts its results, until the condition holds. */
    protected void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
