/*
 * Registers BRShortVideo under the name "BRShortVideoComponent". It forwards three props to the
 * view's setters, maps three command names to numeric ids handled in receiveCommand, and exports
 * the bubbling onFinishRecorder event that the view emits after a save.
 */
package com.syravel.dounengapp.rnModule.qn;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;

import java.util.HashMap;
import java.util.Map;

/**
 * @Project: DouNengApp
 * @Description: 短视频录制RN Component
 */
public class BRShortVideoManager extends ViewGroupManager<BRShortVideo> {

    private PLShortVideoRecorder mShortVideoRecorder;

    /**
     * Ids 1 to 3 are exported through getCommandsMap and matched in receiveCommand.
     */
    private int STARTRECORD = 1;

    private int STOPRECORD = 2;

    private int DESTROY = 3;

    ReactApplicationContext mCallerContext;

    public BRShortVideoManager(ReactApplicationContext reactContext) {
        this.mCallerContext = reactContext;
    }

    @Override
    public String getName() {
        return "BRShortVideoComponent";
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        Map<String, Integer> map = new HashMap<>();
        map.put("startRecord", STARTRECORD);
        map.put("stopRecord", STOPRECORD);
        map.put("destroy", DESTROY);
        return map;
    }

    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // 与 JS 中回调名称保持一致: onFinishRecorder
        Map<String,Object> map = new HashMap<>();
        // The bubbled registration name is the JS prop that receives the save result.
        map.put("onFinishRecorder",MapBuilder.of("phasedRegistrationNames",MapBuilder.of("bubbled", "onFinishRecorder")));
        return map;
    }

    @Override
    protected BRShortVideo createViewInstance(ThemedReactContext reactContext) {
        // The new view prepares its recorder in its constructor, before any prop is applied.
        return new BRShortVideo(reactContext);
    }

    @ReactProp(name = "isBackCamera")
    public void setCamera(BRShortVideo view, boolean isBackCamera) {
        // Uses the view's setter, so once the view is attached the camera switches at once.
        view.setBackCamera(isBackCamera);
    }

    @ReactProp(name = "isBeaty")
    public void setBeaty(BRShortVideo view, boolean isBeaty) {
        view.setBeaty(isBeaty);
    }

    @ReactProp(name = "maxTime")
    public void setMaxTime(BRShortVideo view, float maxTime) {
        // A float from JS in seconds; the view drops any fraction before converting to
        // milliseconds.
        view.setMaxTime(maxTime);
    }

    @Override
    public void receiveCommand(BRShortVideo root, int commandId, ReadableArray args) {
        // Unknown ids are ignored, and args is not read for any command.
        if(commandId == STARTRECORD){
            root.startRecord();
        }else if (commandId == STOPRECORD){
            root.stopRecord();
        }else if (commandId == DESTROY){
            // Pauses and releases the view's recorder. The view itself stays in the hierarchy.
            root.destroy();
        }
    }
}
