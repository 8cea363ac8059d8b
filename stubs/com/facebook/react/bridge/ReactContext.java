/* Stand-in for React Native, the host program that loads MyRNPackage (its bridge needs a JS engine and native libraries). */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    /** What JavaScript receives from this context's modules and views. */
    public final JavaScriptSide javaScript;

    private Activity currentActivity;

    public ReactContext(Context base) {
        this(base, new JavaScriptSide());
    }

    protected ReactContext(Context base, JavaScriptSide javaScript) {
        super(base);
        this.javaScript = javaScript;
    }

    /** The host calls this when an activity comes to the front. */
    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public <T> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(javaScript);
    }
}
