package gmcc.g5.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evledex.webview.activity.WebViewActivity;

import gmcc.g5.farscreen.FarScreenGuideActivity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.helper.G5SchemeHelper;
import gmcc.g5.search.MovieFilterActivity;
import gmcc.g5.ui.CalendarDetailListActivity;
import gmcc.g5.ui.MoreContentActivity;
import gmcc.g5.ui.MoreContentPHMActivity;
import gmcc.g5.ui.RankingDetailListActivity;
import gmcc.g5.ui.VideoPlayerActivity2;
import gmcc.home.phm.bean.UnifyConverEntity;
import gmcc.usercenter.PayListActivity;
import gmcc.video.sdk.BaseContentAttr;
import gmcc.video.sdk.ContextEvent;
import gmcc.video.sdk.EmptyUtils;
import gmcc.video.sdk.H5UrlConfig;
import gmcc.video.sdk.HomeFragment2;
import gmcc.video.sdk.LoginDialogHelper;
import gmcc.video.sdk.SessionConfig;
import gmcc.video.sdk.SessionEvent;
import gmcc.video.sdk.SimplePhmFragment;
import gmcc.video.sdk.StringHolder;
import gmcc.video.sdk.ToastUtils2;
import gmcc.video.sdk.Logger3;
import gmcc.video.sdk.G5SDK;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lazily created singleton reached through getInstance; jumpByCategory also calls getInstance
 * internally, which returns this same object, so its element list is the one shared by all
 * callers.
 */
public class ElementManager {
    /**
     * Marked volatile so that the double-checked locking in getInstance never hands another thread
     * a reference to a partly constructed object.
     */
    private static volatile ElementManager instance = null;
    /**
     * Set only by setElementList and read only by jumpByCategory codes 6 and 7; it stays null
     * until set, and each later set replaces it for every caller because the manager is shared.
     */
    private ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elementList;
    /**
     * Static time in milliseconds of the last accepted jumpByElement call; it starts at 0, so the
     * very first tap always passes the one-second throttle check.
     */
    private static long lastJumpTime = 0L;

    /**
     * These action names are compile-time constants (final fields with literal values), which is
     * what lets launchByActionUrl use them as case labels and isLoginRequired list them; making
     * one non-final or computed would stop that switch from compiling.
     */
    private final String ACTION_MORE_CONTENT = "more_content_activity";
    private final String ACTION_MORE_CONTENT_PHM = "more_content_phm_activity";
    private final String ACTION_RINGTONE_CONTENT = "ringtone_content_activity";
    private final String ACTION_MORE_RINGTONE = "more_ringtone_content_activity";
    private final String ACTION_MORE_RINGTONE_PHM = "phm_more_ringtone_content_activity";
    private final String ACTION_USER_SIGN_IN = "user_sign_in_activity";
    private final String ACTION_RINGTONE_PLAY = "ringtone_play_content_activity";
    private final String ACTION_SINGLE_BRUSH_PLAY = "single_brush_content_activity";
    private final String ACTION_USER_INFO_EDIT = "user_info_edit_activity";
    private final String ACTION_YOUKU_CONTENT = "youku_content_activity";
    private final String ACTION_GAME_HISTORY = "game_history_activity";
    private final String ACTION_RINGTONE_PROJECTION = "ringtone_project_activity";
    private final String ACTION_PLAY_HISTORY = "play_history_activity";
    private final String ACTION_MOVIE_FILTER = "movie_filter_activity";
    private final String ACTION_WELFARE_RECORD = "welfare_record_activity";
    private final String ACTION_USER_VIP_CENTER = "user_vip_center_activity";
    private final String ACTION_USER_LOGIN = "user_login_activity";
    private final String ACTION_LARK_SONG_SDK = "user_lark_song_sdk";
    private final String ACTION_CITY_AR_SHOW = "city_ar_show";

    private ElementManager(){

    }
    /**
     * Double-checked locking: the unsynchronized null check keeps later calls lock-free, and the
     * second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static ElementManager getInstance(){
        if(instance==null){
            synchronized (ElementManager.class){
                if(instance==null){
                    instance = new ElementManager();
                }
            }
        }
        return instance;
    }

    /**
     * 云游戏，当前仅提示不支持
     * @param context
     * @param ContentID
     */
    public void openCloudGame(Context context, String ContentID){
        // The content ID is not read; type 7 jumps in jumpByElement and jumpByEntityWithFlag show
        // the same message directly without calling this method.
        ToastUtils2.INSTANCE.showToastSafely("不支持打开云游戏");
    }

    /**
     * Thin pass-through to the more-content screen; jumpByCategory code 1 reaches it with the
     * label as channel ID and fromPage as the exposure report ID.
     */
    public void openMoreContent(Context context, String channelID, String actionUrl, String contentId,String FullPageExposureReportID) {
        MoreContentActivity.start(context, channelID, actionUrl, contentId,FullPageExposureReportID);
    }

    public void openMoreContentDetail(Context context, String channelID, String actionUrl, String contentId, String title,String FullPageExposureReportID) {
        MoreContentActivity.start(context, channelID, actionUrl, contentId, title,FullPageExposureReportID);
    }

