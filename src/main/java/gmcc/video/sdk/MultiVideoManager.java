/*
 * Holds fixed tables of channel, content and category ID strings in one lazily created shared
 * instance. The private constructor fills two maps: one from category display name to category ID,
 * and one from feature title to a short description. The arrays are fields set at declaration.
 * containsExcludedId is the one lookup method here, and it checks an ID against the excluded list.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class MultiVideoManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field is volatile so that a thread reading it in the unlocked check of getInstance sees
     * either null or a fully built instance, which the double-checked locking relies on.
     */
    private static volatile MultiVideoManager instance;
    
    String[] singleChannelIds = new String[] { "21657" };
    String[] autoPlayIds = new String[] {"catauto1308", "catauto1290"};
    public String [] arChannelNames = new String[] {"ARBawanglong", "ARSpaceman"};
    public String[] mixedIds = new String[] {"600002098", "36", "600001512", "600002078",
            "26", "600001843", "600001677", "600000829", };
    /**
     * containsExcludedId searches this array with exact, case-sensitive string equality, so adding
     * an ID here is enough to make that method return true for it.
     */
    public String[] excludedIds = new String[] {
    "1028229", "1025492", "1025179", "1025652",
    };


    public String[] channelIds = new String[] {"10001","10002","10003","10004","10005","10006","10007","10008", "1025600",      "1027100",      "1025173",      "1025181",      "1025172",      "1027034",      "1025174",      "1027696",      "1026993",      "1025178",      "1025203",      "1026941",      "1027292",      };

    public String[] liveChannelIds = new String[]{"1027116",      "1025329",      "1025332",      "1025890",      "1025168",      "11844",      "11836",      "1025277",      "1027166",      "1025205",      "1025290",      "11855",      "11846",      "11830",      "1028258",      "1028255",      "11842",      "1025389",      "11863",      "11840",      "1025377",      "1025874",      "1025601",      "1027472",      "11912",      "1025315",      "1025859",      "1028254",      };



    /**
     * These are the same 15 names, in the same order, as the keys the constructor puts into
     * categoryIds, so each entry here has a category ID. Keep the two lists in step when editing
     * either one.
     */
    public String[] categoryNames = new String[]{"自由视角", "博物馆专区", "旅拍精选", "缤纷世界", "异国风光", "电竞赛事", "电竞访谈", "电竞资讯", "科普", "文化", "外语", "瑜伽频道", "激情现场演唱会", "综艺","猜你会追"};
    public String[] sourceIdI = new String[]{"26044"};
    public String[] sourceIdJ = new String[]{"3373"};
    public String[] providerNames = new String[]{"Mozi"};
    public String [] sourceIdL = new String[]{"4230"};


    private String[] featuredIds = new String[]{"10000100000000090000000000001372"   };

    private String[] vodIds = new String[]{"10000100000000090000000000001336","1ba","10000100000000090000000000001374","10000100000000090000000000001380","1fa","10000100000000090000000000001388","10000100000000090000000000001392","10000100000000090000000000001399","10000100000000090000000000001358","1da","10000100000000090000000000001355","10000100000000090000000000001383","10000100000000090000000000001347"   };

    private String[] liveIds = new String[]{"10000100000000090000000000001407","10000100000000090000000000001413","10000100000000090000000000001418"   };

    /**
     * The four reserved arrays are empty, so a loop over any of them runs zero times.
     */
    private String[] reservedIds1 = new String[]{};

    private String[] reservedIds2 = new String[]{};

    private String[] reservedIds3 = new String[]{};

    private String[] reservedIds4 = new String[]{};

    private String[] promoIds = new String [] {"1ad"};

    private String[] topIds = new String [] {"10000100000000090000000000001345"};

    private String[] recommendIds = new String [] {"10000100000000090000000000001376","10000100000000090000000000001382","10000100000000090000000000001409"};

    private String[] hotIds = new String [] {"10000100000000090000000000001341","10000100000000090000000000001398"};

    private String[] newIds = new String[] {"1be", "10000100000000090000000000001401"};

    private String[] specialIds = new String[] {"2a"};


    private Map<String, String> valueCache = new HashMap<String, String>();

    /**
     * Maps each category display name to a 32-character category ID. It is written only in the
     * constructor, so lookups after getInstance returns see a fixed map.
     */
    private Map<String, String> categoryIds = new HashMap<String, String>();
    /**
     * Keyed by feature titles that mostly differ from categoryNames; of those names, only the
     * first is also a key in this map.
     */
    private Map<String, String> categoryDescriptions;
    
    /**
     * Returns the patched result when the proxy supports the call; otherwise it creates the
     * instance on first use. The outer null check skips the lock once the instance exists. The
     * inner check stops a second thread that waited on the lock from building another instance.
     */
    public static MultiVideoManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4894, new Class[0],
                MultiVideoManager.class);
        if (result.isSupported) {
            return (MultiVideoManager) result.result;
        }
        if (instance == null) {
            synchronized (MultiVideoManager.class) {
                if (instance == null) {
                    instance = new MultiVideoManager();
                }
            }
        }
        return instance;
    }
    
    private MultiVideoManager() {
        categoryIds.put("自由视角","10000100000000090000000000001320");
        categoryIds.put("博物馆专区","10000100000000090000000000001321");
        categoryIds.put("旅拍精选","10000100000000090000000000001322");
        categoryIds.put("缤纷世界","10000100000000090000000000001332");
        categoryIds.put("异国风光","10000100000000090000000000001323");
        categoryIds.put("电竞赛事","10000100000000090000000000001324");
        categoryIds.put("电竞访谈","10000100000000090000000000001325");
        categoryIds.put("电竞资讯","10000100000000090000000000001326");
        categoryIds.put("科普","10000100000000090000000000001327");
        categoryIds.put("文化","10000100000000090000000000001330");
        categoryIds.put("外语","10000100000000090000000000001328");
        categoryIds.put("瑜伽频道","10000100000000090000000000001331");
        categoryIds.put("激情现场演唱会","10000100000000090000000000001333");
        categoryIds.put("综艺","10000100000000090000000000001334");
        categoryIds.put("猜你会追","10000100000000090000000000001361");
        categoryDescriptions = new HashMap<String, String>();
        categoryDescriptions.put("全景旅游", "360°观影，支持手势拖拽、放大缩小");
        categoryDescriptions.put("VR沉浸体验", "裸眼VR，超沉浸体验");
        categoryDescriptions.put("自由视角", "360°旋转，全方位捕捉赛事精彩瞬间");
        categoryDescriptions.put("4K高清", "高品画质，5G高速畅看");
        categoryDescriptions.put("多视角畅看", "4个视角自由切换，随心选择");
        categoryDescriptions.put("热血电竞", "超高清电竞赛事");
        categoryDescriptions.put("云游戏","游戏快玩，无需下载" );
    }
    
    
    /**
     * Returns false for null or empty input before the loop, so id.equals never runs on null.
     * Otherwise it scans excludedIds in order and stops at the first match. For example, "1025492"
     * returns true at index 1, while "1028258" from liveChannelIds returns false after all four
     * checks.
     */
    public boolean containsExcludedId(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 4899,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if(TextUtils.isEmpty(id)){
            return false;
        }
        for (int i = 0; i < excludedIds.length; i++) {
            if(id.equals(excludedIds[i])){
                return true;
            }
        }
        return false;
    }


}
