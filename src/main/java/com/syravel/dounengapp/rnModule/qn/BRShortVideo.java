/*
 * A React Native camera-recording view. At construction it builds a full-size GL surface and
 * prepares a short-video recorder: back camera, 4:3 720p preview, 720p hardware encoding at 1
 * Mbit/s and 25 fps, beauty on and a 160 s cap. The camera, beauty and max-time props are always
 * stored, and once initFlag is set on attach they are applied live; config reapplies all three on
 * attach before the recorder resumes. startRecord and stopRecord bracket one section.
 * onRecordStopped concatenates the sections, and the save result reaches JS as an
 * "onFinishRecorder" event.
 */
package com.syravel.dounengapp.rnModule.qn;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.syravel.dounengapp.utils.VideoConfig;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

/**
 * @Project: DouNengApp
 * @Description: 短视频录制
 */
public class BRShortVideo extends LinearLayout implements PLRecordStateListener, PLVideoSaveListener {


    private final String TAG = "BRShortVideo";

    private GLSurfaceView glSurfaceView;

    /**
     * Created and prepared in initView, so it is non-null from construction onward.
     */
    public PLShortVideoRecorder mShortVideoRecorder;

    private PLRecordSetting recordSetting;

    /**
     * Stays false until the first attach. Before that, setters only store values and config
     * applies them.
     */
    private boolean initFlag = false;

    /**
     * Defaults to false, so config switches to the front camera unless the prop arrives before
     * attach.
     */
    public boolean isBackCamera;

    public boolean isBeaty;

    /**
     * Seconds. It defaults to 0, so config sets a 0 ms cap unless the maxTime prop arrives before
     * attach.
     */
    public float maxTime;

    public BRShortVideo(Context context) {
        super(context);
        initView();
    }

