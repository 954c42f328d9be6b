/*
 * A ReportInfo subtype that adds nothing; the constructor passes page id, source, target and
 * content straight to ReportInfo.
 */
package gmcc.video.sdk;

/**
 * The name the patch checks of Style12/12_1/13Binder give the click report info: a ReportInfo.
 */
public class ItemInfo extends ReportInfo {

    public ItemInfo(String pageId, BaseAttr source, BaseAttr target, BaseContentAttr content) {
        super(pageId, source, target, content);
    }
}