    /**
     * Reached from jumpByCategory code 6 with the stored element list, its action URL as the title
     * and its content ID as the report ID.
     */
    public void openCalendarDetail(Context context,  ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elementsList, String title,String FullPageExposureReportID){
        CalendarDetailListActivity.start(context,elementsList,title,FullPageExposureReportID);
    }

    /**
     * Reached from jumpByCategory code 7 with the label as action URL, the stored element list,
     * and the action URL as title.
     */
    public void openRankingDetail(Context context, String actionUrl, ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elementsList, String title){
        RankingDetailListActivity.start(context,actionUrl,elementsList,title);
    }

    /**
     * jumpByCategory code 3 passes the label as channel ID and the content ID as the title
     * argument.
     */
    public void openMoreContentPhm(Context context, String channelId, String actionUrl, String title) {
        MoreContentPHMActivity.start(context, channelId, actionUrl, title);
    }

    /**
     * 更多彩铃，当前仅提示不支持
     * @param context
     * @param channelID
     * @param actionUrl
     * @param contentId
     */
    public void openMoreRingtone(Context context, String channelID, String actionUrl, String contentId) {
        // Parameters are ignored; launchByActionUrl reaches this for the PHM more-ringtone action,
        // passing the item name and fromPage in the actionUrl and contentId slots.
        ToastUtils2.INSTANCE.showToastSafely("不支持打开更多彩铃页面");
    }

    /**
     * 视频彩铃，当前仅提示不支持
     *
     * @param context
     * @param channelID
     * @param actionUrl
     * @param contentId
     */
    public void openVideoRingtone(Context context, String channelID, String actionUrl, String contentId) {
        // Reached from jumpByCategory code 5 and from the more-ringtone action in
        // launchByActionUrl; none of the arguments are read.
        ToastUtils2.INSTANCE.showToastSafely("不支持视频彩铃跳转");
    }

    /**
     * 导航页跳转，当前仅提示不支持
     */
    public void jumpToNavPage(StringHolder holder) {
        // The holder wraps a channel ID from type 14 jumps or a label from jumpByCategory code 2;
        // it is not read here.
        ToastUtils2.INSTANCE.showToastSafely("不支持跳转到其他导航页面");
    }

    /**
     * 一级页面跳转，当前仅提示不支持
     *
     * @param sessionEvent
     */
    private void jumpToFirstLevelPage(SessionEvent sessionEvent) {
        // The session event built by the type 13 branches in both jump switches is not read; only
        // the toast is shown.
        ToastUtils2.INSTANCE.showToastSafely("不支持跳转到其他一级页面");
    }

    /**
     * 显示开发中提示
     */
    private void showComingSoon(Context context, ContextEvent contextEvent) {
        // Used by launchByActionUrl when a guest picks an action from the isLoginRequired list;
        // the context and event are not read.
        ToastUtils2.INSTANCE.showToastSafely("开发中，敬请期待");
    }

