/* Replacement for the Qiniu short-video cloud upload: it stores the file in a folder on this machine. */
package com.qiniu.pili.droid.shortvideo;

public class PLUploadSetting {
}
