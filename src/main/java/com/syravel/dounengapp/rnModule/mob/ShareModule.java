/*
 * Exposes a React Native native module whose share method turns JS arguments into share parameters
 * and sends them through the share SDK's WeChat platform. The JS callback gets 200 when sharing
 * completes and 0 on error or cancel.
 */
package com.syravel.dounengapp.rnModule.mob;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;

import java.util.HashMap;

public class ShareModule extends ReactContextBaseJavaModule {

    private final ReactApplicationContext reactContext;

    public ShareModule(ReactApplicationContext reactContext){
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // JS looks up the module under this name.
        return "MobShareModule";
    }

    @ReactMethod
    public void share(int scene,String title, String content, String url, ReadableArray array, final Callback callback) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // Copies the JS array into a String[]. An empty array gives an empty image array.
        int size = array.size();
        String[] imageUrl = new String[size];
        for (int i = 0; i < size; i++) {
            imageUrl[i] = array.getString(i);
        }

        sp.setTitle(title);  //分享标题
        sp.setTitleUrl(url);
        sp.setText(content);   //分享文本
        sp.setImageArray(imageUrl);
        // The site fields reuse the same title and url passed for the title and link.
        sp.setSite(title);
        sp.setSiteUrl(url);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Each share call installs a new listener bound to that call's callback.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Error and cancel both report 0, so JS cannot tell them apart.
                callback.invoke(0);
            }
            @Override
            public void onComplete(Platform platform, int i, HashMap hashMap) {
                callback.invoke(200);
            }
            @Override
            public void onCancel(Platform platform, int i) {
                callback.invoke(0);
            }
        });
        wechat.share(sp);
    }
}
