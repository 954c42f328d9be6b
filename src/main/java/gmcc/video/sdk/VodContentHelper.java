/*
 * Turns VOD beans and recommendation entries into the page element beans that pages display,
 * choosing which picture list to show for each page type. buildElement copies IDs, names and media
 * files, and reads known keys from the VOD's custom fields. It derives a vodType code from the
 * series flag, the first media file's VR flag and ContentFlag, then adds a poster from
 * getPictureUrl and a full-screen action string. buildRecommendElement does the same for a
 * recommendation entry, with a fixed vodType, a superscript from extension info and a poster from
 * getPosterUrl. Every method first consults PatchProxy and returns the patched result when one is
 * supported.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.HuaweiRecomList;
import gmcc.g5.retrofit.entity.PHMEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明：视频的帮助类，将视频内容信息放入公用元素实体类中
 */
public class VodContentHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getPictureUrl(FiveGFeaturesEntity.VODsBean vod, int pageType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vod, new Integer(pageType)}, null, changeQuickRedirect, true,
                4829, new Class[]{FiveGFeaturesEntity.VODsBean.class, int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Page types map to picture type 1 (deflates) or type 2 (stills), and any unlisted page
        // type, such as 1001, gets type 4 (posters). getPictureUrlByType still falls back to
        // posters when the chosen list gives nothing.
        if (pageType == 1003 || pageType == 1004) {
            return getPictureUrlByType(vod, 1);
        } else if (pageType == 1012) {
            return getPictureUrlByType(vod, 2);
        } else if (pageType == 1018) {
            return getPictureUrlByType(vod, 1);
        } else if (pageType == 1020 || pageType == 1043 || pageType == 1052
                || pageType == 1031 || pageType == 1032) {
            return getPictureUrlByType(vod, 2);
        } else if (pageType == 1036 || pageType == 1037) {
            return getPictureUrlByType(vod, 1);
        } else if (pageType == 1039) {
            return getPictureUrlByType(vod, 2);
        } else if (pageType == 1040) {
            return getPictureUrlByType(vod, 1);
        } else if (pageType == 1006) {
            return getPictureUrlByType(vod, 2);
        } else if (pageType == 1007 || pageType == 1008) {
            return getPictureUrlByType(vod, 1);
        } else if (pageType == 1025 || pageType == 1026) {
            return getPictureUrlByType(vod, 2);
        } else if (pageType == 1027) {
            return getPictureUrlByType(vod, 1);
        }
        return getPictureUrlByType(vod, 4);
    }

    public static String getPictureUrlByType(FiveGFeaturesEntity.VODsBean vod, int pictureType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vod, new Integer(pictureType)}, null, changeQuickRedirect, true,
                4830, new Class[]{FiveGFeaturesEntity.VODsBean.class, int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The result is an empty string, never null, when vod or its picture is missing or no list
        // yields a URL.
        String pictureUrl = "";
        if (vod == null) {
            return pictureUrl;
        }
        if (vod.picture == null) {
            return pictureUrl;
        }
        // Types 1 to 9 select deflates, stills, icons, posters, titles, ads, drafts, backgrounds
        // and others in that order. Any other type selects nothing and goes straight to the poster
        // fallback.
        if (pictureType == 1) {
            List<String> draft = vod.picture.deflates;
            if (!EmptyUtils.isListEmpty(draft)) {
                pictureUrl = draft.get(0);
            }
        } else if (pictureType == 2) {
            List<String> icon = vod.picture.stills;
            if (!EmptyUtils.isListEmpty(icon)) {
                pictureUrl = icon.get(0);
            }
        } else if (pictureType == 3) {
            List<String> head = vod.picture.icons;
            if (!EmptyUtils.isListEmpty(head)) {
                pictureUrl = head.get(0);
            }
        } else if (pictureType == 4) {
            List<String> poster = vod.picture.posters;
            if (!EmptyUtils.isListEmpty(poster)) {
                pictureUrl = poster.get(0);
            }
        } else if (pictureType == 5) {
            List<String> title = vod.picture.titles;
            if (!EmptyUtils.isListEmpty(title)) {
                pictureUrl = title.get(0);
            }
        } else if (pictureType == 6) {
            List<String> ad = vod.picture.ads;
            if (!EmptyUtils.isListEmpty(ad)) {
                pictureUrl = ad.get(0);
            }
        } else if (pictureType == 7) {
            List<String> bigposter = vod.picture.drafts;
            if (!EmptyUtils.isListEmpty(bigposter)) {
                pictureUrl = bigposter.get(0);
            }
        } else if (pictureType == 8) {
            List<String> background = vod.picture.backgrounds;
            if (!EmptyUtils.isListEmpty(background)) {
                pictureUrl = background.get(0);
            }
        } else if (pictureType == 9) {
            List<String> others = vod.picture.others;
            if (!EmptyUtils.isListEmpty(others)) {
                pictureUrl = others.get(0);
            }
        }
        //防止海报为空的情况
        if (TextUtils.isEmpty(pictureUrl)) {
            // Reached whenever the chosen list gave nothing, including a list whose first entry is
            // null or empty.
            List<String> poster = vod.picture.posters;
            if (!EmptyUtils.isListEmpty(poster)) {
                pictureUrl = poster.get(0);
            }
        }
        return pictureUrl;
    }

    public static String getCoverUrl(FiveGFeaturesEntity.VODsBean vod) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vod}, null, changeQuickRedirect, true, 4831,
                new Class[]{FiveGFeaturesEntity.VODsBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String coverUrl;
        // Because each lookup already falls back to posters, a VOD with posters but no deflates
        // gets its first poster from the type 1 call. Ads are therefore consulted only when
        // deflates and posters are both empty. Each branch runs its lookup twice, once to test and
        // once to assign.
        if (!TextUtils.isEmpty(getPictureUrlByType(vod, 1))) {
            coverUrl = getPictureUrlByType(vod, 1);
        } else if (!TextUtils.isEmpty(getPictureUrlByType(vod, 6))) {
            coverUrl = getPictureUrlByType(vod, 6);
        } else if (!TextUtils.isEmpty(getPictureUrlByType(vod, 4))) {
            coverUrl = getPictureUrlByType(vod, 4);
        } else {
            coverUrl = getPictureUrlByType(vod, 2);
        }
        return coverUrl;
    }

    /**
     * 组装页面元素及其ExtraDataBeanX扩展类
     */
    public static PHMEntity.NavsBean.PageListBean.ElementsBean buildElement(FiveGFeaturesEntity.VODsBean vod, int pageType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vod, new Integer(pageType)}, null, changeQuickRedirect, true,
                4833, new Class[]{FiveGFeaturesEntity.VODsBean.class, int.class},
                PHMEntity.NavsBean.PageListBean.ElementsBean.class);
        if (result.isSupported) {
            return (PHMEntity.NavsBean.PageListBean.ElementsBean) result.result;
        }

        // vod must be non-null, since its fields are read with no check.
        PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean = new PHMEntity.NavsBean.PageListBean.ElementsBean();
        elementsBean.extraData = new PHMEntity.NavsBean.PageListBean.ElementsBean.ExtraDataBeanX();
        // Uses the first value of a PBS_Description custom field if one exists, otherwise
        // vod.introduce.
        elementsBean.extraData.elementTitle = getCustomFieldValue(vod, "PBS_Description");
        elementsBean.id = vod.ID;
        elementsBean.introduce = vod.introduce;
        // cpName is null, not empty, when no ContentProvider field has a value.
        elementsBean.cpName = findCustomField("ContentProvider", vod);
        elementsBean.mediaFiles = vod.mediaFiles;
        elementsBean.VODType = vod.VODType;
        //解析VOD自定义字段Customfields
        List<FiveGFeaturesEntity.CustomField> customFields = vod.customFields;
        // The loop never breaks, so a later entry with the same key overwrites an earlier one.
        // Only the first value of each entry is used.
        if (!EmptyUtils.isListEmpty(customFields)) {
            //不为空则遍历对应的key-value
            for (FiveGFeaturesEntity.CustomField customField : customFields) {
                //获取角标
                if ("superScript".equals(customField.key)) {
                    if (customField.values != null && customField.values.size() > 0) {
                        elementsBean.extraData.SuperScript = customField.values.get(0);
                    }
                }
                //获取ContentFlag
                if ("ContentFlag".equals(customField.key)) {
                    if (customField.values != null && customField.values.size() > 0) {
                        elementsBean.extraData.ContentFlag = customField.values.get(0);
                    }
                }
                //获取ChannelStartTime
                if ("ChannelStartTime".equals(customField.key)) {
                    if (customField.values != null && customField.values.size() > 0) {
                        elementsBean.extraData.ChannelStartTime = customField.values.get(0);
                    }
                }
                //获取ChannelEndTime
                if ("ChannelEndTime".equals(customField.key)) {
                    if (customField.values != null && customField.values.size() > 0) {
                        elementsBean.extraData.ChannelEndTime = customField.values.get(0);
                    }
                }
                //获取VOD StartTime
                if ("VODStartTime".equals(customField.key)) {
                    if (customField.values != null && customField.values.size() > 0) {
                        elementsBean.extraData.VODStartTime = customField.values.get(0);
                    }
                }
                //获取IsActive
                if ("IsActive".equals(customField.key)) {
                    if (customField.values != null && customField.values.size() > 0) {
                        elementsBean.extraData.IsActive = customField.values.get(0);
                    }
                }
                //获取LiveURL
                if ("ChannelURL".equals(customField.key)) {
                    if (customField.values != null && customField.values.size() > 0) {
                        elementsBean.extraData.LiveUrl = customField.values.get(0);
                    }
                }
            }
        }
        // VODType "1" marks a series and gets vodType "2". Its label is "全N集" when episodeCount
        // equals a non-zero VODNum, otherwise "更新至N集"; for example, 20 of 40 gives "更新至20集". Other
        // VODs get "1" when the first media file's VR flag is "0", else "3", which includes a
        // missing flag.
        if ("1".equals(vod.VODType)) {//连续影视剧
            //判断影视剧是集数情况
            elementsBean.extraData.vodType = "2";
            if (vod.episodeCount == vod.VODNum && vod.VODNum != 0) {
                elementsBean.extraData.VideoEpisode = "全" + vod.VODNum + "集";
            } else {
                elementsBean.extraData.VideoEpisode = "更新至" + vod.episodeCount + "集";
            }
        } else {//其他类型
            if ("0".equals(ImageLoader2.getVRContent(vod.mediaFiles))) {//vod类型为普通视频
                elementsBean.extraData.vodType = "1";
            } else {
                elementsBean.extraData.vodType = "3";
            }
        }
        // A ContentFlag of "0" overrides the codes above, series included: the result is "10" when
        // the VR flag is "0", and "11" otherwise. getVRContent is called up to three times on the
        // same list.
        if ("0".equals(ImageLoader2.getVRContent(vod.mediaFiles)) && "0".equals(elementsBean.extraData.ContentFlag)) {
            elementsBean.extraData.vodType = "10";
        } else if (!"0".equals(ImageLoader2.getVRContent(vod.mediaFiles)) && "0".equals(elementsBean.extraData.ContentFlag)) {
            elementsBean.extraData.vodType = "11";
        }
        //添加流派List
        elementsBean.genresBeans = vod.genres;
        //添加VOD名称
        elementsBean.elementDatas = new ArrayList<>();
        // One ElementDatasBean holds the name, poster and action; elementDatas and name each
        // receive exactly one entry.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean = new PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean();
        elementDatasBean.name = new ArrayList<>();
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.NameBean nameBean = new PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.NameBean();
        nameBean.value = vod.name;
        elementDatasBean.name.add(nameBean);
        //添加VOD海报
        elementDatasBean.contentURL = getPictureUrl(vod, pageType);
        //添加VOD的ActionUrl
        elementDatasBean.elementAction = new PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.ElementActionBean();
        // For ID 123 this yields "ContentCode=1&ContentID=123&ContentType=VOD&Action=FullScreen".
        elementDatasBean.elementAction.actionURL = "ContentCode=1&ContentID=" + vod.ID + "&ContentType=VOD&Action=FullScreen";
        //添加扩展类.ElementDatas
        elementsBean.elementDatas.add(elementDatasBean);
        return elementsBean;
    }

    public static String getCustomFieldValue(FiveGFeaturesEntity.VODsBean vod, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vod, key}, null, changeQuickRedirect, true, 4834,
                new Class[]{FiveGFeaturesEntity.VODsBean.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The result is the first value of the first matching entry that has values.
        // PBS_Description starts from introduce, so introduce is returned when no such field
        // exists, while other keys default to empty. vod and key must be non-null.
        String ret = "";
        // description为特殊的，在introduce中查找
        if ("PBS_Description".equals(key)) {
            ret = vod.introduce;
        }

        List<FiveGFeaturesEntity.CustomField> customFields = vod.customFields;
        if (customFields != null && customFields.size() != 0) {
            for (FiveGFeaturesEntity.CustomField field : customFields) {
                // A matching entry with no values is skipped, so a later duplicate can still
                // supply the value.
                if (key.equals(field.key)) {
                    if (field.values != null && field.values.size() > 0) {
                        ret = field.values.get(0);
                        break;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Returns null when vod or its customFields is null or nothing matches. Entries without a key
     * or without values are skipped.
     */
    public static String findCustomField(String key, FiveGFeaturesEntity.VODsBean vod) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, vod}, null, changeQuickRedirect, true, 4836,
                new Class[]{String.class, FiveGFeaturesEntity.VODsBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (vod == null || vod.customFields == null) {
            return null;
        }

        List<FiveGFeaturesEntity.CustomField> customFields = vod.customFields;
        String retVal = null;
        // Stops at the first match, so the earliest entry wins; in buildElement's custom-field
        // loop the last one wins.
        for (FiveGFeaturesEntity.CustomField field : customFields) {
            if (field.key != null && field.key.equals(key)
                    && field.values != null && field.values.size() > 0) {
                retVal = field.values.get(0);
                break;
            }
        }
        return retVal;
    }

    /**
     * 用于组装华为云推荐接口的内容源扩展类
     */
    public static PHMEntity.NavsBean.PageListBean.ElementsBean buildRecommendElement(int position, HuaweiRecomList.RecommendEntity vod, int pageType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), vod, new Integer(pageType)}, null,
                changeQuickRedirect, true, 4837,
                new Class[]{int.class, HuaweiRecomList.RecommendEntity.class, int.class},
                PHMEntity.NavsBean.PageListBean.ElementsBean.class);
        if (result.isSupported) {
            return (PHMEntity.NavsBean.PageListBean.ElementsBean) result.result;
        }
        PHMEntity.NavsBean.PageListBean.ElementsBean element = new PHMEntity.NavsBean.PageListBean.ElementsBean();
        // index is the caller's position as text; vod must be non-null.
        element.index = String.valueOf(position);
        element.extraData = new PHMEntity.NavsBean.PageListBean.ElementsBean.ExtraDataBeanX();
        element.extraData.elementTitle = vod.introduce;
        element.extraData.SuperScript = getSuperScript(vod);
        //华为云推荐占位符
        element.extraData.vodType = "10000";
        element.elementDatas = new ArrayList<>();
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDataBean = new PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean();
        elementDataBean.name = new ArrayList<>();
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.NameBean nameBean = new PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.NameBean();
        nameBean.value = vod.vodName;
        elementDataBean.name.add(nameBean);
        //添加VOD海报
        elementDataBean.contentURL = getPosterUrl(vod, pageType);
        //添加VOD的ActionUrl
        elementDataBean.elementAction = new PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.ElementActionBean();
        elementDataBean.elementAction.actionURL = "ContentCode=1&ContentID=" + vod.vodId + "&ContentType=VOD&Action=FullScreen";
        //添加扩展类.ElementDatas
        element.elementDatas.add(elementDataBean);
        return element;
    }

    public static String getSuperScript(HuaweiRecomList.RecommendEntity vod) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vod}, null, changeQuickRedirect, true, 4838,
                new Class[]{HuaweiRecomList.RecommendEntity.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null when vod has no extension entry keyed superScript.
        return getExtensionValue(vod, "superScript");
    }

    private static String getExtensionValue(HuaweiRecomList.RecommendEntity vod, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vod, key}, null, changeQuickRedirect, true, 4839,
                new Class[]{HuaweiRecomList.RecommendEntity.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String value = null;
        List<HuaweiRecomList.ExtraEntity> extensionInfo;
        // The first entry whose key matches wins, and its value is returned even if null or empty.
        // key must be non-null.
        if (vod != null && vod.extensionInfo != null && vod.extensionInfo.size() != 0) {
            extensionInfo = vod.extensionInfo;
            for (HuaweiRecomList.ExtraEntity field : extensionInfo) {
                if (key.equals(field.key)) {
                    value = field.value;
                    break;
                }
            }
        }
        return value;
    }

    private static String getPosterUrl(HuaweiRecomList.RecommendEntity vod, int pageType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vod, new Integer(pageType)}, null, changeQuickRedirect,
                true, 4840, new Class[]{HuaweiRecomList.RecommendEntity.class, int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String url = null;
        // Tries poster, then deflate, then still. Returns null when vod or its picture is null;
        // when poster and deflate are both empty, returns still as stored, which may be empty or
        // null.
        if (vod != null) {
            if (vod.picture != null) {
                url = vod.picture.poster;
                if (TextUtils.isEmpty(url)) {
                    url = vod.picture.deflate;
                }
                if (TextUtils.isEmpty(url)) {
                    url = vod.picture.still;
                }
            }
        }
        return url;
    }


}
