/*
 * Static helpers that read fields and keyed custom fields from VOD entities and turn them into
 * flags, strings and numbers used around playback and content lists. Most getters go through
 * getCustomFieldValues, which scans a VOD's customFields for the first entry with a given key. The
 * chip-tag checks go one step further, through getChipLibrary, which flattens that field's values
 * into single comma-separated items. Episode helpers map between episode numbers and list
 * positions by comparing each episode's sitcomNO as a string. CP-id checks and recommendation
 * filtering read comma-separated lists from NewConfigSet on each call, and reportRecommendations
 * chains a recommendation fetch, filterNonDisplayCp and an event post.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.evledex.commonmodel.bean.NewConfigSet;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.GetRelatedContentEntity;
import gmcc.g5.retrofit.entity.HuaweiRecomList;
import gmcc.g5.retrofit.entity.TVSeriesEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All members are static; the only shared mutable state is changeQuickRedirect, and configuration
 * values are read fresh on each call rather than cached.
 */
public class VodUtils {
    /**
     * Passed to PatchProxy.proxy at the top of most methods here; whenever the returned result
     * reports isSupported, the method returns that result at once and its own body does not run.
     * getCpId, isSpecialContentType and getRecommendId skip this step.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isVodType(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4922, new Class[]{FiveGFeaturesEntity.VODsBean.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Only the exact string "1" counts; a null VOD or a null VODType gives false instead of
        // throwing.
        return VOD != null && VOD.VODType != null && VOD.VODType.equals("1");
    }

    public static boolean isSpecialSource(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4923, new Class[]{FiveGFeaturesEntity.VODsBean.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Short-circuits in the order shown, and each tag check rebuilds the chip list from the
        // custom fields, so a VOD carrying HJHY is answered after a single rebuild.
        return hasHjhyTag(VOD) || hasZshyTag(VOD) || hasYklhhyTag(VOD);
    }

    public static boolean hasHjhyTag(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4924, new Class[]{FiveGFeaturesEntity.VODsBean.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return hasChipTag(VOD, "HJHY");
    }

    public static boolean hasZshyTag(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4925, new Class[]{FiveGFeaturesEntity.VODsBean.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return hasChipTag(VOD, "ZSHY");
    }

    public static boolean hasYklhhyTag(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4926, new Class[]{FiveGFeaturesEntity.VODsBean.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return hasChipTag(VOD, "YKLHHY");
    }

    private static boolean hasChipTag(FiveGFeaturesEntity.VODsBean VOD, String tag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD, tag}, null, changeQuickRedirect, true, 4927, new Class[]{FiveGFeaturesEntity.VODsBean.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (VOD == null) {
            return false;
        }
        List<String> chipLibrary = getChipLibrary(VOD);
        // Matches the tag against whole items of the flattened chip list, exactly and
        // case-sensitively: with ChipLibrary values ["ZSHY,HJHY"] the list is [ZSHY, HJHY], so
        // "HJHY" matches, while an item " HJHY" with a leading space would not.
        return chipLibrary.contains(tag);
    }

    public static boolean isVarietyShow(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4928, new Class[]{FiveGFeaturesEntity.VODsBean.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The cmsType must equal the literal exactly; TextUtils.isEmpty screens out both null and
        // empty values before equals is called.
        return VOD != null && !TextUtils.isEmpty(VOD.cmsType)
                && (VOD.cmsType.equals("综艺"));
    }

    public static FiveGFeaturesEntity.VODsBean getEpisodeVod(List<TVSeriesEntity.EpisodesBean> episodes, int currentEpisodeNumber) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{episodes, new Integer(currentEpisodeNumber)}, null, changeQuickRedirect, true, 4929, new Class[]{List.class, Integer.TYPE}, FiveGFeaturesEntity.VODsBean.class);
        if (proxyResult.isSupported) {
            return (FiveGFeaturesEntity.VODsBean) proxyResult.result;
        }
        // When no episode carries the number, indexOfEpisodeOrZero yields 0, so the first
        // episode's VOD is returned; an empty list makes get(0) throw IndexOutOfBoundsException.
        return episodes.get(indexOfEpisodeOrZero(episodes, currentEpisodeNumber)).VOD;
    }

    public static int indexOfEpisode(List<TVSeriesEntity.EpisodesBean> episodes, int currentEpisodeNo, int defaultIndex) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{episodes, new Integer(currentEpisodeNo), new Integer(defaultIndex)}, null, changeQuickRedirect, true, 4930, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // A null list returns the caller's default rather than throwing, so callers choose what
        // not found means: 0 in indexOfEpisodeOrZero, -1 in getNextEpisodeNumber.
        if (episodes == null) return defaultIndex;

        int index = -1;
        for (TVSeriesEntity.EpisodesBean episode : episodes) {
            // The counter starts at -1 and is bumped before the test, so it equals the position of
            // the episode being examined.
            index++;
            // The match is on the decimal text of the number, so a sitcomNO of "01" never matches
            // episode 1; if numbers repeat, the first match wins.
            if (episode.sitcomNO.equals(String.valueOf(currentEpisodeNo)))
                return index;
        }
        return defaultIndex;
    }

    public static int indexOfEpisodeOrZero(List<TVSeriesEntity.EpisodesBean> episodes, int currentEpisodeNo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{episodes, new Integer(currentEpisodeNo)}, null, changeQuickRedirect, true, 4931, new Class[]{List.class, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return indexOfEpisode(episodes, currentEpisodeNo, 0);
    }

    public static int getNextEpisodeNumber(List<TVSeriesEntity.EpisodesBean> episodes, int currentEpisodeNo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{episodes, new Integer(currentEpisodeNo)}, null, changeQuickRedirect, true, 4932, new Class[]{List.class, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Not finding the current number gives -1, which the increment turns into 0, so an unknown
        // episode leads to the first episode's number.
        int index = indexOfEpisode(episodes, currentEpisodeNo, -1);
        index++;
        // Wraps around: with sitcomNOs "1","2","3" and current 3, the index becomes 3, equal to
        // the size, so the first episode's "1" is returned; with current 2 the result is 3. The
        // text is parsed with 1 passed as the default.
        if (index >= episodes.size()) {
            String number = episodes.get(0).sitcomNO;
            return ParseUtils.parseIntOrDefault(number, 1);
        } else {
            String number = episodes.get(index).sitcomNO;
            return ParseUtils.parseIntOrDefault(number, 1);
        }
    }

    public static String getCustomFieldValue(FiveGFeaturesEntity.VODsBean VOD, String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD, key}, null, changeQuickRedirect, true, 4935, new Class[]{FiveGFeaturesEntity.VODsBean.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        List<String> list = getCustomFieldValues(VOD, key);
        // Collapses both a missing field (null) and a field with no values into "", so callers
        // cannot tell those cases apart; otherwise only the first value is used.
        return list == null || list.size() == 0 ? "" : list.get(0);
    }

    public static List<String> getCustomFieldValues(FiveGFeaturesEntity.VODsBean VOD, String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD, key}, null, changeQuickRedirect, true, 4936, new Class[]{FiveGFeaturesEntity.VODsBean.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Returns null, not an empty list, for a null VOD, an empty key, a VOD without custom
        // fields, or a key that no field carries.
        if (VOD == null || TextUtils.isEmpty(key)) return null;
        List<FiveGFeaturesEntity.CustomField> fields = VOD.customFields;
        if (fields == null || fields.size() == 0) return null;
        for (FiveGFeaturesEntity.CustomField field : fields) {
            // Calling equals on key, which is non-empty here, means a field with a null key simply
            // fails to match; only the first field with the key is read, even if later ones repeat
            // it.
            if (key.equals(field.key)) {
                // Returns the field's own values list, not a copy, so changes made by a caller
                // show up in the VOD; it is null when the field holds no values list.
                return field.values;
            }
        }
        return null;
    }

    public static String getStartTime(boolean isChannel, FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isChannel ? (byte) 1 : (byte) 0), VOD}, null, changeQuickRedirect, true, 4937, new Class[]{Boolean.TYPE, FiveGFeaturesEntity.VODsBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The flag only chooses which custom field is read, ChannelStartTime or VODStartTime; in
        // either branch a missing or empty field yields "" and only the first value is returned.
        if (isChannel) {
            if (VodUtils.getCustomFieldValues(VOD, "ChannelStartTime") != null
                    && VodUtils.getCustomFieldValues(VOD, "ChannelStartTime").size() > 0) {
                return VodUtils.getCustomFieldValues(VOD, "ChannelStartTime")
                        .get(0);
            }
        } else {
            if (VodUtils.getCustomFieldValues(VOD, "VODStartTime") != null
                    && VodUtils.getCustomFieldValues(VOD, "VODStartTime").size() > 0) {
                return VodUtils.getCustomFieldValues(VOD, "VODStartTime").get(0);
            }
        }
        return "";
    }

    public static String getIsActive(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4939, new Class[]{FiveGFeaturesEntity.VODsBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Same first-value-or-empty rule as getCustomFieldValue, giving "" when IsActive is absent
        // or has no values.
        if (VodUtils.getCustomFieldValues(VOD, "IsActive") != null
                && VodUtils.getCustomFieldValues(VOD, "IsActive").size() > 0) {
            return VodUtils.getCustomFieldValues(VOD, "IsActive").get(0);
        } else {
            return "";
        }
    }

    public static String getThirdPartyId(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4940, new Class[]{FiveGFeaturesEntity.VODsBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns "" rather than null when thirdPartyID is absent or has no values.
        if (getCustomFieldValues(VOD, "thirdPartyID") != null
                && getCustomFieldValues(VOD, "thirdPartyID").size() > 0) {
            return VodUtils.getCustomFieldValues(VOD, "thirdPartyID").get(0);
        } else {
            return "";
        }
    }

    public static String getThirdPartyIdByFlag(String flag, List<GetRelatedContentEntity.Contents> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{flag, list}, null, changeQuickRedirect, true, 4941, new Class[]{String.class, List.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Null or empty input and no matching flag both give null; otherwise the first item whose
        // content flag equals flag decides, and later matches are ignored.
        if (EmptyUtils.isListEmpty(list)) {
            return null;
        }
        for (GetRelatedContentEntity.Contents item : list) {
            if (item.getContentflag().equals(flag)) {
                return item.getVOD().getThirdPartyID();
            }
        }
        return null;
    }

    public static List<String> getThirdPartyIdsByFlag(String flag, List<GetRelatedContentEntity.Contents> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{flag, list}, null, changeQuickRedirect, true, 4942, new Class[]{String.class, List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Always returns a new list, never null, so an empty result covers both empty input and no
        // match.
        List<String> thirdPartyIds = new ArrayList<>();
        if (EmptyUtils.isListEmpty(list)) {
            return thirdPartyIds;
        }
        // Collects every item whose content flag equals flag, in list order, keeping duplicate ids
        // and any null id the VOD reports.
        for (GetRelatedContentEntity.Contents item : list) {
            if (item.getContentflag().equals(flag)) {
                String thirdPartyID = item.getVOD().getThirdPartyID();
                thirdPartyIds.add(thirdPartyID);
            }
        }
        return thirdPartyIds;
    }

    public static boolean isTvCp(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4943, new Class[]{FiveGFeaturesEntity.VODsBean.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (VOD == null) return false;

        // The allowed CP ids come from configuration on every call as one comma-separated string,
        // and the VOD's cpId must equal one item of it.
        String cpIds = NewConfigSet.getString("CPID_FOR_TV");
        return containsInCsv(cpIds, VOD.cpId);
    }

    public static boolean isIptvCp(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4944, new Class[]{FiveGFeaturesEntity.VODsBean.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (VOD == null) return false;

        // Same rule as isTvCp, but reading a different configuration key.
        String cpIds = NewConfigSet.getString("CPIDFOR_IPTV");
        return containsInCsv(cpIds, VOD.cpId);
    }

    private static boolean containsInCsv(String cpIds, String cpId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cpIds, cpId}, null, changeQuickRedirect, true, 4945, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        try {
            // An empty or null cpId never matches, even when the configured list contains an empty
            // item, as in "a,,b".
            if (TextUtils.isEmpty(cpId) || TextUtils.isEmpty(cpIds)) return false;

            // Items are compared as split, without trimming: with "a, b" and cpId "b", the second
            // item is " b", so the result is false.
            String[] split = cpIds.split(",");
            for (String item : split) {
                if (item.equals(cpId)) return true;
            }
        } catch (Exception e) {
            //ignore
        }
        return false;
    }

    public static String getFreeConvertIp(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4946, new Class[]{FiveGFeaturesEntity.VODsBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns the first isFreeConverIP value as it is, or "" when the field is missing; the
        // text is not parsed into a boolean here.
        if (VodUtils.getCustomFieldValues(VOD, "isFreeConverIP") != null
                && VodUtils.getCustomFieldValues(VOD, "isFreeConverIP").size() > 0) {
            return VodUtils.getCustomFieldValues(VOD, "isFreeConverIP").get(0);
        } else {
            return "";
        }
    }


    /**
     * Reads the field directly, with no redirect step and no null check, so it needs a non-null
     * VOD.
     */
    public static String getCpId(FiveGFeaturesEntity.VODsBean currentVOD) {
        return currentVOD.cpId;
    }

