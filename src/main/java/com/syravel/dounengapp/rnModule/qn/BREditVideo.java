/*
 * A React Native view that previews a source video in a full-size GL surface, with optional
 * looping background music, and saves the edited result to a fixed path. Props set viodeUrl and
 * musicUrl. The editor is built from viodeUrl on attach, so the video URL must arrive before the
 * view is attached, and playback stops on detach. compositeVideo starts a save, and success or
 * failure reaches JS as an "onFinishEdit" event tagged with this view's id.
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
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

/**
 * @Project: DouNengApp
 * @Description: 编辑视频
 */
public class BREditVideo extends LinearLayout implements PLVideoSaveListener {

    private static final String TAG = "BREditVideo";

    private GLSurfaceView glSurfaceView;

    private PLShortVideoEditor mShortVideoEditor;

    /**
     * Read only in config, so a change made after attach takes effect only on the next attach.
     */
    public String viodeUrl;

    /**
     * Kept so config can apply a URL that arrived before the editor existed.
     */
    public String musicUrl;


    public BREditVideo(Context context) {
        super(context);
        initViews();
    }

    public BREditVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BREditVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public BREditVideo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        config();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The next attach builds a new editor, so this one's looping playback ends here.
        mShortVideoEditor.stopPlayback();
    }

    //设置音频
    public void setMusicUrl(String musicUrl){
        this.musicUrl = musicUrl;
        // The editor exists only after attach; before that the URL is just stored, and config()
        // applies it.
        if (mShortVideoEditor != null) {
            mShortVideoEditor.setAudioMixFile(musicUrl);
            // [0.0, 1.0]
            mShortVideoEditor.setAudioMixVolume(0.5f, 0.8f);
            // not exceed the audio mix file duration
            mShortVideoEditor.setAudioMixFileRange(0, mShortVideoEditor.getAudioMixFileDuration());
            // Loops the music under the looping video preview.
            mShortVideoEditor.setAudioMixLooping(true);
        }
    }

    /**
     * Works only after attach, because mShortVideoEditor stays null until config runs.
     */
    public void stopEdit() {
        mShortVideoEditor.stopPlayback();
    }

    public void compositeVideo() {
        // The listener is set just before save, so the save result comes back to this view's
        // callbacks.
        mShortVideoEditor.setVideoSaveListener(this);
        mShortVideoEditor.save();
    }

    /**
     * Runs from every constructor, so the GL surface exists before any editor is built on it.
     */
    private void initViews() {
        glSurfaceView = new GLSurfaceView(getContext());
        this.addView(glSurfaceView);
        // addView gave the child LinearLayout.LayoutParams, which is why this cast holds.
        LayoutParams layoutParams = (LayoutParams) glSurfaceView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        glSurfaceView.setLayoutParams(layoutParams);
    }

    /**
     * Builds a fresh editor with new settings on each attach, replacing any earlier one.
     */
    private void config() {
        PLVideoEditSetting setting = new PLVideoEditSetting();
        // source file path
        setting.setSourceFilepath(viodeUrl);
        // save file path
        setting.setDestFilepath(VideoConfig.EDITED_FILE_PATH);
        // Optional
        setting.setKeepOriginFile(true);
        // init editor
        mShortVideoEditor = new PLShortVideoEditor(glSurfaceView,setting);
        // set display mode
        mShortVideoEditor.setDisplayMode(PLDisplayMode.FIT);
        mShortVideoEditor.setPlaybackLoop(true);
        // A music URL set before attach is applied now.
        if (musicUrl != null) {
            // Re-runs the music setup now that the editor exists.
            setMusicUrl(musicUrl);
        }
        // Playback starts only after display mode, looping and music are set.
        mShortVideoEditor.startPlayback();
    }




    @Override
    public void onSaveVideoSuccess(String videoUrl) {
        Log.d(TAG, "onSaveVideoSuccess: "+videoUrl);

        WritableMap event = Arguments.createMap();
        event.putString("videoUrl", videoUrl);
        // The cast depends on the view being created with a ReactContext; the manager passes a
        // ThemedReactContext.
        ReactContext reactContext = (ReactContext) getContext();
        // The event name must match the bubbling constant exported by BREditVideoManager, or JS
        // never receives it.
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                this.getId(),
                "onFinishEdit",
                event);
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        // The same event as success, with the error code in place of videoUrl, so JS stops waiting.
        WritableMap event = Arguments.createMap();
        event.putInt("errorCode", errorCode);
        ((ReactContext) getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(getId(), "onFinishEdit", event);
    }

    /**
     * A cancelled save sends no event to JS.
     */
    @Override
    public void onSaveVideoCanceled() {

    }

    @Override
    public void onProgressUpdate(float v) {

    }
}
