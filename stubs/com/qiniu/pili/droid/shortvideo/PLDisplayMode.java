/* Stand-in for the Qiniu short-video editor (a GL renderer): it keeps the settings and state; saving copies the source. */
package com.qiniu.pili.droid.shortvideo;

public enum PLDisplayMode {
    FIT
}