    /**
     * Element 内容统一跳转入口
     *
     * @param fragment
     * @param eleBean
     */
    public void jumpByElement(Fragment fragment, PHMEntity.NavsBean.PageListBean.ElementsBean eleBean, String fromPage, String fromPagerModule) {
        //点击事件过快过滤
        if (System.currentTimeMillis()-lastJumpTime < TimeUnit.SECONDS.toMillis(1)) return;
        // Only taps from a fragment whose parent is HomeFragment2, or from a SimplePhmFragment,
        // consult the global intercept listener. A true result from intercept() drops the tap
        // before the throttle time is updated, so an intercepted tap does not hold back the next
        // one.
        if (((fragment.getParentFragment() instanceof HomeFragment2)
                || (fragment instanceof SimplePhmFragment))
                // 点击屏蔽处理
                && G5SDK.getG5InterceptListener() != null ) {
            if (G5SDK.getG5InterceptListener().intercept()) return;
        }
        // The throttle window starts here, before the element data is checked, so even a tap on an
        // element with no data blocks further taps for one second. For example, a tap accepted at
        // 10000 ms makes a tap at 10600 ms return at the first check, since 600 < 1000.
        lastJumpTime = System.currentTimeMillis();
        // Null when the fragment is not attached; it is handed to every launcher below unchanged.
        Context context = fragment.getContext();
        List<PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean> elementDatas = eleBean.elementDatas;
        // Empty or missing data ends the jump silently; the getters below rely on index 0
        // existing.
        if (EmptyUtils.isListEmpty(elementDatas)) return;
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementData = elementDatas.get(0);
        // Type, name, content ID and title all come from the first data entry. getActionParam
        // reads the action URL first, and the type and title fall back to extraData when that
        // gives an empty string.
        String vodType = getVodType(eleBean);
        String elementName = getElementName(elementData);
        String contentId = getContentId(elementData);
        String title = getTitle(eleBean);
        Logger3.info(new Object[]{"element:" + eleBean});
        // Unknown codes reach the default branch, which logs the code and shows the generic play
        // error; code 12 is matched but does nothing.
        switch (vodType) {
            case "1": //普通视频
            // Code 10000 is handled exactly like code 1, as a single on-demand video.
            case "10000":
                VideoPlayerActivity2.launchVod(context, contentId, fromPage, fromPagerModule);
                break;

            case "2": //剧集
                // Episodes always open at index 0 on this path, whereas jumpByEntityWithFlag
                // passes the entity's tvPos.
                VideoPlayerActivity2.launchEpisode(context, contentId, 0,fromPage,fromPagerModule);
                break;

            case "3": //VR视频
                ToastUtils2.INSTANCE.showToastSafely("不支持播放VR视频");
                break;

            case "4": //直播
                // Live jumps read the playback flag, playback time and order state from extraData,
                // so type 4 elements need extraData. The media ID comes from the action URL with
                // extraData.MediaID as fallback, and no live URL is passed.
                VideoPlayerActivity2.launchLive(context, contentId, getMediaId(eleBean), elementName, false, null, eleBean.extraData.LivePlayback, eleBean.extraData.LivePlaybackTime, title, eleBean.extraData.isOrderVideo(), fromPage, fromPagerModule);
                break;

            case "5": //VR视频直播
                ToastUtils2.INSTANCE.showToastSafely("不支持播放VR视频直播");
                break;

            case "6": // 多机位点播
                ToastUtils2.INSTANCE.showToastSafely("不支持播放多机位视频");
                break;
            case "7": //云游戏
                ToastUtils2.INSTANCE.showToastSafely("不支持打开云游戏");
                break;

            case "8": //H5页面
                // The web address is the first '&'-separated piece of the action URL, decoded; the
                // pairs after it are treated as element parameters, not as part of the page link.
                String realHtmlUrl = getFirstActionUrl(elementData);
                // When the login check returns true, the web page is not opened at all and the
                // throttle time stays set.
                if (isLoginRequiredForUrl(context,realHtmlUrl)){
                    return;
                }
                // The element's cover URL goes along as the page picture, and fromPagerModule is
                // not passed to the web page.
                WebViewActivity.startWithPic(context, elementName, realHtmlUrl, getContentUrl(elementData), fromPage);
                break;

            case "9": //手上直播
                // Builds a minimal entity from extraData so the action can be routed by name
                // through launchByActionUrl, the same path that entity jumps of type 9 take.
                UnifyConverEntity entity = new UnifyConverEntity();
                entity.actionUrl = eleBean.extraData.ActionUrl;
                if (entity.actionUrl.startsWith("https://5g.portal.example/")) //如果http地址转为gmcc动作跳转
                    entity.actionUrl = entity.actionUrl.replace("https://5g.portal.example/", "android://gmcc.g5/");
                entity.channelID = eleBean.extraData.ChannelID;
                entity.showOrderNav = eleBean.extraData.ShowOrderNav;
                entity.name = elementName;
                // vodID comes straight from extraData.ContentID, not from the action URL, and
                // reaches MovieFilterActivity as its content ID.
                entity.vodID = eleBean.extraData.ContentID;
                jumpByEntityDefault(context, entity, fromPage, fromPagerModule);
                break;

            case "10": //真人直播
                // Same launcher as type 4, but with no media ID and with the live URL taken from
                // the action URL or extraData.LiveUrl.
                VideoPlayerActivity2.launchLive(context, contentId, null, elementName, false, getLiveUrl(eleBean), eleBean.extraData.LivePlayback, eleBean.extraData.LivePlaybackTime, title, eleBean.extraData.isOrderVideo(), fromPage, fromPagerModule);
                break;

            case "11": //VR 特殊直播(自由视角)
                ToastUtils2.INSTANCE.showToastSafely("不支持播放VR特殊直播");
                break;

            case "12":
                break;

            case "13": //海报
                // Only the exact action brush_fragment carries the action and content ID into the
                // session event; any other poster passes just the channel ID.
                if ("brush_fragment".equals(eleBean.extraData.ActionUrl)) {
                    jumpToFirstLevelPage(new SessionEvent(eleBean.extraData.ChannelID, eleBean.extraData.ActionUrl, eleBean.extraData.ContentID));
                } else {
                    jumpToFirstLevelPage(new SessionEvent(eleBean.extraData.ChannelID));
                }
                break;

            case "14": //导航页跳转
                jumpToNavPage(new StringHolder(eleBean.extraData.ChannelID));
                break;

            case "15":
                ToastUtils2.INSTANCE.showToastSafely("不支持打开小视频播放");
                break;

            case "16":
                ToastUtils2.INSTANCE.showToastSafely("不支持打开彩铃详情");
                break;

            case "17":
                ToastUtils2.INSTANCE.showToastSafely("不支持播放多机位直播");
                break;

            case "18":
                ToastUtils2.INSTANCE.showToastSafely("不支持播放自由视角");
                break;
            default:
                Logger3.debug("[PHMEventManager]:VodType不存在：" + vodType);
                // Unlike the default in jumpByEntityWithFlag, this branch shows the error for
                // every unknown code; there is no silent mode on this path.
                ToastUtils2.INSTANCE.showToastSafely(AppGlobal.application.getString(R.string.video_play_error_text));
                break;
        }
    }

    /**
     * 判断url是否需要登录，需要登录返回true，不需要返回false
     */
    private boolean isLoginRequiredForUrl(Context context,String url){
        //只有游客需要检查登录，其他直接进入webview
        if (SessionConfig.isGuestUser()){
            // Only a guest, on a FragmentActivity context, opening exactly the task-grass detail
            // URL is handed to the login dialog helper, and its result decides; every other case
            // returns false and the page opens.
            if (context instanceof FragmentActivity){
                // Exact string equality: a URL with extra query text or a different encoding does
                // not match and needs no login here.
                if (H5UrlConfig.getTaskGrassDetailUrl().equals(url)){
                    return LoginDialogHelper.getInstance().checkLoginForActivity((FragmentActivity)context);
                }
            }else {
                Logger3.debug(new Object[]{"dbg isNeedLoginFormHtml 非FragmentActivity"});
            }
        }else {
            Logger3.debug(new Object[]{"dbg isNeedLoginFormHtml 非游客"});
        }

        // Reached by guests on any other URL or context, and by every non-guest.
        return false;
    }

