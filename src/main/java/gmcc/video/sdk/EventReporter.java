/*
 * Static helpers that build an event ID, record one click, exposure, pull-down or playback event
 * through OplogReporter, and return that ID to the caller. Each method fixes the event type and
 * maps its arguments into positional slots of recordEvent or recordEventFull, so the same caller
 * value can land in different slots depending on the method. Several methods fill null fields with
 * "-1" or the page id, and they write these defaults into the object they were given. Every method
 * that takes a content object or a ReportInfo records nothing when that object is null.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

public class EventReporter {

    /**
     * 事件点击上报
     *
     * @param eventTypes 所在页面 eg:视频播放器
     * @param eventAreas 点击事件 eg:分享
     * @param eventShow  暂时性数值 eg:2
     */
    public static String reportClick(String eventTypes, String eventAreas, String eventShow) {
        // For example, "视频播放器" and "分享" give "视频播放器_分享". Because that ID contains "分享",
        // OplogReporter uploads it at once instead of waiting for the buffer.
        String pageId = eventTypes + "_" + eventAreas;

        // TextUtils.isEmpty treats both null and "" as empty, so either one becomes "-1".
        if (TextUtils.isEmpty(eventShow)) {
            eventShow = "-1";
        }
        // The caller's eventShow fills the third and seventh slots, and eventAreas fills the fifth
        // slot.
        OplogReporter.recordEvent(pageId, "click", eventShow, "-1", eventAreas, null, eventShow, null, null, null);

        return pageId;
    }

    /**
     * 事件曝光
     */
    public static String reportExposure(String eventTypes, String eventAreas, String eventShow, long duration) {
        String pageId = eventTypes + "_" + eventAreas;

        // Unlike reportClick, eventShow gets no "-1" default here. The duration is turned into a
        // decimal string in the last extras slot.
        OplogReporter.recordEventFull(pageId, "exposure", eventShow, "-1", eventAreas, null, eventShow,
                null, null, null, null, null, null, String.valueOf(duration));
        return pageId;
    }

    /**
     * 事件曝光
     */
    public static String reportExposureAt(String eventTypes, long duration, String view) {
        // The event ID is eventTypes as given, with nothing appended.
        String pageId = eventTypes;

        OplogReporter.recordEventFull(pageId, "exposure", "-1", "-1", null, null, null,
                null, view, null, null, null, null, String.valueOf(duration));
        return pageId;
    }

    /**
     * 事件点击上报 点击ReportInfo
     */
    public static String reportClickInfo(ReportInfo reportInfo) {
        // Records the event under the ID that reportClickWithSource builds, with no area value.
        return reportClickWithSource(reportInfo, null);
    }

    /**
     * 事件点击上报 点击ReportInfo 简单点击
     * eg : EventReporter.reportClickSimple("一键大礼包", mInfo, "拆");
     *
     * @param pageId   页面ID 区分EventID
     * @param mInfo    点击埋点信息
     * @param areaName 透传的数据 eg:拆
     */
    public static String reportClickSimple(String pageId, BaseContentAttr mInfo, String areaName) {
        // With no content, nothing is recorded and the page id comes back unchanged.
        if (mInfo == null) return pageId;
        // These defaults are written into mInfo itself, so a later report that reuses the same
        // object sees "-1".
        if (mInfo.fundType == null) mInfo.fundType = "-1";
        if (mInfo.id == null) mInfo.id = "-1";
        OplogReporter.recordEvent(pageId, "click", mInfo.id
                , mInfo.fundType, mInfo.name, null, null, null, areaName, mInfo.url);

        return pageId;
    }

    /**
     * A click with only a page id: the same as reportClick(String).
     */
    public static String reportClickSimple(String pageId) {
        return reportClick(pageId);
    }

    /**
     * 事件点击上报 点击ReportInfo 简单点击
     * eg : EventReporter.reportContentClickDefault("一键大礼包", info, "拆");
     *
     * @param pageId 页面ID 区分EventID
     * @param info   点击埋点信息
     * @param area   透传的数据 eg:拆
     * @param value  数值
     */
    public static String reportContentClickDefault(String pageId, BaseContentAttr info, String area, String value) {
        if (info == null) return pageId;
        if (info.fundType == null) info.fundType = "-1";
        // Missing name and id fall back to the page id, not to "-1".
        if (info.name == null) info.name = pageId;
        if (info.id == null) info.id = pageId;
        // The value goes in the seventh slot and the area in the ninth.
        OplogReporter.recordEvent(pageId, "click", info.id
                , info.fundType, info.name, null, value, null, area, info.url);

        return pageId;
    }

    /**
     * 事件点击上报 点击ReportInfo 简单点击
     * eg : EventReporter.reportClickSimple("一键大礼包", mInfo, "拆");
     *
     * @param pageId   页面ID 区分EventID
     * @param mInfo    点击埋点信息
     * @param areaName 透传的数据 eg:拆
     * @param value    数值
     */
    public static String reportContentClickExtra(String pageId, BaseContentAttr mInfo, String areaName, String value) {
        if (mInfo == null) return pageId;
        // No defaults are applied here, and the area and value take the opposite slots from
        // reportContentClickDefault.
        OplogReporter.recordEvent(pageId, "click", mInfo.id
                , mInfo.fundType, mInfo.name, null, areaName, null, value, mInfo.url);

        return pageId;
    }

    /**
     * eg : EventReporter.reportContentClickFull("一键大礼包", info, "拆","数值","时长");
     *
     * @param pageId    页面ID 区分EventID
     * @param mInfo     点击埋点信息
     * @param areaName  透传的数据 eg:拆
     * @param value     数值
     * @param playCount 次数
     */
    public static String reportContentClickFull(String pageId, BaseContentAttr mInfo, String areaName, String value, String playCount) {
        if (mInfo == null) return pageId;
        if (mInfo.fundType == null) mInfo.fundType = "-1";
        // playCount goes in the eventName slot, areaName in extras1, the url in extras2 and value
        // in extras5.
        OplogReporter.recordEventFull(pageId, "click", mInfo.id
                , mInfo.fundType, mInfo.name, null, playCount, null, areaName, mInfo.url, null, null, value, null);

        return pageId;
    }

    /**
     * 事件点击上报 点击ReportInfo 全尺寸点击
     *
     * @param reportInfo 点击埋点信息
     * @param areaName   透传的数据 eg:拆
     */
    public static String reportClickWithSource(ReportInfo reportInfo, String areaName) {
        // A null reportInfo records nothing and returns "". A non-null one must have non-null
        // source and target, because both are dereferenced below.
        if (reportInfo == null) return "";
        String pageId = reportInfo.pageId + "_" + reportInfo.source.name + "_";

        // The trim check also rejects names made only of spaces; in that case the target position
        // is used instead.
        if (!TextUtils.isEmpty(reportInfo.target.name) && reportInfo.target.name.trim().length() != 0) {
            pageId += reportInfo.target.name;
        } else {
            pageId += reportInfo.target.position;
        }
        // Without content, the ID is returned but no event is recorded.
        if (reportInfo.content == null) {
            return pageId;
        }
        // Example: page "首页", source "推荐", a blank target name with position "3", and content with
        // a null position and name "电影" give "首页_推荐_3_电影".
        if (reportInfo.content.position != null) pageId += "_" + reportInfo.content.position;
        else if (reportInfo.content.name != null)
            pageId += "_" + reportInfo.content.name;
        else pageId += "_-1";
        // The fundType default applies to this call only, but the id default below is written back
        // into the content object.
        String fundType = reportInfo.content.fundType;

        if (fundType == null) fundType = "-1";
        if (reportInfo.content.id == null) reportInfo.content.id = "-1";

        // The source id and target id travel in the seventh and eighth slots.
        OplogReporter.recordEvent(pageId, "click", reportInfo.content.id
                , fundType, reportInfo.content.name, null, reportInfo.source.id, reportInfo.target.id, areaName, reportInfo.content.url);

        return pageId;
    }

    /**
     * 事件上报
     *
     * @param reportId 上报内容
     */
    public static String reportClick(String reportId) {
        // Every slot except the ID and type is "-1" or null.
        OplogReporter.recordEvent(reportId, "click", "-1", "-1", null, null, null, null, null, null);
        return reportId;
    }

    public static String reportPullDown(String reportId) {
        OplogReporter.recordEvent(reportId, "pull-down", "-1", "-1", null, null, null, null, null, null);
        return reportId;
    }

    public static String reportClickWithTag(String needReportId, String tag) {
        // The tag goes in the ninth slot.
        OplogReporter.recordEvent(needReportId, "click", "-1", "-1", null, null, null, null, tag, null);
        return needReportId;
    }

    /**
     * 播放详情页曝光
     */
    public static String reportPlayTime(String eventId, long duration, BaseContentAttr content, String ids) {
        // The ID is built before the null check, so it is returned even when content is null. The
        // event type recorded is "exposure".
        String pageId = eventId + "_播放详情页";
        if (content == null) return pageId;
        OplogReporter.recordEventFull(pageId, "exposure", content.id, content.fundType, content.name,
                null, ids, null, null, null, null, null, null, String.valueOf(duration));
        return pageId;
    }

    /**
     * 播放时长上报
     */
    public static String reportPlayCount(String eventId, long duration, BaseContentAttr content, String ids) {
        String pageId = eventId;
        if (content == null) return pageId;
        // This three-content overload records type "playtime" with the duration string in the last
        // slot.
        OplogReporter.recordEventFull(pageId, "playtime", content.id, content.fundType, content.name,
                null, ids, null, null, null, null, null, null, String.valueOf(duration));
        return pageId;
    }

    /**
     * 播放次数上报
     */
    public static String reportPlayDetailExposure(String eventId, BaseContentAttr content, String index) {
        String pageId = eventId;
        if (content == null) return pageId;
        // Records type "playcount" with index in the ninth slot.
        OplogReporter.recordEvent(pageId, "playcount", content.id, content.fundType, content.name,
                null, null, null, index, null);
        return pageId;
    }

    /**
     * Play count with (eventId, content, index): reportPlayDetailExposure records the "playcount" event.
     */
    public static String reportPlayCount(String eventId, BaseContentAttr content, String index) {
        return reportPlayDetailExposure(eventId, content, index);
    }

    /**
     * 最后播放时间上报
     */
    public static String reportPlayLastTime(String eventId, long duration, BaseContentAttr content, String playTime, String index) {
        String pageId = eventId;
        if (content == null) return pageId;
        // Records type "playlasttime": playTime goes in the seventh slot, index in the ninth and
        // the duration in the last.
        OplogReporter.recordEventFull(pageId, "playlasttime", content.id, content.fundType, content.name,
                null, playTime, null, index, null, null, null, null, String.valueOf(duration));
        return pageId;
    }

    /**
     * 完整播放结束
     */
    public static String reportFullPlayTime(String eventId, String duration, BaseContentAttr content, String playTime, String index) {
        String pageId = eventId;
        if (content == null) return pageId;
        // Here the duration is already a string and is passed through unchanged.
        OplogReporter.recordEventFull(pageId, "fulltime", content.id, content.fundType, content.name,
                null, playTime, null, index, null, null, null, null, duration);
        return pageId;
    }

    /**
     * 事件点击上报 点击ReportInfo 简单点击
     * @param needReportId 上报id
     * @param mInfo        点击埋点信息
     * @param eventShow    第一轮
     * @param eventAreas   第二轮
     * @param target 第三轮
     */
    public static String reportContentClick(String needReportId, BaseContentAttr mInfo, String eventShow , String eventAreas, String target, String em4) {
        if (mInfo == null) return needReportId;
        // eventShow goes in the seventh slot, eventAreas in the ninth and target in extras5.
        OplogReporter.recordEventFull(needReportId, "click", mInfo.id
                , mInfo.fundType, mInfo.name, null, eventShow, null, eventAreas, null, null, null, target, null);

        return needReportId;
    }

    /**
     * A click with only the first value (eventShow); the other values are left empty.
     */
    public static String reportContentClick(String needReportId, BaseContentAttr mInfo, String eventShow) {
        return reportContentClick(needReportId, mInfo, eventShow, null, null, null);
    }

}
