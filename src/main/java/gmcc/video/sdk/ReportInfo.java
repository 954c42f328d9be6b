/*
 * Groups a page id with source, target and content objects, which reportClickWithSource joins into
 * a single event ID.
 */
package gmcc.video.sdk;

public class ReportInfo{
    public String pageId;//页面id
    public BaseAttr source;//用来源哪个位置跳转来的
    public BaseAttr target;//跳转到哪？
    public BaseContentAttr content;//点击的是哪个内容

    public ReportInfo(String pageId, BaseAttr source, BaseAttr target, BaseContentAttr content) {
        this.pageId = pageId;
        this.source = source;
        this.target = target;
        this.content = content;
    }
}
