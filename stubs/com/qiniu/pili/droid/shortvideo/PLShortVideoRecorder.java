/* Stand-in for the Qiniu short-video recorder (a camera and native codecs): it keeps the settings and state. */
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Records nothing: a section is timed by the uptime clock from beginSection to endSection, and
 * concatSections writes one text line per section length rather than a video. resume, beginSection
 * and endSection call the record state listener, so it must be set first.
 */
public class PLShortVideoRecorder {
    /** The save error when there is no section to join. */
    public static final int ERROR_NO_SECTION = 1;
    public static final int ERROR_IO = 2;

    private PLRecordStateListener recordStateListener;
    public GLSurfaceView surface;
    public PLRecordSetting recordSetting;
    public PLCameraSetting.CAMERA_FACING_ID cameraId;
    public PLFaceBeautySetting faceBeautySetting;
    public boolean resumed;
    public boolean destroyed;
    /** Each ended section's length in ms. */
    public final List<Long> sections = new ArrayList<>();
    /**
     * -1 means no section is open.
     */
    private long sectionStart = -1;

    public void setRecordStateListener(PLRecordStateListener listener) {
        recordStateListener = listener;
    }

    public void prepare(GLSurfaceView surface, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        this.surface = surface;
        this.cameraId = cameraSetting.cameraId;
        this.faceBeautySetting = faceBeautySetting;
        this.recordSetting = recordSetting;
    }

    public void switchCamera(PLCameraSetting.CAMERA_FACING_ID id) {
        cameraId = id;
    }

    public void updateFaceBeautySetting(PLFaceBeautySetting setting) {
        faceBeautySetting = setting;
    }

    public void resume() {
        resumed = true;
        recordStateListener.onReady();
    }

    public void pause() {
        resumed = false;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean beginSection() {
        if (sectionStart >= 0) {
            return false;
        }
        sectionStart = SystemClock.uptimeMillis();
        recordStateListener.onRecordStarted();
        return true;
    }

    public boolean endSection() {
        if (sectionStart < 0) {
            return false;
        }
        long length = SystemClock.uptimeMillis() - sectionStart;
        sectionStart = -1;
        sections.add(length);
        recordStateListener.onSectionIncreased(length, totalDuration(), sections.size());
        recordStateListener.onRecordStopped();
        return true;
    }

    public void deleteAllSections() {
        sections.clear();
    }

    /** Joins the sections into the record setting's video file. */
    public void concatSections(PLVideoSaveListener listener) {
        if (sections.isEmpty()) {
            listener.onSaveVideoFailed(ERROR_NO_SECTION);
            return;
        }
        String path = recordSetting.videoFilepath;
        new File(path).getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(path)) {
            for (Long length : sections) {
                out.write("section " + length + " ms\n");
            }
        } catch (IOException e) {
            listener.onSaveVideoFailed(ERROR_IO);
            return;
        }
        listener.onSaveVideoSuccess(path);
    }

    private long totalDuration() {
        long total = 0;
        for (Long length : sections) {
            total += length;
        }
        return total;
    }
}
