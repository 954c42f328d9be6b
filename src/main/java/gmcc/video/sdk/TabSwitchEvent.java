/*
 * Mutable data event: all six values are public Strings, index included, so a numeric position
 * must be parsed by the reader.
 */
package gmcc.video.sdk;

/**
 * EventBus event posted when a second-level tab is selected; the constructor takes the values in
 * field order.
 */
public class TabSwitchEvent extends BaseEvent {
    public String menuFlag;
    public String tabName;
    public String desktopId;
    public String channelTag;
    public String tabId;
    public String index;

    /**
     * All arguments share one type, so swapping two of them still compiles. Keep the order
     * menuFlag, tabName, desktopId, channelTag, tabId, index.
     */
    public TabSwitchEvent(String menuFlag, String tabName, String desktopId, String channelTag, String tabId, String index) {
        this.menuFlag = menuFlag;
        this.tabName = tabName;
        this.desktopId = desktopId;
        this.channelTag = channelTag;
        this.tabId = tabId;
        this.index = index;
    }
}
