package com.syravel.dounengapp.utils;

import android.os.Environment;

/**
 * Where the recorder and the editor keep their video files, under the device's external storage.
 */
public class VideoConfig {
    public static final String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/DouNengApp/";
    public static final String RECORD_FILE_PATH = VIDEO_STORAGE_DIR + "record.mp4";
    public static final String EDITED_FILE_PATH = VIDEO_STORAGE_DIR + "edited.mp4";
}
