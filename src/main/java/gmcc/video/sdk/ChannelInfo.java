/*
 * Mutable data holder for one channel: an int id and priority, a name and description, and a
 * nested detail object carrying a single text; it has only getters and setters, with no validation
 * and no defaults beyond Java's null and zero.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

public class ChannelInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String description;
    private ChannelDetail detail;
    private int id;
    private String name;
    private int priority;

    /**
     * Nested holder whose only content is a text string; a channel exposes it through getDetail,
     * and setDetail replaces it as a whole.
     */
    public static class ChannelDetail {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String text;

        public String getText() {
            return this.text;
        }

        public void setText(String str) {
            this.text = str;
        }
    }

    public int getId() {
        return this.id;
    }

    public void setId(int i) {
        this.id = i;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String str) {
        this.name = str;
    }

    public ChannelDetail getDetail() {
        return this.detail;
    }

    public void setDetail(ChannelDetail channelDetail) {
        this.detail = channelDetail;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int i) {
        this.priority = i;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String str) {
        this.description = str;
    }
}