    /**
     * set 隐藏集详情列表
     * @param elementList
     */
    public void setElementList(ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elementList) {
        // Keeps the caller's list object itself, so later changes the caller makes to it are seen
        // by jumpByCategory codes 6 and 7.
        this.elementList = elementList;
    }

    /**
     * 获取列表中每个元素的ContentID
     * @param elementList
     * @return
     */
    public ArrayList<String> getElementTitles(ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elementList){
        // Order follows the input list, and an element whose action URL lacks ContentID adds an
        // empty string. Every element must have at least one data entry, or get(0) throws.
        ArrayList<String> titles = new ArrayList<>();
        if (EmptyUtils.isListEmpty(elementList)) return titles;
        for (PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean : elementList) {
            titles.add(getContentId(elementsBean.elementDatas.get(0)));
        }
        return titles;
    }

    /**
     *  根据VodType构建跳转信息
     * @param position
     * @param eleBean
     * @return
     */
    public BaseContentAttr buildRouteInfo(int position, PHMEntity.NavsBean.PageListBean.ElementsBean eleBean){
        // A null bean or missing element data gives null, as does type 9 with an empty action URL.
        if(null==eleBean) return null;
        BaseContentAttr baseContentAttr = null;
        List<PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean> elementDatas = eleBean.elementDatas;
        if (null==elementDatas || elementDatas.size()==0) return baseContentAttr;
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementData = elementDatas.get(0);
        // position is only turned into a string; the type code is stored exactly as getVodType
        // returned it.
        String vodType = getVodType(eleBean);

        String elementName = getElementName(elementData);
        String contentId = getContentId(elementData);
        String title = getTitle(eleBean);
        // Example: position 3, type 2 and content ID A give an attribute built from (A, name, 3,
        // 2); the default branch builds the same shape for any unlisted code.
        switch (vodType) {
            case "1": //普通视频
                baseContentAttr = new BaseContentAttr(contentId, elementName, String.valueOf(position),vodType);
                break;

            case "2": //剧集
                baseContentAttr = new BaseContentAttr(contentId, elementName, String.valueOf(position),vodType);
                break;

            case "3": //VR视频
                baseContentAttr = new BaseContentAttr(contentId, elementName, String.valueOf(position),vodType);
                break;

            case "4": //直播
                baseContentAttr = new BaseContentAttr(contentId, elementName, String.valueOf(position),vodType);
                break;

            case "5": //VR视频直播
                baseContentAttr = new BaseContentAttr(contentId, elementName, String.valueOf(position),vodType);
                break;

            case "6": // 多机位点播
                baseContentAttr = new BaseContentAttr(contentId, elementName, String.valueOf(position),vodType);
                break;
            case "7": //云游戏 传递 ids
                // Cloud games carry extraData.ids in the ID slot, which is an empty string when
                // missing.
                String ids = getExtraIds(eleBean);
                baseContentAttr = new BaseContentAttr(ids, elementName, String.valueOf(position),vodType);
                break;

            case "8": //H5页面 传递url
                // Web pages carry no ID; the decoded first piece of the action URL goes in the
                // extra URL slot.
                baseContentAttr = new BaseContentAttr(null, elementName, String.valueOf(position),vodType, getFirstActionUrl(elementData));
                break;

            case "9": //手上直播
                // Requires extraData; the action URL and channel ID are logged at warn level
                // before the empty check.
                String actionUrl = eleBean.extraData.ActionUrl;
                String channelID = eleBean.extraData.ChannelID;
                Logger3.warn(actionUrl);
                Logger3.warn(channelID);
                if(TextUtils.isEmpty(actionUrl))return null;
                // The ID slot holds the channel ID, and null is passed as the URL.
                baseContentAttr = new BaseContentAttr(channelID, elementName, String.valueOf(position),vodType, null);
                break;

            case "10": //真人直播
                baseContentAttr = new BaseContentAttr(contentId, elementName, String.valueOf(position),vodType);
                break;

            case "13": //海报
            case "14": //导航页跳转
                // Posters and navigation jumps identify their target by extraData.ChannelID rather
                // than by content ID.
                baseContentAttr = new BaseContentAttr(eleBean.extraData.ChannelID, elementName, String.valueOf(position),vodType);
                break;

            case "16":
                baseContentAttr = new BaseContentAttr(contentId, elementName, String.valueOf(position),vodType);
                break;

            default:
                baseContentAttr = new BaseContentAttr(contentId, elementName, String.valueOf(position),vodType);
                break;
        }
        return baseContentAttr;
    }

    /**
     * Never returns null: a null bean, null extraData, or null or empty ids all yield an empty
     * string.
     */
    private String getExtraIds(PHMEntity.NavsBean.PageListBean.ElementsBean eleBean) {
        String ids = "";
        if (eleBean == null) return ids;
        if (null == eleBean.extraData) return ids;
        ids = eleBean.extraData.ids;
        if (TextUtils.isEmpty(ids)) {
            return "";
        }
        return ids;
    }


