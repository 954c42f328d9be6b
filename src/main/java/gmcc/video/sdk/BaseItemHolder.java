/*
 * Adds one click entry point to SubscribeCallback, which BannerGameAdapter calls with the clicked
 * content.
 */
package gmcc.video.sdk;

/**
 * The name most home-page binders extend: it is SubscribeCallback, plus the click hook that
 * BannerGameAdapter calls.
 */
public class BaseItemHolder extends SubscribeCallback {

    /**
     * Reports the clicked content with this holder's page, card and group context.
     */
    public void onItemClick(BaseContentAttr content) {
        // The content goes to the inherited formatItemKey, so an override that does not call super
        // drops that report.
        formatItemKey(content);
    }
}
