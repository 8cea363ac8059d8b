/* Replacement for the Qiniu short-video cloud upload: it stores the file in a folder on this machine. */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uploads nothing: startUpload copies the file into the app's upload-store folder in 64 KiB
 * chunks, reporting the fraction done after each, and answers with JSON whose data.link is the
 * copy's file URI. Any non-empty token passes; the setting is ignored.
 */
public class PLShortVideoUploader {
    public static final int ERROR_NO_TOKEN = 401;
    public static final int ERROR_NO_FILE = 404;
    public static final int ERROR_IO = 500;
    private static final int CHUNK = 64 * 1024;

    /** The local store that stands for the cloud bucket. */
    private final File store;
    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
        store = new File(context.getFilesDir(), "upload-store");
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        resultListener = listener;
    }

    /** Copies the file into the store chunk by chunk, reporting the fraction done after each. */
    public void startUpload(String filePath, String token) {
        File file = new File(filePath);
        if (token == null || token.isEmpty()) {
            resultListener.onUploadVideoFailed(ERROR_NO_TOKEN, filePath);
            return;
        }
        if (!file.isFile()) {
            resultListener.onUploadVideoFailed(ERROR_NO_FILE, filePath);
            return;
        }
        store.mkdirs();
        File copy = new File(store, file.getName());
        long length = file.length();
        long done = 0;
        byte[] buffer = new byte[CHUNK];
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(copy)) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
                progressListener.onUploadProgress(filePath, (double) done / length);
            }
            if (length == 0) {
                progressListener.onUploadProgress(filePath, 1.0);
            }
            JSONObject data = new JSONObject().put("link", Uri.fromFile(copy).toString());
            resultListener.onUploadVideoSuccess(new JSONObject().put("data", data));
        } catch (IOException | JSONException e) {
            resultListener.onUploadVideoFailed(ERROR_IO, filePath);
        }
    }
}
