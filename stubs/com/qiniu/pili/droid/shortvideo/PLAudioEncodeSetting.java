/* Stand-in for the Qiniu short-video SDK: a setting kept for the recorder or editor. */
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
    public boolean hwCodecEnabled;

    public void setHWCodecEnabled(boolean enabled) {
        hwCodecEnabled = enabled;
    }
}
