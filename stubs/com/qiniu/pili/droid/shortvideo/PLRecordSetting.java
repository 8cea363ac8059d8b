/* Stand-in for the Qiniu short-video SDK: a setting kept for the recorder or editor. */
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    /** Milliseconds. */
    public long maxRecordDuration;
    public String videoCacheDir;
    public String videoFilepath;

    public void setMaxRecordDuration(long duration) {
        maxRecordDuration = duration;
    }

    public void setVideoCacheDir(String dir) {
        videoCacheDir = dir;
    }

    public void setVideoFilepath(String path) {
        videoFilepath = path;
    }
}