    /**
     * 获取VodType
     *
     * @param eleBean
     * @return
     */
    public String getVodType(PHMEntity.NavsBean.PageListBean.ElementsBean eleBean) {
        // The action URL's vodType wins; extraData.vodType is used only when that is empty, and
        // with no extraData the empty value is returned. The first data entry must exist, since
        // get(0) is not guarded.
        if (eleBean == null) return "";
        String vodType = getActionParam(eleBean.elementDatas.get(0), "vodType");
        if (!EmptyUtils.isStringEmpty(vodType)) {
            return vodType;
        }
        if (eleBean.extraData == null) return vodType;
        return EmptyUtils.getNonEmptyString(eleBean.extraData.vodType);
    }

    /**
     * 获取title
     *
     * @param eleBean
     * @return
     */
    public String getTitle(PHMEntity.NavsBean.PageListBean.ElementsBean eleBean) {
        if (eleBean == null) return "";
        // PBS_Description in the action URL is preferred over extraData.elementTitle.
        String title = getActionParam(eleBean.elementDatas.get(0), "PBS_Description");
        if (!EmptyUtils.isStringEmpty(title)) {
            return title;
        }
        if (eleBean.extraData == null) return title;
        return EmptyUtils.getNonEmptyString(eleBean.extraData.elementTitle);
    }

    /**
     * 内容提供商
     */
    public String getContentProvider(PHMEntity.NavsBean.PageListBean.ElementsBean eleBean) {
        if (eleBean == null) return "";
        // Unlike the neighbouring getters there is no extraData fallback; an action URL without
        // ContentProvider gives an empty string.
        return getActionParam(eleBean.elementDatas.get(0), "ContentProvider");
    }

    /**
     * 角标展示，不展示就为空
     */
    public String getSuperScript(PHMEntity.NavsBean.PageListBean.ElementsBean eleBean) {
        if (eleBean == null) return "";
        // superScript from the action URL is preferred, then extraData.SuperScript.
        String superScript = getActionParam(eleBean.elementDatas.get(0), "superScript");
        if (!EmptyUtils.isStringEmpty(superScript)) {
            return superScript;
        }
        if (eleBean.extraData == null) return superScript;
        return EmptyUtils.getNonEmptyString(eleBean.extraData.SuperScript);
    }

    /**
     * liveUrl
     *
     * @param eleBean
     * @return
     */
    public String getLiveUrl(PHMEntity.NavsBean.PageListBean.ElementsBean eleBean) {
        if (eleBean == null) return "";
        // LiveUrl from the action URL is preferred; extraData.LiveUrl is the fallback that the
        // type 10 jump uses.
        String liveUrl = getActionParam(eleBean.elementDatas.get(0), "LiveUrl");
        if (!EmptyUtils.isStringEmpty(liveUrl)) {
            return liveUrl;
        }
        if (eleBean.extraData == null) return liveUrl;
        return EmptyUtils.getNonEmptyString(eleBean.extraData.LiveUrl);
    }

    /**
     * Same two-step lookup as the other getters: MediaID from the action URL first, then
     * extraData.MediaID.
     */
    public String getMediaId(PHMEntity.NavsBean.PageListBean.ElementsBean eleBean) {
        if (eleBean == null) return "";
        String mediaId = getActionParam(eleBean.elementDatas.get(0), "MediaID");
        if (!EmptyUtils.isStringEmpty(mediaId)) {
            return mediaId;
        }
        if (eleBean.extraData == null) return mediaId;
        return EmptyUtils.getNonEmptyString(eleBean.extraData.MediaID);
    }

    /**
     * 获取视频名称
     */
    public String getElementName(PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementData) {
        if (elementData == null) return "";
        List<PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.NameBean> nameBeanList = elementData.name;
        // Takes the value of the first name entry only; a null or empty name list gives an empty
        // string.
        return nameBeanList == null || nameBeanList.size() == 0 ? "" : nameBeanList.get(0).value;
    }

    /**
     * 获取content_id
     */
    public String getContentId(PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementData) {
        // ContentID goes through getActionParam's substring match, so a longer key that contains
        // ContentID can also supply the value.
        return getActionParam(elementData, "ContentID");
    }


    /**
     * 获取原始实体url 所有参数
     *
     * @param elementData
     * @param actionKey
     * @return
     */
    public String getActionParam(PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementData, String actionKey) {

        // Returns an empty string, never null, for missing data, a missing action, an empty action
        // URL, or when no piece matches.
        if (elementData == null || actionKey == null) return "";

        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.ElementActionBean elementAction = elementData.elementAction;
        if (elementAction == null) return "";

        String actionURL = elementAction.actionURL;
        if (TextUtils.isEmpty(actionURL)) return "";

        String videoId = "";
        // Example: for list?ContentID=12&vodType=1 and key vodType, the pieces are
        // list?ContentID=12 and vodType=1, and the second gives 1. For key ContentID, the first
        // piece splits on = into list?ContentID and 12, giving 12.
        String ids[] = actionURL.split("&");
        for (String s : ids) {
            // Matching uses contains, not equality, and the loop keeps going, so the last matching
            // piece wins; a piece whose value itself holds an = splits into more than two parts
            // and is skipped.
            if (!TextUtils.isEmpty(s) && s.contains(actionKey)) {
                String[] idValue = s.split("=");
                // Values are URL-decoded, so %2F becomes / and + becomes a space.
                if (idValue.length == 2) videoId = URLDecoder.decode(idValue[1]);
            }
        }
        return videoId;
    }

