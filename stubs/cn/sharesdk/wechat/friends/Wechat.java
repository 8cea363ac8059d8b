/* Stand-in for ShareSDK (sharing to a messaging app): completes when there is something to share. */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
