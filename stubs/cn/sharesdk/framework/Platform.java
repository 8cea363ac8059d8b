/* Stand-in for ShareSDK (sharing to a messaging app): completes when there is something to share. */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        public String title;
        public String titleUrl;
        public String text;
        public String[] imageArray;
        public String site;
        public String siteUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageArray(String[] imageArray) {
            this.imageArray = imageArray;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }
    }

    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Something to share is a text, a link or an image. */
    public void share(ShareParams params) {
        boolean hasImage = params.imageArray != null && params.imageArray.length > 0;
        // This stub calls the listener at once on the caller's thread and never cancels; the real
        // ShareSDK hands the share to the other app and reports back later.
        if (isEmpty(params.text) && isEmpty(params.titleUrl) && !hasImage) {
            listener.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share"));
        } else {
            listener.onComplete(this, ACTION_SHARE, new HashMap<>());
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
