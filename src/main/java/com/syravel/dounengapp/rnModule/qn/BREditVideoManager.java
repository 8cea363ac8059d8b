/*
 * Registers BREditVideo under the name "BREditVideoComponent". It maps the viodeUrl and musicUrl
 * props onto the view, exposes two commands by numeric id and declares the bubbling onFinishEdit
 * event that the view emits after a save.
 */
package com.syravel.dounengapp.rnModule.qn;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频编辑
 */
public class BREditVideoManager extends ViewGroupManager<BREditVideo> {
    /**
     * JS sends these numbers through getCommandsMap, and receiveCommand compares against the same
     * fields, so the two must stay in step.
     */
    private int STOPEDIT = 1;
    private int COMPOSITEVIDEO = 2;

    ReactApplicationContext mCallerContext;

    public BREditVideoManager(ReactApplicationContext reactContext) {
        this.mCallerContext = reactContext;
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        Map<String, Integer> map =  new HashMap<>();
        map.put("stopEdit",STOPEDIT);
        map.put("compositeVideo",COMPOSITEVIDEO);
        return map;
    }

    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // 与 JS 中回调名称保持一致: onFinishEdit
        Map<String,Object> map = new HashMap<>();
        // The nested phasedRegistrationNames.bubbled entry names the JS prop that receives the
        // event.
        map.put("onFinishEdit",MapBuilder.of("phasedRegistrationNames",MapBuilder.of("bubbled", "onFinishEdit")));
        return map;
    }

    @Override
    protected BREditVideo createViewInstance(ThemedReactContext reactContext) {
        return new BREditVideo(reactContext);
    }

    @ReactProp(name = "viodeUrl")
    public void setVideoUrl(BREditVideo view,String viodeUrl) {
        // Only stores the value; the view reads it when it is next attached.
        view.viodeUrl = viodeUrl;
    }

    @ReactProp(name = "musicUrl")
    public void setMusicUrl(BREditVideo view,String musicUrl) {
        // Goes through the view's setter so an existing editor picks up the music at once.
        view.setMusicUrl(musicUrl);
    }

    @Override
    public void receiveCommand(BREditVideo root, int commandId, ReadableArray args) {
        // Unknown ids are ignored, and args is not read for either command.
        if(commandId == STOPEDIT){
            root.stopEdit();
        }else if (commandId == COMPOSITEVIDEO){
            root.compositeVideo();
        }
    }

    @Override
    public String getName() {
        return "BREditVideoComponent";
    }
}
