/*
 * Exposes common native functions to JavaScript under the module name "APPCommonMoudle": opening a
 * test video screen, uploading a local video, a one-shot device location, an in-app payment and
 * quitting the process. Results return by different routes: location through a Promise, payment
 * through a Callback, and upload progress and outcome as "videoUPloadProgress" device events. The
 * module emits those events itself, because it registers as the uploader's own progress and result
 * listener. The location client is created once and kept for later calls, while every upload
 * replaces mShortVideoUploader with a new uploader.
 */
package com.syravel.dounengapp.rnModule.common;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.syravel.dounengapp.TestVideoActivity;
import com.syravel.dounengapp.bean.PayResult;
import com.google.gson.Gson;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class APPCommonMoudle extends ReactContextBaseJavaModule implements PLUploadProgressListener, PLUploadResultListener {

    /**
     * Kept so the listener callbacks can reach the current Activity and the JS event emitter.
     */
    private ReactApplicationContext reactContext;
    private static final String TAG = "APPCommonMoudle";
    /**
     * Created on the first getLocation call and reused afterwards; later calls only replace its
     * listener.
     */
    public AMapLocationClient mLocationClient = null;
    private PLShortVideoUploader mShortVideoUploader;
    public APPCommonMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @ReactMethod
    public void testVideo() {
        // Needs an Activity in the foreground, because both the Intent and startActivity use it.
        Intent intent = new Intent(reactContext.getCurrentActivity(), TestVideoActivity.class);
        reactContext.getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void uploadVideo(String path, String token) {
        // Default upload settings. JS learns of progress and the outcome only through the listener
        // callbacks below, never through a return value.
        PLUploadSetting setting = new PLUploadSetting();
        mShortVideoUploader = new PLShortVideoUploader(reactContext, setting);
        mShortVideoUploader.setUploadProgressListener(this);
        mShortVideoUploader.setUploadResultListener(this);
        //传入视频本地路径和七牛的 Token 来开始上传
        mShortVideoUploader.startUpload(path, token);
    }

    /**
     * Resolves the promise with latitude, longitude, province, city, area and address from a
     * single fix. A fix with a nonzero error code rejects it, and a null location leaves it
     * unsettled.
     */
    @ReactMethod
    public void getLocation(Promise promise) {
        if (mLocationClient == null) {
            try {
                // Both privacy calls run before the client is built. The client constructor
                // declares a checked exception, which is why it sits in this try.
                AMapLocationClient.updatePrivacyShow(getReactApplicationContext(), true, true);
                AMapLocationClient.updatePrivacyAgree(getReactApplicationContext(), true);
                mLocationClient = new AMapLocationClient(getReactApplicationContext());
            } catch (Exception e) {

            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            // One-shot mode: each startLocation delivers a single fix, matching one promise per
            // call.
            option.setOnceLocation(true);
            mLocationClient.setLocationOption(option);
        }
        // A new listener is set on every call so that the callback captures this call's promise.
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putDouble("latitude", aMapLocation.getLatitude());
                        writableMap.putDouble("longitude", aMapLocation.getLongitude());
                        writableMap.putString("province", aMapLocation.getProvince());
                        writableMap.putString("city", aMapLocation.getCity());
                        writableMap.putString("area", aMapLocation.getDistrict());
                        String address = aMapLocation.getAddress();
                        if (address == null) {
                            // When the SDK gives no full address, one is built by joining
                            // province, city, district and street with no separators.
                            address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet();
                        }
                        writableMap.putString("address", address);
                        promise.resolve(writableMap);
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        promise.reject("", "");
                    }
                }
            }
        });

        //启动定位
        mLocationClient.stopLocation();
        // stopLocation first ends any run still in progress, so startLocation begins a fresh
        // one-shot request.
        mLocationClient.startLocation();
    }


    @Override
    public String getName() {
        return TAG;
    }

    /**
     * Turns a JSON object into a JSON array of key/value entries in the object's key iteration
     * order, for example {"a":1} becomes [{"key":"a","value":1}]. Returns null when the input does
     * not parse.
     */
    private String getCRMString(String json) {
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                Object values = jsonObject.get(key);
                Map<String, Object> map = new HashMap<>();
                map.put("key", key);
                map.put("value", values);
                list.add(map);
            }
            Gson gson = new Gson();
            String j = gson.toJson(list);
            Log.d(TAG, "getCRMString: " + j);
            return j;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onUploadProgress(String fileName, double percent) {
        Log.d(TAG, "onUploadProgress: 上传中 " + percent);
        WritableMap writableMap = Arguments.createMap();
        // Code 0 marks an in-progress update; success sends 1 and failure sends -1 on the same
        // event name. JS tells them apart only by this field.
        writableMap.putInt("code", 0);
        writableMap.putDouble("progress", percent);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("videoUPloadProgress", writableMap);
    }


    //上传成功
    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        Log.d(TAG, "onUploadVideoSuccess: 上传成功 ");
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("code", 1);
        try {
            // If the response lacks data.link, the exception is printed and the event still goes
            // out with code 1 and no link.
            JSONObject data = jsonObject.getJSONObject("data");
            writableMap.putString("link", data.getString("link"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("videoUPloadProgress", writableMap);
    }

    //上传失败
    @Override
    public void onUploadVideoFailed(int code, String fileName) {
        Log.d(TAG, "onUploadVideoFailed: 上传失败 ");
        WritableMap writableMap = Arguments.createMap();
        // The failure code and file name are not forwarded; JS sees only -1.
        writableMap.putInt("code", -1);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("videoUPloadProgress", writableMap);
    }

    /**
     * payV2 blocks until the payment flow finishes, so it runs on a new thread. The callback is
     * then invoked from that thread with true or false, once per payment.
     */
    @ReactMethod
    public void alipay(final String orderStr, Callback callback) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(reactContext.getCurrentActivity());
                // The second argument asks the payment SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(orderStr, true);
                PayResult payResult = new PayResult(result);
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    callback.invoke(true);
                } else {
                    callback.invoke(false);
                }
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @ReactMethod
    public void exit(){
        // Ends the whole process at once, without finishing Activities or running lifecycle
        // callbacks.
        System.exit(0);
    }

}
