/* Stand-in for the Qiniu short-video editor (a GL renderer): it keeps the settings and state; saving copies the source. */
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    public String sourceFilepath;
    public String destFilepath;
    public boolean keepOriginFile;

    public void setSourceFilepath(String path) {
        sourceFilepath = path;
    }

    public void setDestFilepath(String path) {
        destFilepath = path;
    }

    public void setKeepOriginFile(boolean keep) {
        keepOriginFile = keep;
    }
}
