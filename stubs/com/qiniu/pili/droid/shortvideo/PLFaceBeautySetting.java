/* Stand-in for the Qiniu short-video SDK: a setting kept for the recorder or editor. */
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {
    public final float beautyLevel;
    public final float whiten;
    public final float redden;

    public PLFaceBeautySetting(float beautyLevel, float whiten, float redden) {
        this.beautyLevel = beautyLevel;
        this.whiten = whiten;
        this.redden = redden;
    }
}
