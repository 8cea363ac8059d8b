/* Stand-in for ShareSDK (sharing to a messaging app): completes when there is something to share. */
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform();
    }
}
