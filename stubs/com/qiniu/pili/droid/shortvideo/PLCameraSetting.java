/* Stand-in for the Qiniu short-video SDK: a setting kept for the recorder or editor. */
package com.qiniu.pili.droid.shortvideo;

/**
 * Keeps each camera choice in a public field; the setters only assign it.
 */
public class PLCameraSetting {
    public enum CAMERA_FACING_ID {
        CAMERA_FACING_BACK, CAMERA_FACING_FRONT
    }

    public enum CAMERA_PREVIEW_SIZE_RATIO {
        RATIO_4_3
    }

    public enum CAMERA_PREVIEW_SIZE_LEVEL {
        PREVIEW_SIZE_LEVEL_720P
    }

    public CAMERA_FACING_ID cameraId;
    public CAMERA_PREVIEW_SIZE_RATIO previewSizeRatio;
    public CAMERA_PREVIEW_SIZE_LEVEL previewSizeLevel;

    public void setCameraId(CAMERA_FACING_ID id) {
        cameraId = id;
    }

    public void setCameraPreviewSizeRatio(CAMERA_PREVIEW_SIZE_RATIO ratio) {
        previewSizeRatio = ratio;
    }

    public void setCameraPreviewSizeLevel(CAMERA_PREVIEW_SIZE_LEVEL level) {
        previewSizeLevel = level;
    }
}
