package com.syravel.dounengapp.rnModule;

import android.view.View;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.uimanager.ViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: React Native's part under Robolectric. It loads MyRNPackage, mounts each view and
 * prints what JavaScript would see. Run it with: mvn test -Dtest=MyRNPackageExample
 */
@RunWith(RobolectricTestRunner.class)
public class MyRNPackageExample extends ReactHost {

    @Test
    public void loadPackageAndMountEachView() {
        for (NativeModule module : modules) {
            System.out.println("module " + module.getName());
        }
        int reactTag = 1;
        for (ViewManager<View> manager : managers) {
            View view = attach(create(manager, reactTag++));
            System.out.println("view manager " + manager.getName() + ": mounted " + view.getClass().getSimpleName()
                    + " (attached " + view.isAttachedToWindow() + "), commands " + manager.getCommandsMap().keySet()
                    + ", events " + manager.getExportedCustomBubblingEventTypeConstants().keySet());
        }
    }
}
