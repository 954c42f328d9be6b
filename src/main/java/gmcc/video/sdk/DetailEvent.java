/*
 * Data holder for an error code, an error message, a retry count and one nested DetailItem of six
 * text fields, reachable both through its accessors and through the public fields.
 * PlaybackEventPoster posts it either at once through postDetail or through the buffer kept by
 * post(DetailEvent).
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

public class DetailEvent extends BaseEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Inner class, not static: each DetailItem needs an enclosing DetailEvent, is created as
     * event.new DetailItem(), and holds a reference to that event.
     */
    public  class DetailItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String title;
        private String subtitle;
        private String cover;
        private String url;
        private String time;
        private String summary;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time)  {
            this.time = time;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }

    /**
     * Public and also behind accessors; errorCode starts at 0 and the other two at null until set.
     */
    public int errorCode;
    public String errorMessage;
    public DetailItem detail;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public DetailItem getDetail() {
        return detail;
    }

    public void setDetail(DetailItem detail) {
        this.detail = detail;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Declared after its accessors, which Java allows; starts at 0 like errorCode.
     */
    public int retryCount;
}
