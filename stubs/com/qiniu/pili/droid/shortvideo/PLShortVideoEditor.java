/* Stand-in for the Qiniu short-video editor (a GL renderer): it keeps the settings and state; saving copies the source. */
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PLShortVideoEditor {
    /** The save error when the source file is missing or can't be copied. */
    public static final int ERROR_SOURCE = 1;

    public final GLSurfaceView surface;
    public final PLVideoEditSetting setting;
    public PLDisplayMode displayMode;
    public boolean playbackLoop;
    public boolean playing;
    public String audioMixFile;
    public float videoVolume;
    public float audioMixVolume;
    public long audioMixBeginMs;
    public long audioMixEndMs;
    public boolean audioMixLooping;
    private PLVideoSaveListener saveListener;

    public PLShortVideoEditor(GLSurfaceView surface, PLVideoEditSetting setting) {
        this.surface = surface;
        this.setting = setting;
    }

    public void setDisplayMode(PLDisplayMode mode) {
        displayMode = mode;
    }

    public void setPlaybackLoop(boolean loop) {
        playbackLoop = loop;
    }

    public void startPlayback() {
        playing = true;
    }

    public void stopPlayback() {
        playing = false;
    }

    public void setAudioMixFile(String path) {
        audioMixFile = path;
    }

    public void setAudioMixVolume(float videoVolume, float audioMixVolume) {
        this.videoVolume = videoVolume;
        this.audioMixVolume = audioMixVolume;
    }

    public void setAudioMixFileRange(long beginMs, long endMs) {
        audioMixBeginMs = beginMs;
        audioMixEndMs = endMs;
    }

    /** No decoder here, so the length of the mix file is not known: 0. */
    public long getAudioMixFileDuration() {
        return 0;
    }

    public void setAudioMixLooping(boolean looping) {
        audioMixLooping = looping;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    /** Writes the source video to the destination path. */
    public void save() {
        File dest = new File(setting.destFilepath);
        dest.getParentFile().mkdirs();
        try {
            Files.copy(new File(setting.sourceFilepath).toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            saveListener.onSaveVideoFailed(ERROR_SOURCE);
            return;
        }
        saveListener.onSaveVideoSuccess(setting.destFilepath);
    }
}