    public static int getViewingTime(FiveGFeaturesEntity.VODsBean currentVOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{currentVOD}, null, changeQuickRedirect, true, 4947, new Class[]{FiveGFeaturesEntity.VODsBean.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The series id decides which entry of the ViewingTime field is wanted, through the key
        // chosen below.
        String contentseriesId = getContentSeriesId(currentVOD);
        String viewingTimeString = getCustomFieldValue(currentVOD, "ViewingTime");
        if (TextUtils.isEmpty(viewingTimeString)) {
            return -1;
        }
        // 按是否有剧集ID选择要匹配的key
        String key = TextUtils.isEmpty(contentseriesId) ? "DPDB" : "XLDB";
        // This check is a substring test over the whole raw field, so a key found in any entry
        // lets parsing go on; a key that appears nowhere gives -1 at once.
        if (!viewingTimeString.contains(key)) {
            return -1;
        } else {
            // A single entry is parsed directly, without the trailing-bar check used in the loop;
            // parseViewingTime still turns a malformed entry into -1.
            if (!viewingTimeString.contains(",")) {
                // 只有一项
                return parseViewingTime(viewingTimeString);
            }

            // 有多项
            String[] viewingTimes = viewingTimeString.split(",");
            for (String viewingTime : viewingTimes) {
                // Takes the first entry that contains the key and has text after its first '|'.
                // Example: with a series id the key is XLDB, so for "DPDB|90,XLDB|120" the first
                // entry is skipped and 120 is returned; for "XLDB|,XLDB|60" the first entry ends
                // in '|' and 60 is returned.
                if (viewingTime.contains(key)
                        && viewingTime.contains("|")
                        && viewingTime.indexOf("|") != viewingTime.length() - 1) {
                    return parseViewingTime(viewingTime);
                }
            }
            // Reached when every entry lacked the key or had nothing after its '|'.
            return -1;
        }
    }

    private static int parseViewingTime(String viewingTimeString) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewingTimeString}, null, changeQuickRedirect, true, 4948, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        try {
            // The bar is escaped because split takes a regular expression, and a bare | would
            // match the empty string and split between every character; only the second piece is
            // used, so "XLDB|120|x" still gives 120.
            String[] viewingTimes = viewingTimeString.split("\\|");
            // A missing or non-numeric part after the first '|' maps to -1. That part must be a
            // plain integer.
            return Integer.valueOf(viewingTimes[1]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            Logger3.d(e);
            return -1;
        }
    }

