package gmcc.video.sdk;

/**
 * Sticky EventBus event of the video page; the presenter removes it when the page is set up.
 */
public class VideoStickyEvent extends BaseEvent {
}