    /**
     * 获取原始实体url 根据&切割,只拿第一个
     *
     * @param elementData
     * @return
     */
    private String getFirstActionUrl(PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementData) {

        if (elementData == null) return "";

        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.ElementActionBean elementAction = elementData.elementAction;
        if (elementAction == null) return "";

        String actionURL = elementAction.actionURL;
        String videoId = "";
        // A null or empty action URL returns an empty string.
        if (!TextUtils.isEmpty(actionURL)) {
            // Example: page?x=1&ContentID=5 gives page?x=1, decoded. The else branch runs only
            // when split drops every piece, as for a URL made only of & characters, and then the
            // raw URL is returned.
            String[] realUrls = actionURL.split("&");
            if (realUrls.length > 0) {
                videoId = URLDecoder.decode(realUrls[0]);
            } else {
                videoId = actionURL;
            }
        }
        return videoId;
    }

    /**
     * 获取封面图片地址
     */
    public String getContentUrl(PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementData) {

        if (elementData == null) return "";

        String contentURL = elementData.contentURL;
        // Only normalizes a null or empty cover URL to an empty string.
        return TextUtils.isEmpty(contentURL) ? "" : contentURL;
    }

    /**
     * 获取封面超链接地址
     */
    public String getSpecialContentUrl(PHMEntity.NavsBean.PageListBean.ElementsBean eleBean) {
        // Unlike most getters here, this one checks for a missing or empty data list, so it
        // returns an empty string rather than throwing.
        if (eleBean == null) return "";
        if (eleBean.elementDatas == null) return "";
        if (eleBean.elementDatas.size() <= 0) return "";
        String specialContentURL = eleBean.elementDatas.get(0).specialContentURL;
        return TextUtils.isEmpty(specialContentURL) ? "" : specialContentURL;
    }

    /**
     * 统一跳转页面
     *
     * @param context
     * @param entity
     */
    public void jumpByEntity(Context context, UnifyConverEntity entity,String fromPage,String fromPagerModule){
        // Non-silent form: unknown type codes show the play error toast.
        jumpByEntityWithFlag(context, entity, false,fromPage,fromPagerModule);
    }

    /**
     * 统一跳转页面
     *
     * @param context
     * @param entity
     * @param isSilent 为true时不提示错误
     */
    public void jumpByEntityWithFlag(Context context, UnifyConverEntity entity, boolean isSilent,String fromPage,String fromPagerModule) {
        // Both the log line and entity.vodType.getType() assume a non-null entity that has a type.
        Logger3.debug(new Object[]{"dbg 统一跳转转换=" + entity.toString()});
        switch (entity.vodType.getType()) {
            case "1":
                VideoPlayerActivity2.launchVod(context, entity.vodID,fromPage,fromPagerModule);
                break;
            case "2": //剧集
                // Episodes open at the entity's tvPos rather than at 0.
                VideoPlayerActivity2.launchEpisode(context, entity.vodID, entity.tvPos,fromPage,fromPagerModule);
                break;

            case "3": //VR视频
                ToastUtils2.INSTANCE.showToastSafely("不支持播放VR视频");
                break;

            case "4": //直播
                // Entity live jumps pass null for the playback flag and time, and put the entity
                // introduction in the title slot.
                VideoPlayerActivity2.launchLive(context, entity.vodID, entity.mediaID, entity.name, false, null, null, null, entity.vodIntroduct,entity.isOrderVideo(),fromPage,fromPagerModule);
                break;

            case "5": //VR视频直播
                ToastUtils2.INSTANCE.showToastSafely("不支持播放VR视频直播");
                break;

            case "6": // 多机位点播
                ToastUtils2.INSTANCE.showToastSafely("不支持播放多机位视频");
                break;
            case "7": //云游戏
                ToastUtils2.INSTANCE.showToastSafely("不支持打开云游戏");
                break;
            case "8": //H5页面

                // htmlUrl is decoded before the login check, so the exact-match comparison there
                // sees the decoded address.
                String decodeUrl = URLDecoder.decode(entity.htmlUrl);
                if (isLoginRequiredForUrl(context,decodeUrl)){
                    return;
                }
                WebViewActivity.startWithPic(context, entity.name, decodeUrl, entity.cover, fromPage);
                break;
            case "9": //手上直播
                // fromPagerModule is passed as null on this path; launchByActionUrl would only use
                // it for the more-content action anyway.
                jumpByEntityDefault(context, entity, fromPage,null);
                break;
            case "10": //真人直播
                VideoPlayerActivity2.launchLive(context, entity.vodID, null, entity.name, false, entity.liveUrl, null, null, entity.vodIntroduct,entity.isOrderVideo(),fromPage,fromPagerModule);
                break;

            case "11": //VR 特殊直播(自由视角)
                ToastUtils2.INSTANCE.showToastSafely("不支持播放VR特殊直播");
                break;

            case "12":
                break;

            case "13": //海报跳转一级页面
                if ("brush_fragment".equals(entity.actionUrl)) { //刷一刷
                    jumpToFirstLevelPage(new SessionEvent(entity.channelID, entity.actionUrl, entity.vodID));
                } else {
                    jumpToFirstLevelPage(new SessionEvent(entity.channelID));
                }
                break;

            case "14": //导航页跳转
                jumpToNavPage(new StringHolder(entity.channelID));
                break;

            case "18":
                ToastUtils2.INSTANCE.showToastSafely("不支持播放自由视角");
                break;
            case "20": //真人直播
                // Code 20 exists only on the entity path; jumpByElement sends it to its error
                // default.
                ToastUtils2.INSTANCE.showToastSafely("不支持播放真人直播");
                break;
            default:
                // isSilent suppresses only this toast; the supported and unsupported codes above
                // show their outcomes either way.
                if (!isSilent) {
                    ToastUtils2.INSTANCE.showToast(AppGlobal.application.getString(R.string.video_play_error_text));
                }
                break;
        }
    }