    public static String getContentSeriesId(FiveGFeaturesEntity.VODsBean currentVOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{currentVOD}, null, changeQuickRedirect, true, 4949, new Class[]{FiveGFeaturesEntity.VODsBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Yields "" when there is no series id, which getViewingTime relies on to pick the DPDB
        // key.
        return getCustomFieldValue(currentVOD, "ContentseriesId");
    }

    public static String getSeriesName(FiveGFeaturesEntity.VODsBean currentVOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{currentVOD}, null, changeQuickRedirect, true, 4950, new Class[]{FiveGFeaturesEntity.VODsBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getCustomFieldValue(currentVOD, "SeriesName");
    }

    public static List<String> getChipLibrary(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4951, new Class[]{FiveGFeaturesEntity.VODsBean.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // The result is always a fresh ArrayList, empty when ChipLibrary is missing, so callers
        // can call contains without a null check.
        List<String> _chipLibrary = new ArrayList<>();
        List<String> chipLibrary = VodUtils.getCustomFieldValues(VOD, "ChipLibrary");
        if (chipLibrary != null && chipLibrary.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String item : chipLibrary) {
                sb.append(item).append(",");
            }
            // Joining every value with commas and splitting again flattens values that themselves
            // hold several items, and dropping the last character removes the final separator.
            // Example: values ["A,B","C"] build "A,B,C," and then "A,B,C", giving [A, B, C]; split
            // also discards trailing empty items, so ["A",""] gives [A].
            _chipLibrary.addAll(Arrays.asList(sb.subSequence(0, sb.length() - 1).toString().split(",")));
        }
        return _chipLibrary;
    }

    public static String getChipLibraryText(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4952, new Class[]{FiveGFeaturesEntity.VODsBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        List<String> chipLibrary = VodUtils.getCustomFieldValues(VOD, "ChipLibrary");
        if (chipLibrary != null && chipLibrary.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String item : chipLibrary) {
                sb.append(item).append(",");
            }
            // Builds the same joined text as getChipLibrary but returns it unsplit, so ["A,B","C"]
            // gives "A,B,C"; the result is "" when the field is missing or empty.
            return sb.subSequence(0, sb.length() - 1).toString();
        }
        return "";
    }

    public static boolean hasYoukuVideoId(FiveGFeaturesEntity.VODsBean VOD) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4953, new Class[]{FiveGFeaturesEntity.VODsBean.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        List<String> ids = getCustomFieldValues(VOD, "YouKuVideoId");

        // Only presence is checked: any non-null, non-empty value list counts, even one holding an
        // empty string.
        return ids != null && ids.size() > 0;
    }

    public static String getUpdateDescription(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4955, new Class[]{FiveGFeaturesEntity.VODsBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getCustomFieldValue(VOD, "UpdateDescription");
    }

    public static String getPlayNum(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4956, new Class[]{FiveGFeaturesEntity.VODsBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Unlike the other getters, this returns null rather than "" when the value is missing;
        // the field is looked up twice.
        return TextUtils.isEmpty(getCustomFieldValue(VOD, "PlayNum")) ? null : String.valueOf(getCustomFieldValue(VOD, "PlayNum"));
    }

    public static String getContentProvider(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect, true, 4957, new Class[]{FiveGFeaturesEntity.VODsBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getCustomFieldValue(VOD, "ContentProvider");
    }

    public static List<TVSeriesEntity.EpisodesBean> filterVodEpisodes(List<TVSeriesEntity.EpisodesBean> source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, 4958, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<TVSeriesEntity.EpisodesBean>) proxyResult.result;
        }
        List<TVSeriesEntity.EpisodesBean> result = new ArrayList<>();
        // Keeps source order in a new list; because isSpecialContentType decides, this and
        // filterNonVodEpisodes together split the source into two disjoint lists that cover every
        // item.
        for (TVSeriesEntity.EpisodesBean item : source) {
            if (VodUtils.isSpecialContentType(item.VOD)) {
                result.add(item);
            }
        }
        return result;
    }

    public static List<TVSeriesEntity.EpisodesBean> filterNonVodEpisodes(List<TVSeriesEntity.EpisodesBean> source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, 4959, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<TVSeriesEntity.EpisodesBean>) proxyResult.result;
        }
        List<TVSeriesEntity.EpisodesBean> result = new ArrayList<>();
        for (TVSeriesEntity.EpisodesBean item : source) {
            // Episodes with a null VOD fail isSpecialContentType and so always land here.
            if (!VodUtils.isSpecialContentType(item.VOD)) {
                result.add(item);
            }
        }
        return result;
    }

    public static boolean isSpecialContentType(FiveGFeaturesEntity.VODsBean VOD) {
        // A null VOD counts as not special, so such entries fall on the non-special side of the
        // episode filters.
        if (VOD == null) return false;
        return VOD.custContentType == 10;
    }

    public static int getVideoHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4961, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Uses the shorter screen side as the width and gives a 16:9 height; multiplying before
        // dividing keeps precision, e.g. 1080 × 9 / 16 = 9720 / 16 = 607 after integer truncation.
        return Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) * 9 / 16;
    }

    public static boolean isPlayableModel(String model){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect,
                true, 4963, new Class[]{String.class}, Boolean.TYPE);
        if(proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The checks run in order and any true one ends the method; taken together, a model gives
        // false only when it starts with "6" (case-sensitive), so "6A" is false while "5A",
        // "hw064x", "TEST1" and "X9" are all true.
        if(model.startsWith("hw064")) {
            return true;
        }
        if(model.toLowerCase().startsWith("test")) {
            return true;
        }
        if(model.startsWith("5")){
            return true;
        }
        if(!model.startsWith("6")){
            return true;
        }
        return false;
    }

    // 开启跳过片头时，起播位置不早于片头结束位置
    public static int adjustForSkipHead(int position, FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), VOD}, null, changeQuickRedirect,
                true, 4967, new Class[]{Integer.TYPE, FiveGFeaturesEntity.VODsBean.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // With skipping turned off, the position passes through unchanged whatever the head
        // duration.
        if (!PlayerSettings.getInstance().isSkipHeadEnabled()) {
            return position;
        }
        int headDuration = getHeadDurationMillis(VOD);
        // Clamps an early start to the end of the opening: position 5000 with headDuration "90"
        // becomes 90000, while 120000 stays. The comparison treats position as milliseconds,
        // matching getHeadDurationMillis.
        if (position < headDuration) {
            return headDuration;
        }
        return position;
    }

    public static int getHeadDurationMillis(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{VOD}, null, changeQuickRedirect,
                true, 4968, new Class[]{FiveGFeaturesEntity.VODsBean.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if (VOD != null && VOD.mediaFiles != null && VOD.mediaFiles.size() != 0) {
            // Only the first media file's headDuration counts; it is parsed with 0 passed as the
            // default and multiplied by 1000, so "90" gives 90000.
            return ParseUtils.parseIntOrDefault(VOD.mediaFiles.get(0).headDuration, 0) * 1000;
        }
        // No VOD or no media files gives 0, which leaves any non-negative position unchanged in
        // adjustForSkipHead.
        return 0;
    }

    public static String getRecommendId(FiveGFeaturesEntity.VODsBean VOD){
        // Returns the same constant for every VOD without reading the argument;
        // reportRecommendations sends this value along with the VOD id.
        return "1015";
    }

    public static String getPosterUrl(FiveGFeaturesEntity.VODsBean VOD) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { VOD }, null, changeQuickRedirect,
                true, 4973, new Class[]{FiveGFeaturesEntity.VODsBean.class}, String.class);
        if(proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String url = null;
        // Returns the first poster, or null when the VOD, its picture or its poster list is
        // missing or empty.
        if(VOD != null && VOD.picture != null && VOD.picture.posters != null && VOD.picture.posters.size() > 0){
            url = VOD.picture.posters.get(0);
        }
        return url;
    }

    public static String getSitcomNoByVodId(List<TVSeriesEntity.EpisodesBean> vodEpisodes, String vodId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { vodEpisodes, vodId }, null, changeQuickRedirect,
                true, 4974, new Class[]{List.class, String.class}, String.class);
        if(proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns null for null inputs, or when no episode's VOD ID equals vodId; the first
        // matching episode wins. Each episode must carry a VOD with an ID, since both are
        // dereferenced without a check.
        if(vodEpisodes == null || vodId == null)
            return null;
        for(TVSeriesEntity.EpisodesBean item : vodEpisodes) {
            if(item.VOD.ID.equals(vodId))
                return item.sitcomNO;
        }
        return null;
    }

    public static ArrayList<HuaweiRecomList.RecommendEntity> filterNonDisplayCp(List<HuaweiRecomList.RecommendEntity> recommendEntities) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { recommendEntities }, null, changeQuickRedirect,
                true, 4975, new Class[]{List.class}, ArrayList.class);
        if(proxyResult.isSupported) {
            return (ArrayList<HuaweiRecomList.RecommendEntity>) proxyResult.result;
        }

        // The result is always a new ArrayList, empty for null or empty input, so the caller never
        // receives back the list it passed in.
        ArrayList<HuaweiRecomList.RecommendEntity> _tmp = new ArrayList<>();
        if (recommendEntities == null || recommendEntities.size() == 0) return _tmp;

        String cps = NewConfigSet.getString("HUAWEI_RECOMMEND_NONDISPLAYCPID_ZHYT");
        // With no configured CP ids nothing is filtered out.
        if (TextUtils.isEmpty(cps)) return new ArrayList<>(recommendEntities);
        // Configured ids are split on commas and compared exactly with each entry's cpId, without
        // trimming, so "a, b" hides cpId "a" and " b" but not "b".
        String[] split = cps.split(",");

        List<String> nonDisplayCpIds = new ArrayList<>();
        nonDisplayCpIds.addAll(Arrays.asList(split));
        for (HuaweiRecomList.RecommendEntity r : recommendEntities) {
            // Kept entries follow input order; an entry with a null cpId is always kept, since the
            // split strings are never null.
            if (!nonDisplayCpIds.contains(r.cpId)) {
                _tmp.add(r);
            }
        }
        return _tmp;
    }

    /**
     * 过滤掉扩展信息中带有 gdContentOfClick 的内容
     */
    public static List<HuaweiRecomList.RecommendEntity> filterOutGdContentOfClick(List<HuaweiRecomList.RecommendEntity> recommendEntities) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { recommendEntities }, null, changeQuickRedirect,
                true, 4976, new Class[]{List.class}, List.class);
        if(proxyResult.isSupported) {
            return (List<HuaweiRecomList.RecommendEntity>) proxyResult.result;
        }

        // A new list is returned even for null or empty input, and kept entries stay in input
        // order.
        List<HuaweiRecomList.RecommendEntity> recommendEntityList = new ArrayList<>();
        if (recommendEntities == null || recommendEntities.size() == 0) return recommendEntityList;

        for (HuaweiRecomList.RecommendEntity entity : recommendEntities) {
            // Entries with no extension info have nothing to test and are kept.
            if (entity.extensionInfo == null || entity.extensionInfo.size() == 0) {
                recommendEntityList.add(entity);
                continue;
            }

            boolean hasClickKey = false;
            for (HuaweiRecomList.ExtraEntity extraEntity : entity.extensionInfo) {
                // The key match ignores case, so "GDCONTENTOFCLICK" also excludes the entry; with
                // the constant on the left, an extra entry whose key is null just fails to match.
                if ("gdContentOfClick".equalsIgnoreCase(extraEntity.key)) {
                    hasClickKey = true;
                    break;
                }
            }
            if (!hasClickKey) {
                recommendEntityList.add(entity);
            }
        }
        return recommendEntityList;
    }


    public static void reportRecommendations(FiveGFeaturesEntity.VODsBean VOD) {
        if(PatchProxy.proxy(new Object[] { VOD }, null, changeQuickRedirect,
                true, 4970, new Class[]{FiveGFeaturesEntity.VODsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null VOD returns before any request, so nothing is fetched or posted.
        if (VOD == null) return;
        // The request uses the VOD's ID and the constant from getRecommendId, and the result
        // arrives later through this callback.
        VodApi2.fetchRecommendations(VOD.ID, getRecommendId(VOD), new ResultCallback2<List<HuaweiRecomList.RecommendEntity>>() {
            @Override
            public void onSuccess(List<HuaweiRecomList.RecommendEntity> uploads) {
                // filterNonDisplayCp also turns a null upload list into an empty list, so the size
                // check below needs no null test.
                List<HuaweiRecomList.RecommendEntity> recommendEntities = filterNonDisplayCp(uploads);
                if(recommendEntities.size() > 0) {
                    // At most the first six remaining entries are serialized to JSON with Gson and
                    // posted; an empty filtered list posts nothing.
                    EventPoster.postStickyToken(new Gson().toJson(recommendEntities.size() > 6 ? recommendEntities.subList(0, 6) : recommendEntities));
                }
            }

            // Errors are dropped: no event is posted and nothing is logged.
            @Override
            public void onError(String message, int code) {

            }
        });
    }

}
