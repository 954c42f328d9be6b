/*
 * Wraps the PHM page data and an image base URL and prepares them for display. On construction,
 * and again when recreated from a Parcel, buildElementMap walks the navs sorted by index and takes
 * the first page of each. It picks that page's groups and files the page's elements under their
 * group id, sorted by index, while making relative image URLs absolute in the entity itself.
 * Callers then read groups, elements and page ids through the instance getters. Static helpers
 * read fields of single elements or groups, parse colours with fallbacks, split group lists into
 * blocks and work out mixed-layout storeys.
 */
package gmcc.home.phm.manager;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.ElementManager;
import gmcc.video.sdk.EmptyUtils;
import gmcc.video.sdk.Logger3;
import gmcc.video.sdk.ParseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Title:PHMDataManager</p>
 * <p>Description: PHM数据管理器</p>
 */
public class PHMDataManager implements Parcelable {
    /**
     * Page data read by every instance method; the sorts and URL rewrites below change its lists
     * and beans in place, so other holders of the entity see those changes.
     */
    private PHMEntity mPHMEntity;
    /**
     * Group id to that group's elements, taken from the first page of each nav and sorted by
     * index. Stays null when the entity is null.
     */
    private Map<String,
            ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>> mElementMap;
    /**
     * Prefix added to image and background URLs that do not contain "http".
     */
    private String mImageBaseUrl;

    /**
     * Builds the element map at once, so navs are already sorted and relative URLs rewritten
     * before any getter runs.
     */
    public PHMDataManager(PHMEntity phmEntity, String imageBaseUrl) {
        mPHMEntity = phmEntity;
        mImageBaseUrl = imageBaseUrl;
        buildElementMap();
    }