    private void jumpByEntityDefault(Context context, UnifyConverEntity entity,String fromPage,String fromPagerModule) {
        // Passes an empty verticalColor and the entity name as anim; because the entity is
        // non-null here, launchByActionUrl takes everything from the entity instead.
        launchByActionUrl(context, "", entity.name, entity , fromPage,fromPagerModule);
    }

    /**
     * 根据实体 actionUrl 跳转页面
     *
     * @param context
     * @param verticalColor
     * @param anim
     * @param entity
     */
    private void launchByActionUrl(Context context, String verticalColor, String anim, UnifyConverEntity entity,String fromPage,String fromPagerModule) {
        // With a null entity, verticalColor becomes the action URL and anim the name, while the
        // channel ID and content ID stay empty.
        String actionUrl = null;
        String channelID = "";
        String name = anim;
        String vodId = "";
        if (entity != null) {
            actionUrl = entity.actionUrl;
            channelID = entity.channelID;
            name = entity.name;
            String showOrderNav = entity.showOrderNav;
            vodId = entity.vodID;
        } else {
            actionUrl = verticalColor;
        }
        // A missing action shows the start error toast and nothing opens.
        if (TextUtils.isEmpty(actionUrl)) {
            ToastUtils2.INSTANCE.showToast(AppGlobal.application.getString(R.string.start_activity_error));
            return;
        }

        if (actionUrl.startsWith("android://")){
            Uri uri = Uri.parse(actionUrl);
            actionUrl = uri.getQueryParameter("actionUrl");
            if (TextUtils.isEmpty(actionUrl)) {
                ToastUtils2.INSTANCE.showToast(AppGlobal.application.getString(R.string.start_activity_error));
                return;
            }
        }

        // 游客
        if (isLoginRequired(actionUrl) && SessionConfig.isGuestUser()) {
            // For guests, names in the isLoginRequired list stop here with the coming-soon toast
            // before the switch. Other users fall through to the switch, where most of those names
            // still only show a toast.
            showComingSoon(context, new ContextEvent());
            return;
        }

        switch (actionUrl) {
            case ACTION_MOVIE_FILTER: // 跳转到电影筛选
                // vodId reaches the filter screen; no other branch reads it.
                MovieFilterActivity.start(context, channelID, vodId, name);
                break;
            case ACTION_MORE_CONTENT: // 更多--筛选页面与更多视频页
                // Only this branch passes fromPagerModule on to the next screen.
                MoreContentActivity.start(context, channelID, name, fromPage, fromPagerModule);
                break;
            case ACTION_MORE_CONTENT_PHM: // 更多--筛选页面与更多视频页
                MoreContentPHMActivity.start(context, channelID, name, fromPage);
                break;
            case ACTION_MORE_RINGTONE: //更多彩铃
                openVideoRingtone(context, channelID, name, fromPage);
                break;
            case ACTION_MORE_RINGTONE_PHM:
                openMoreRingtone(context, channelID, name, fromPage);
                break;

            case ACTION_SINGLE_BRUSH_PLAY: //小视频播放
                ToastUtils2.INSTANCE.showShortToast("不支持打开小视频播放");
                break;
            case ACTION_RINGTONE_PLAY: //视频彩铃播放
                ToastUtils2.INSTANCE.showShortToast("不支持打开视频彩铃播放");
                break;

            case ACTION_RINGTONE_PROJECTION: //我的彩铃
                ToastUtils2.INSTANCE.showShortToast("不支持打开我的彩铃");
                break;

            case ACTION_USER_INFO_EDIT: //用户信息编辑
                ToastUtils2.INSTANCE.showShortToast("不支持打开用户信息编辑");
                break;

            case ACTION_WELFARE_RECORD: //福利记录
                ToastUtils2.INSTANCE.showShortToast("不支持打开会员福利记录");
                break;
            case ACTION_USER_VIP_CENTER: //会员中心
                ToastUtils2.INSTANCE.showShortToast("不支持打开会员福利中心");
                break;

            case ACTION_GAME_HISTORY: //游戏历史
                ToastUtils2.INSTANCE.showShortToast("不支持打开云游戏历史");
                break;
            case ACTION_PLAY_HISTORY: //播放历史
                G5SchemeHelper.launchPlayHistoryActivity(context);
                break;

            case "user_video_collect_activity": //我的收藏
                G5SchemeHelper.launchCollectActivity(context);
                break;

            case "user_buy_record_activity": //购买记录
                PayListActivity.start(context);
                break;

            case ACTION_YOUKU_CONTENT: //优酷排播内容
                ToastUtils2.INSTANCE.showShortToast("不支持打开优酷排播内容");
                break;

            case "user_center_icon_invitation_activity": //用户邀请
                ToastUtils2.INSTANCE.showShortToast("不支持打开我的邀请");
                break;

            case "far_screen_guide_activity": //投屏页
                FarScreenGuideActivity.start(context, fromPage);
                break;

            case ACTION_RINGTONE_CONTENT: //视频首页
                ToastUtils2.INSTANCE.showShortToast("不支持打开视频首页");
                break;

            case ACTION_USER_LOGIN: //登录
                ToastUtils2.INSTANCE.showShortToast("开发中，敬请期待");
                break;

            case "user_5g_activity": //我的5G
                ToastUtils2.INSTANCE.showShortToast("不支持打开我的5G");
                break;

            case "user_profit_activity": //我的权益
                ToastUtils2.INSTANCE.showShortToast("不支持打开我的权益");
                break;

            case "open_vip_activity": //我的会员
                ToastUtils2.INSTANCE.showShortToast("不支持打开我的会员");
                break;

            case "user_play_activity": //我的趣玩
                ToastUtils2.INSTANCE.showShortToast("不支持打开我的趣玩");
                break;

            case ACTION_CITY_AR_SHOW: //城市秀
                ToastUtils2.INSTANCE.showShortToast("不支持打开珠海地标秀");
                break;

            case ACTION_USER_SIGN_IN: //签到
                ToastUtils2.INSTANCE.showShortToast("不支持打开签到页面");
                break;

            case ACTION_LARK_SONG_SDK:  //百灵k歌
                ToastUtils2.INSTANCE.showShortToast("不支持打开百灵K歌");
                break;

            default:
                try {
                    Uri.Builder uriBuilder = Uri.parse("gd5g://" + actionUrl).buildUpon();
                    Intent intent = new Intent(Intent.ACTION_VIEW, uriBuilder.build());
                    intent.putExtra("subjectID", channelID);
                    intent.putExtra("subjectName", name);
                    // startActivity throws when no activity matches the URI; the catch logs any
                    // such exception and the jump is dropped.
                    context.startActivity(intent);
                } catch (Exception exception) {
                    Logger3.warn("PHM jumpActivity exception");
                }
                break;
        }
    }