    public BRShortVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BRShortVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public BRShortVideo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void initView() {
        glSurfaceView = new GLSurfaceView(getContext());
        this.addView(glSurfaceView);
        LayoutParams layoutParams = (LayoutParams) glSurfaceView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        glSurfaceView.setLayoutParams(layoutParams);
        // 初始化,
        mShortVideoRecorder = new PLShortVideoRecorder();
        mShortVideoRecorder.setRecordStateListener(this);
        //摄像头相关设置
        PLCameraSetting cameraSetting = new PLCameraSetting();
        // This starting camera is overridden on attach by config, which follows isBackCamera.
        cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_4_3);
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);
        //麦克风配置
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        //视频编码配置
        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(getContext());
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3);
        // 1024 * 1000 = 1,024,000 bits per second.
        videoEncodeSetting.setEncodingBitrate(1024 * 1000);
        videoEncodeSetting.setEncodingFps(25);
        videoEncodeSetting.setHWCodecEnabled(true);
        //音频编码配置
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);
        //美颜设置
        PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(1.0f, 0.5f, 0.5f);
        //录制配置
        recordSetting = new PLRecordSetting();
        // 160 * 1000 = 160,000 ms, or 160 s. config replaces this on attach with the maxTime
        // value.
        recordSetting.setMaxRecordDuration(160 * 1000);
        //保存的文件夹地址
        recordSetting.setVideoCacheDir(VideoConfig.VIDEO_STORAGE_DIR);
        //文件名地址
        recordSetting.setVideoFilepath(VideoConfig.RECORD_FILE_PATH);
        // Binds all settings and the surface to the recorder. This must happen before resume in
        // onAttachedToWindow.
        mShortVideoRecorder.prepare(glSurfaceView, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, faceBeautySetting, recordSetting);
    }

    public void setBackCamera(boolean isBackCamera){
        this.isBackCamera = isBackCamera;
        // Before attach only the field changes, and config applies it later.
        if(initFlag){
            if (this.isBackCamera) {
                //switch to back camera
                mShortVideoRecorder.switchCamera(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
            } else {
                //switch to front camera
                mShortVideoRecorder.switchCamera(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
            }
        }
    }

    public void setBeaty(boolean isBeaty){
        this.isBeaty = isBeaty;
        if(initFlag){
            if (this.isBeaty) {
                // Only the first argument differs between the on and off settings; it is 1.0 here
                // and 0.0 below.
                PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(1.0f, 0.5f, 0.5f);
                mShortVideoRecorder.updateFaceBeautySetting(faceBeautySetting);
            } else {
                PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(0.0f, 0.5f, 0.5f);
                mShortVideoRecorder.updateFaceBeautySetting(faceBeautySetting);
            }
        }
    }

    public void setMaxTime(float maxTime){
        this.maxTime = maxTime;
        if(initFlag){
            // The cast binds to maxTime before the multiply, so 2.7 becomes 2 and then 2000 ms.
            recordSetting.setMaxRecordDuration((int) maxTime * 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Values stored before attach are applied first. Only then is initFlag set, so later prop
        // changes go straight to the recorder.
        config();
        initFlag = true;
        //进入会话
        mShortVideoRecorder.resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    //开始录制
    public void startRecord() {
        Log.d(TAG, "startRecord: ");
        // Each start discards earlier sections, so a recording holds only what is captured between
        // one start and the next stop.
        mShortVideoRecorder.deleteAllSections();
        mShortVideoRecorder.beginSection();
    }

    //暂停录制
    public void stopRecord() {
        Log.d(TAG, "stopRecord: ");
        // Ends the current section. Concatenation happens later, in onRecordStopped.
        mShortVideoRecorder.endSection();

    }

    //结束去掉会话
    public void destroy(){
        //去除会话
        mShortVideoRecorder.pause();
        //释放录制
        mShortVideoRecorder.destroy();
    }

    /**
     * Applies camera, beauty and max time from the stored fields, with the same rules as the three
     * setters.
     */
    private void config() {
        //切换摄像头
        if (this.isBackCamera) {
            //switch to back camera
            mShortVideoRecorder.switchCamera(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        } else {
            //switch to front camera
            mShortVideoRecorder.switchCamera(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
        }
        //美颜
        if (this.isBeaty) {
            PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(1.0f, 0.5f, 0.5f);
            mShortVideoRecorder.updateFaceBeautySetting(faceBeautySetting);
        } else {
            PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(0.0f, 0.5f, 0.5f);
            mShortVideoRecorder.updateFaceBeautySetting(faceBeautySetting);
        }
        //录制时长
        recordSetting.setMaxRecordDuration((int) maxTime * 1000);
    }

    @Override
    public void onReady() {
        Log.d(TAG, "onReady: ");
    }

    @Override
    public void onError(int errorCode) {
        Log.d(TAG, "onError: "+errorCode);
    }

    @Override
    public void onDurationTooShort() {
        Log.d(TAG, "onDurationTooShort: ");
    }

    @Override
    public void onRecordStarted() {
        Log.d(TAG, "onRecordStarted: ");
    }

    @Override
    public void onSectionRecording(long l, long l1, int i) {
        Log.d(TAG, "onSectionRecording: ");
    }

    @Override
    public void onRecordStopped() {
        Log.d(TAG, "onRecordStopped: ");
        // Passing this as the save listener sends the concatenated result to onSaveVideoSuccess or
        // onSaveVideoFailed below.
        mShortVideoRecorder.concatSections(this);
    }

    @Override
    public void onSectionIncreased(long l, long l1, int i) {
        Log.d(TAG, "onSectionIncreased: ");
    }

    @Override
    public void onSectionDecreased(long l, long l1, int i) {
        Log.d(TAG, "onSectionDecreased: ");
    }

    @Override
    public void onRecordCompleted() {
        Log.d(TAG, "onRecordCompleted: ");
    }

    @Override
    public void onSaveVideoSuccess(String videoUrl) {
        Log.d(TAG, "onSaveVideoSuccess: " + videoUrl);
        WritableMap event = Arguments.createMap();
        event.putString("videoUrl", videoUrl);
        ReactContext reactContext = (ReactContext) getContext();
        // The event name must match the constant exported by BRShortVideoManager.
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                this.getId(),
                "onFinishRecorder",
                event);
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        Log.d(TAG, "onSaveVideoFailed: ");
        WritableMap event = Arguments.createMap();
        // Failure uses the same event as success, but carries errorCode instead of videoUrl.
        event.putInt("errorCode", errorCode);
        ((ReactContext) getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(getId(), "onFinishRecorder", event);
    }

    @Override
    public void onSaveVideoCanceled() {
        // A cancelled save is only logged; JS gets no event.
        Log.d(TAG, "onSaveVideoCanceled: ");
    }

    @Override
    public void onProgressUpdate(float v) {

    }
}