    /**
     * Reads the fields in the order writeToParcel writes them, then rebuilds the element map from
     * the entity.
     */
    public PHMDataManager(Parcel in) {
        mPHMEntity = in.readParcelable(PHMEntity.class.getClassLoader());
        mImageBaseUrl = in.readString();
        buildElementMap();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor, which also
     * rebuilds the map.
     */
    public static final Creator<PHMDataManager> CREATOR = new Creator<PHMDataManager>() {
        @Override
        public PHMDataManager createFromParcel(Parcel in) {
            return new PHMDataManager(in);
        }

        @Override
        public PHMDataManager[] newArray(int size) {
            return new PHMDataManager[size];
        }
    };

    /**
     * Fills mElementMap. Each group of a nav's first page whose id is not null gets the page
     * elements whose groupID equals that id. If two groups share an id, the later one replaces the
     * earlier entry.
     */
    private void buildElementMap() {
        if (mPHMEntity == null) {
            return;
        }
        mElementMap = new HashMap<>();

        // getNavs sorts the entity's nav list by index in place; getFirstPageId later relies on
        // that order.
        List<PHMEntity.NavsBean> navs = getNavs();
        for (PHMEntity.NavsBean nav : navs) {
            List<PHMEntity.NavsBean.PageListBean> pages = nav.pageList;

            // A nav with no pages is skipped, and later navs are still built.
            if (EmptyUtils.isListEmpty(pages)) {
                continue;
            }

            // Only the first page of each nav is used; elements on later pages get no map entries.
            PHMEntity.NavsBean.PageListBean firstPage = pages.get(0);

            String pageId = firstPage.id;

            List<PHMEntity.NavsBean.PageListBean.ElementsBean> allElements = firstPage.elements;

            //获取该页下的group
            List<PHMEntity.GroupsBean> groups = getGroupsByPageId(pageId);
            for (PHMEntity.GroupsBean group : groups) {
                ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = new ArrayList<>();
                String groupId = group.id;
                if (EmptyUtils.isNull(groupId)) {
                    continue;
                }
                for (PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean : allElements) {
                    if (groupId.equals(elementsBean.groupID)) {
                        elements.add(elementsBean);
                    }
                }

                // Besides sorting, this rewrites relative content URLs of these elements, so it
                // must run with mImageBaseUrl already set.
                sortElements(elements);

                mElementMap.put(groupId, elements);

                // A non-empty background without "http" is made absolute by prepending the base
                // URL, changing the group bean inside the entity.
                if (!EmptyUtils.isStringEmpty(group.background) && !group.background.contains("http")) {
                    String background = group.background;
                    group.background = mImageBaseUrl + background;
                }

            }
        }
    }

    /**
     * PHM版块按index排序
     */
    private void sortElements(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elementDatasBeans) {
        if(EmptyUtils.isListEmpty(elementDatasBeans)){
            return;
        }

        // Each element's first elementDatas entry gets the base URL prepended to contentURL and
        // specialContentURL when they are non-empty and lack "http". An exception while writing,
        // such as an empty elementDatas, is printed and that element is left as it was.
        for (PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean: elementDatasBeans) {
            String contentUrl = getContentUrl(elementsBean);
            if (!TextUtils.isEmpty(contentUrl)) {
                if (!contentUrl.contains("http")) {
                    try {
                        elementsBean.elementDatas.get(0).contentURL = mImageBaseUrl + contentUrl;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The special URL is read through ElementManager, but the rewritten value is stored on
            // the first elementDatas entry just like contentURL.
            String strSpecialCntUrl = ElementManager.getInstance().getSpecialContentUrl(elementsBean);
            if (!TextUtils.isEmpty(strSpecialCntUrl)) {
                if (!strSpecialCntUrl.contains("http")) {
                    try {
                        elementsBean.elementDatas.get(0).specialContentURL = mImageBaseUrl + strSpecialCntUrl;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Sorts in place by ascending numeric index; when a NumberFormatException is caught, that
        // pair counts as equal and the failure is logged.
        Collections.sort(elementDatasBeans, (o1, o2) -> {
            try {
                int firstNumber = ParseUtils.parseInt(o1.index);
                int secondNumber = ParseUtils.parseInt(o2.index);
                return firstNumber - secondNumber;
            } catch (NumberFormatException e) {
                Logger3.log("[PHMDataManager]:elementDatas sort fail");
                return 0;
            }
        });
    }

    /**
     * 获取页签集合
     * @return 页签集合
     */
    public List<PHMEntity.NavsBean> getNavs() {
        // Returns the entity's own nav list, sorted in place by ascending index, or a new empty
        // list that is not stored back. A null entry compares equal to everything.
        if (mPHMEntity == null) {
            return new ArrayList<>();
        }
        List<PHMEntity.NavsBean> navs = mPHMEntity.navs;
        if (EmptyUtils.isListEmpty(navs)) {
            return new ArrayList<>();
        }
        Collections.sort(navs, (o1, o2) -> {
            if (o1 == null || o2 == null) {
                return 0;
            }
            return o1.index - o2.index;
        });

        return navs;
    }

    /**
     * 获取PHM首页group
     */
    public List<PHMEntity.GroupsBean> getFirstPageGroups() {
        return getGroupsByPageId(getFirstPageId());
    }

    /**
     * 根据页面Id获取该页group
     */
    public List<PHMEntity.GroupsBean> getGroupsByPageId(String pageId) {
        // A null entity gives an empty list before pageId is checked; an empty pageId then falls
        // back to all groups via getDefaultGroups.
        if (mPHMEntity == null) {
            return new ArrayList<>();
        }
        List<PHMEntity.GroupsBean> groups = mPHMEntity.groups;
        List<PHMEntity.GroupsBean> result = new ArrayList<>();

        if (TextUtils.isEmpty(pageId)) {
            return getDefaultGroups();
        }

        if (EmptyUtils.isListEmpty(groups)) {
            return result;
        }

        // Collects groups whose controlInfo.pageId equals pageId. Scanning stops at the first
        // group without controlInfo, and the groups found up to then are returned unsorted.
        for (PHMEntity.GroupsBean group : groups) {
            PHMEntity.GroupsBean.ControlInfoBean controlInfo = group.controlInfo;
            if (controlInfo == null) {
                return result;
            }
            if (pageId.equals(controlInfo.pageId)) {
                result.add(group);
            }
        }

        // The result is a new list, so sorting it by index leaves the entity's group order
        // untouched.
        Collections.sort(result, (o1, o2) -> {
            try {
                int firstNumber = ParseUtils.parseInt(o1.index);
                int secondNumber = ParseUtils.parseInt(o2.index);
                return firstNumber - secondNumber;
            } catch (NumberFormatException e) {
                Logger3.log("[PHMDataManager]:getGroups sort fail");
                return 0;
            }
        });

        return result;
    }

    /**
     * 返回缺省的group信息（未指定pageId时）
     */
    private List<PHMEntity.GroupsBean> getDefaultGroups() {
        // Unlike getGroupsByPageId, this sorts and returns the entity's own groups list, so
        // callers share and can change that list.
        if (mPHMEntity == null) {
            return new ArrayList<>();
        }
        List<PHMEntity.GroupsBean> groups = mPHMEntity.groups;
        if (EmptyUtils.isListEmpty(groups)) {
            return new ArrayList<>();
        }

        Collections.sort(groups, (o1, o2) -> {
            try {
                int firstNumber = ParseUtils.parseInt(o1.index);
                int secondNumber = ParseUtils.parseInt(o2.index);
                return firstNumber - secondNumber;
            } catch (NumberFormatException e) {
                Logger3.log("[PHMDataManager]:getDefaultGroups sort fail");
                return 0;
            }
        });

        return groups;
    }

    /**
     * 拿到当前组对应的所有 Element
     */
    public ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> getElements(String groupId) {
        // Returns the mapped list itself, so changes to it change the map; a group id with no
        // entry gives null, which getElementsByGroupId turns into an empty list.
        if (mElementMap == null || TextUtils.isEmpty(groupId)) {
            return new ArrayList<>();
        }
        return mElementMap.get(groupId);
    }

    /**
     * The elements of a group; an empty list when there are none.
     */
    public List<PHMEntity.NavsBean.PageListBean.ElementsBean> getElementsByGroupId(String groupId) {
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = getElements(groupId);
        return elements == null ? new ArrayList<>() : elements;
    }

    /**
     * All groups of the page data, sorted by index.
     */
    public List<PHMEntity.GroupsBean> getGroups() {
        return getDefaultGroups();
    }

    /**
     * The group whose controlID is the given one, or null.
     */
    public static PHMEntity.GroupsBean findGroup(List<PHMEntity.GroupsBean> groupsBeans, String controlID) {
        return findGroupByControlId(groupsBeans, controlID);
    }

    /**
     * Text colour of a selected tab: the element's TextColor.
     */
    public static int getSelectedColor(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean, String defaultColor) {
        return getTextColor(elementsBean, defaultColor);
    }

    /**
     * Text colour of a tab that is not selected: the element's NavTextColor.
     */
    public static int getDeselectedColor(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean, String defaultColor) {
        return getNavTextColor(elementsBean, defaultColor);
    }

    /**
     * 存储新动态加载的 Element
     */
    public void putElements(String groupId, ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        // When the entity was null no map exists and the elements are silently dropped; otherwise
        // any existing entry for the id is replaced.
        if (mElementMap == null) {
            return;
        }
        mElementMap.put(groupId, elements);
    }

    /**
     * 拿到 ElementData 里的 ContentURL
     */
    public String getContentUrl(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean) {
        // Only the first elementDatas entry is read; an empty list or a null first entry gives "",
        // while a null contentURL is returned as null. elementsBean must not be null.
        List<PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean> elementDatas =
                elementsBean.elementDatas;
        if (EmptyUtils.isListEmpty(elementDatas)) {
            return "";
        }
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBeans =
                elementDatas.get(0);
        if (elementDatasBeans == null) {
            return "";
        }

        return elementDatasBeans.contentURL;
    }

    /**
     * 拿到 ElementData 里的 Name
     */
    public static String getElementName(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean) {
        // Reads the first name of the first data entry; any empty level on the way gives "".
        List<PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean> elementDatas =
                elementsBean.elementDatas;
        if (EmptyUtils.isListEmpty(elementDatas)) {
            return "";
        }
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBeans =
                elementDatas.get(0);
        if (elementDatasBeans == null) {
            return "";
        }
        List<PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.NameBean> name =
                elementDatasBeans.name;
        if (EmptyUtils.isListEmpty(name)) {
            return "";
        }

        return name.get(0).value;
    }

    /**
     * 拿到DesktopId值
     */
    public static String getDesktopId(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean) {
        // A null element or a null extraData gives ""; getPbsH5Url and getPbsDescription below
        // follow the same rule.
        if (elementsBean == null) {
            return "";
        }
        PHMEntity.NavsBean.PageListBean.ElementsBean.ExtraDataBeanX extraDataBeanX =
                elementsBean.extraData;
        if (extraDataBeanX == null) {
            return "";
        }
        return extraDataBeanX.DesktopId;
    }

    /**
     * 拿到PBS 配置的跳转白名单H5链接
     */
    public static String getPbsH5Url(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean) {
        if (elementsBean == null) {
            return "";
        }
        PHMEntity.NavsBean.PageListBean.ElementsBean.ExtraDataBeanX extraDataBeanX
                = elementsBean.extraData;
        if (extraDataBeanX == null) {
            return "";
        }
        return extraDataBeanX.getPbs_H5url();
    }

    /**
     * 拿到PBS 配置的副标题内容
     */
    public static String getPbsDescription(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean) {
        if (elementsBean == null) {
            return "";
        }
        PHMEntity.NavsBean.PageListBean.ElementsBean.ExtraDataBeanX extraDataBeanX
                = elementsBean.extraData;
        if (extraDataBeanX == null) {
            return "";
        }
        return extraDataBeanX.getPBS_Description();
    }

    /**
     * 是否显示分享按钮
     */
    public static boolean isShareButton(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean) {
        if (elementsBean == null) {
            return false;
        }
        PHMEntity.NavsBean.PageListBean.ElementsBean.ExtraDataBeanX extraDataBeanX
                = elementsBean.extraData;
        if (extraDataBeanX == null) {
            return false;
        }

        if (TextUtils.isEmpty(extraDataBeanX.getSharebutton())) {
            return false;
        }

        // Only the exact string "1" turns sharing on; any other value, such as "true", gives
        // false.
        return extraDataBeanX.getSharebutton().equals("1");
    }

    /**
     * The nav list was sorted by index when the map was built, so this is the first page of the
     * lowest-index nav. Any exception from a null or empty list gives "".
     */
    public String getFirstPageId() {
        if (mPHMEntity == null) {
            return "";
        }
        try {
            return mPHMEntity.navs.get(0).pageList.get(0).id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the pageId of the first group whose id equals groupId, or null when none matches. A
     * null entity, group id or controlInfo throws inside the try; the exception is printed and
     * null is returned as well.
     */
    public String getPageIdOfGroup(String groupId){
        try {
            for (PHMEntity.GroupsBean groupsBean: mPHMEntity.groups
                 ) {
                if(groupsBean.id.equals(groupId)){
                    return groupsBean.controlInfo.pageId;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     *   配置的主title的字级色
     * */
    public static int getTextColor(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean,
                                   String defaultColor) {
        // Without extraData the default is parsed by ParseUtils directly; otherwise parseColor
        // tries the configured colour first. The colour getters below all follow this pattern, and
        // elementsBean must not be null.
        if (elementsBean.extraData == null) {
            return ParseUtils.parseColor(defaultColor);
        }
        return parseColor(elementsBean.extraData.getTextColor(), defaultColor);
    }

    /**
     *   配置页签字体颜色
     * */
    public static int getNavTextColor(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean,
                                      String defaultColor) {
        if (elementsBean.extraData == null) {
            return ParseUtils.parseColor(defaultColor);
        }
        return parseColor(elementsBean.extraData.getNavTextColor(), defaultColor);
    }

    /**
     *   配置主标题字体颜色
     * */
    public static int getMaintitleTextColor(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean,
                                            String defaultColor) {
        if (elementsBean.extraData == null) {
            return ParseUtils.parseColor(defaultColor);
        }
        return parseColor(elementsBean.extraData.MaintitleTextColor, defaultColor);
    }

    /**
     *   配置副标题字的颜色
     * */
    public static int getPbsDescriptionColor(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean,
                                             String defaultColor) {
        if (elementsBean.extraData == null) {
            return ParseUtils.parseColor(defaultColor);
        }
        return parseColor(elementsBean.extraData.PBSDescriptionColor, defaultColor);
    }

    /**
     * PHM页签选中条颜色
     */
    public int getIndicatorColor(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean,
                                 String defaultColor) {
        if (elementsBean.extraData == null) {
            return ParseUtils.parseColor(defaultColor);
        }
        return parseColor(elementsBean.extraData.getIndicatorColor(), defaultColor);
    }

    /**
     * Color.parseColor throws for null or unparsable input such as "#12"; then a non-empty default
     * is parsed with ParseUtils, and an empty default gives Color.WHITE.
     */
    private static int parseColor(String colorStr, String defaultColor) {
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            if(!TextUtils.isEmpty(defaultColor)){
                return ParseUtils.parseColor(defaultColor);
            }
            return Color.WHITE;
        }
    }

    /**
     * 判断数据是否为空，首页是否刷新
     */
    public boolean isDataEmpty() {
        //获取PHM信息为空返回true
        if (mPHMEntity == null) {
            // A null entity means nothing was loaded, so no further checks are needed.
            Logger3.log("zjw isEmptyObject mPHMEntity == null");
            return true;
        }
        //如果groups为空
        List<PHMEntity.GroupsBean> groups = getFirstPageGroups();
        // getFirstPageGroups uses the first nav's first page id and falls back to all groups when
        // that id is empty.
        if (EmptyUtils.isListEmpty(groups)) {
            Logger3.log("zjw isEmptyObject NullUtil.isNullList(groups)");
            return true;
        }
        // The map is non-empty as soon as any group with an id was built, even one with no
        // elements.
        if (mElementMap == null) {
            Logger3.log("zjw isEmptyObject mElementMap == null");
            return true;
        } else {
            if (mElementMap.isEmpty()) {
                Logger3.log("zjw isEmptyObject mElementMap.isEmpty()");
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "PHMDataManager{" +
                "mPHMEntity=" + mPHMEntity +
                ", mElementMap=" + mElementMap +
                ", mImageBaseUrl='" + mImageBaseUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the entity and base URL are written; the map is rebuilt on reading, so lists added
        // through putElements are not carried across.
        dest.writeParcelable(mPHMEntity, flags);
        dest.writeString(mImageBaseUrl);
    }

    /**
     * 混排分组处理，用分割法拆分成有顺序的
     */
    public static List<List<PHMEntity.GroupsBean>> splitGroups(List<PHMEntity.GroupsBean> list, int limit) {
        // Returns null, not an empty list, for a null or empty list or a limit below 1.
        if (list == null || list.size() == 0) {
            return null;
        }
        if (limit < 1) {
            return null;
        }

        // 获得分组数
        int count = (list.size() + limit - 1) / limit;

        // count is the ceiling of size / limit: with 7 groups and limit 3, count = (7 + 2) / 3 =
        // 3, giving blocks [0,3), [3,6) and [6,7). Each block is a subList view backed by the
        // input list.
        List<List<PHMEntity.GroupsBean>> groupsBlocks = new ArrayList<List<PHMEntity.GroupsBean>>();
        // 循环 append
        for (int i = 0; i < count; i++) {
            // The last block is cut at list.size() when the remaining groups do not fill it.
            int lastIndex = ((i + 1) * limit);
            int firstIndex = i * limit;
            groupsBlocks.add(list.subList(firstIndex, (lastIndex > list.size() ? list.size() : lastIndex)));
        }
        return groupsBlocks;
    }

    /**
     * 给组件配混排相关信息
     */
    public static void assignMixStyles(List<PHMEntity.GroupsBean> list){

        // Results are cleared first because markMixStyles sets mixStyle only on storey heads, and
        // fillMixStyleGaps treats any non-null mixStyle as a head.
        for (PHMEntity.GroupsBean item: list) {
            item.storeyPos = 0;
            item.mixStyle = null;
        }

        markMixStyles(list);
        fillMixStyleGaps(list);

        for (PHMEntity.GroupsBean item: list) {
            Logger3.log("MixStyle ="+item.mixStyle+" storeyPos="+item.storeyPos+" storeyName="+item.storeyName);
        }
    }

    /**
     * 标记
     */
    private static void markMixStyles(List<PHMEntity.GroupsBean> list) {
        // Splits the groups into storeys. currentBean is the first group of the open storey and
        // receives the storey's mixStyle, built by joining control ids with "-". Later members get
        // nothing here and are filled in by fillMixStyleGaps. A host control (Style25, Style25_1,
        // Style27, Style28, CloudGame) opens a storey that collects the plain groups after it.
        // Each group needs non-null controlInfo and extraData.
        PHMEntity.GroupsBean currentBean = null;
        String currentStyle = null;
        boolean singleLineMix = false;
        //楼层位置
        int storeyPos = 0;
        // Example with no fold flags, controls [Style27, A, B, Style28, C]: Style27 opens
        // "Style27", and A and B extend it to "Style27-A-B". Style28 closes that storey on group 0
        // at storeyPos 0 and opens "Style28". C is last, so group 3 gets "Style28-C" at storeyPos
        // 1.
        for (int i = 0;i<list.size();i++) {
            //赋值PHMEntity.GroupsBean方便使用
            if(TextUtils.isEmpty(currentStyle)){
                currentBean = list.get(i);
            }
            PHMEntity.GroupsBean groupsBean = list.get(i);
            String controlId = list.get(i).controlInfo.controlID;
            String strAnotherChange = "0";
            if(!TextUtils.isEmpty(groupsBean.extraData.Anotherchange)){
                strAnotherChange = groupsBean.extraData.Anotherchange;
            }
            String strShowMore = "0";
            if(!TextUtils.isEmpty(groupsBean.extraData.Showmore)){
                strShowMore = groupsBean.extraData.Showmore;
            }
            ArrayList<String> mixHostStyles = new ArrayList<>();
            mixHostStyles.add("Style25");
            mixHostStyles.add("Style25_1");
            mixHostStyles.add("Style27");
            mixHostStyles.add("Style28");
            mixHostStyles.add("CloudGame");
            //Style25、Style25_1后面的样式按普通组件处理
            if (mixHostStyles.contains(controlId)
                    && !"Style25".equals(currentStyle) && !"Style25_1".equals(currentStyle)) {
                //一行只能有一个样式
                if (singleLineMix) {
                    // A new host ends the open host storey: its head takes the joined style and
                    // current position, and this group becomes the next head.
                    currentBean.mixStyle = currentStyle;
                    currentBean.storeyPos = storeyPos;
                    ++storeyPos;
                    currentBean = list.get(i);
                }
                // Restarts the style string from the head's own id. While it is exactly Style25 or
                // Style25_1, a following host takes the else branch and is appended like a plain
                // group, so [Style25, Style27] gives "Style25-Style27".
                currentStyle =currentBean.controlInfo.controlID;
                //最后一个
                if ( i == list.size()-1) {
                    // A host that is the last group closes its storey at once.
                    currentBean.mixStyle = currentStyle;
                    currentBean.storeyPos = storeyPos;
                }
                singleLineMix = true;
            }else {
                // 如果是最后一个
                if ( i == list.size()-1) {
                    // The last plain group closes the open storey, or stands alone with its own id
                    // when none is open.
                    if (!TextUtils.isEmpty(currentStyle)) {
                        controlId = currentStyle + "-" + controlId;
                    }
                    currentBean.mixStyle = controlId;
                    currentBean.storeyPos = storeyPos;
                } else if (strAnotherChange.equals("1") || strShowMore.equals("1")){
                    //后面的是折叠块，不再混排
                    if (currentStyle != null) {
                        // A group with Anotherchange or Showmore set to "1" ends the storey
                        // including itself, so the next group starts a new one.
                        controlId = currentStyle + "-" + controlId;
                    }
                    currentBean.mixStyle = controlId;
                    currentBean.storeyPos = storeyPos;

                    ++storeyPos;//开始另一层

                    currentStyle = null;
                    singleLineMix = false;
                } else {
                    if (singleLineMix) {
                        // Inside a host storey a plain group is only appended to the style string;
                        // the head is written later.
                        currentStyle = currentStyle + "-" + controlId;
                    } else {
                        // Outside a storey a plain group is a storey of its own, so [A, B] gives A
                        // at storeyPos 0 and B at storeyPos 1.
                        currentBean.mixStyle = controlId;
                        currentBean.storeyPos = storeyPos;

                        ++storeyPos;//开始另一层

                        currentStyle = null;
                    }
                }
            }
        }
    }


    /**
     * 填补mixStyle无空缺问题
     */
    private static void fillMixStyleGaps(List<PHMEntity.GroupsBean> list) {
        // Walks in list order. A group with a mixStyle is a head, and its style, storeyPos and
        // first name become the carried values; each group with a null mixStyle copies them.
        // Groups before the first head get a null style, position 0 and a null name, and a head
        // keeps any storeyName it already has.
        String prev_mixStyle = null;
        int prev_storeyPos = 0;
        String prev_storeyName = null;
        for (int i = 0;i<list.size() ;i++ ) {
            PHMEntity.GroupsBean groupsBean = list.get(i);
            if(groupsBean.mixStyle == null) {
                groupsBean.mixStyle = prev_mixStyle ;
                groupsBean.storeyPos = prev_storeyPos ;
                groupsBean.storeyName = prev_storeyName ;
            } else {
                prev_mixStyle = groupsBean.mixStyle;
                prev_storeyPos = groupsBean.storeyPos;
                if(groupsBean.name !=null && groupsBean.name.size()>0) {
                    prev_storeyName = groupsBean.name.get(0).value;
                } else {
                    prev_storeyName = null;
                }
                if(groupsBean.storeyName == null) {
                    groupsBean.storeyName = prev_storeyName;
                }
            }
        }
    }

    /**
     * 根据controlID获取GroupsBean
     */
    public static PHMEntity.GroupsBean findGroupByControlId(List<PHMEntity.GroupsBean> groupsBeans, String controlID) {
        // Returns the first group with this controlID, or null; each group scanned needs
        // controlInfo with a non-null controlID.
        if (EmptyUtils.isListEmpty(groupsBeans)) {
            return null;
        }

        for (PHMEntity.GroupsBean groupsBean : groupsBeans) {
            if (groupsBean.controlInfo.controlID.equals(controlID)) {
                return groupsBean;
            }
        }

        return null;
    }

    /**
     * 根据controlID获取GroupsBean,同时判断是否为公域头
     */
    public static PHMEntity.GroupsBean findPublicHeadGroup(List<PHMEntity.GroupsBean> groupsBeans, String controlID) {
        // Same search as findGroupByControlId, but the group's extraData.IsPublicHeadArea must
        // also be 1.
        if (EmptyUtils.isListEmpty(groupsBeans)) {
            return null;
        }

        for (PHMEntity.GroupsBean groupsBean: groupsBeans) {
            if (groupsBean.controlInfo.controlID.equals(controlID) && (groupsBean.extraData.IsPublicHeadArea == 1)) {
                return groupsBean;
            }
        }
        return null;
    }

    /**
     * 找出选中的 group
     */
    public static PHMEntity.GroupsBean findApplySelectedGroup(String applyName,
                                                              List<PHMEntity.GroupsBean> book) {
        // Only IconGroup, IconGroup2, IconGroup3 and IconGroup4 are considered. ApplySelectedName
        // holds names separated by "|", escaped because split takes a regex. The first group
        // listing applyName exactly is returned, so "Music|Video" matches "Video". Otherwise the
        // first such group with no ApplySelectedName is returned, or null.
        if (EmptyUtils.isListEmpty(book)) {
            return null;
        }
        PHMEntity.GroupsBean applyGroup = null;
        for (PHMEntity.GroupsBean groupsBean : book) {
            String controlId = groupsBean.controlInfo.controlID;
            if (!controlId.equals("IconGroup") && !controlId.equals("IconGroup2") &&
                    !controlId.equals("IconGroup3") && !controlId.equals("IconGroup4")) {
                continue;
            }
            if (applyGroup == null && (TextUtils.isEmpty(groupsBean.extraData.ApplySelectedName))) {
                applyGroup = groupsBean;
            }
            if (!TextUtils.isEmpty(groupsBean.extraData.ApplySelectedName)) {
                String[] split = groupsBean.extraData.ApplySelectedName.split("\\|");
                for (int i = 0; split != null && i < split.length; i++) {
                    if (split[i].equals(applyName)) {
                        return groupsBean;
                    }
                }
            }
        }
        return applyGroup;
    }
}