    // 是否需要登录
    private boolean isLoginRequired(String actionUrl) {
        // Guest gate used only by launchByActionUrl. A fresh list is built on each call and
        // matched by exact string equality, so null or any unlisted name returns false.
        return Arrays.asList(
                ACTION_USER_SIGN_IN, //签到
                "user_buy_record_activity", //购买记录
                "user_center_icon_invitation_activity", //用户邀请
                ACTION_USER_INFO_EDIT, //用户信息编辑
                ACTION_GAME_HISTORY, //游戏历史
                ACTION_WELFARE_RECORD, //福利记录
                ACTION_USER_VIP_CENTER, //会员中心
                "open_vip_activity" //购买会员中心
        ).contains(actionUrl);
    }

    /**
     * 根据contentForward 跳转至不同页面
     * @param context  跳转的activity context
     * @param contentForward contentForward
     * @param mLabel 参数label
     * @param mActionUrl 参数actionUrl
     * @param mContentID 参数contentID
     * @param fromPage
     */
    public void jumpByCategory(Context context, String contentForward, String mLabel, String mActionUrl, String mContentID, String fromPage) {
        // A null contentForward throws NullPointerException from the string switch; any code
        // outside 1 to 7 does nothing.
        switch (contentForward) {
            //1.更多 2.导航页 3.子频道 4.更多彩铃 5.视频彩铃 6.隐藏集 7.榜单
            case "1":
                // The label becomes the channel ID and fromPage the exposure report ID.
                getInstance().openMoreContent(context, mLabel, mActionUrl, mContentID,fromPage);
                break;
            case "2":
                getInstance().jumpToNavPage(new StringHolder(mLabel));
                break;
            case "3":
                getInstance().openMoreContentPhm(context, mLabel, mActionUrl, mContentID);
                break;
            case "4":
                getInstance().openMoreRingtone(context, mLabel, mActionUrl, mContentID);
                break;

            case "5":
                getInstance().openVideoRingtone(context, mLabel, mActionUrl, mContentID);
                break;

            case "6": // 隐藏集标题点击进入更多列表
                // Depends on setElementList having been called for the current list, and passes
                // null if it never was.
                getInstance().openCalendarDetail(context, elementList, mActionUrl, mContentID);
                break;

            case "7": // 榜单标题点击进入更多列表
                // The stored list is shared with code 6, so whichever list was set last is the one
                // shown.
                getInstance().openRankingDetail(context, mLabel, elementList, mActionUrl);
                break;
        }
    }

    /**
     * 云剧院列表，当前仅提示不支持
     *
     * @param fragment
     * @param contentId
     */
    public void openCloudCinemaList(Fragment fragment, int contentId){
        // Neither the fragment nor the content ID is read; only the toast is shown.
        ToastUtils2.INSTANCE.showShortToast("不支持打开云剧院列表");
    }

}
