/* Stand-in for the Qiniu short-video SDK: a setting kept for the recorder or editor. */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

/**
 * Setters only store each encoding choice; the constructor ignores its Context.
 */
public class PLVideoEncodeSetting {
    public enum VIDEO_ENCODING_SIZE_LEVEL {
        VIDEO_ENCODING_SIZE_LEVEL_720P_3
    }

    public VIDEO_ENCODING_SIZE_LEVEL encodingSizeLevel;
    public int encodingBitrate;
    public int encodingFps;
    public boolean hwCodecEnabled;

    public PLVideoEncodeSetting(Context context) {
    }

    public void setEncodingSizeLevel(VIDEO_ENCODING_SIZE_LEVEL level) {
        encodingSizeLevel = level;
    }

    public void setEncodingBitrate(int bitrate) {
        encodingBitrate = bitrate;
    }

    public void setEncodingFps(int fps) {
        encodingFps = fps;
    }

    public void setHWCodecEnabled(boolean enabled) {
        hwCodecEnabled = enabled;
    }
}
