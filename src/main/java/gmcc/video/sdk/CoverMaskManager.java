/*
 * Holds one CoverMaskEntity for the process. It is loaded from cache when the singleton is first
 * built and replaced by a built-in default list when the cache is null or holds no mask beans.
 * getInstance uses double-checked locking on a volatile field, so the constructor runs once, and
 * getMaskEntity returns the held entity.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.mark.CoverMaskEntity;

public class CoverMaskManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile CoverMaskManager instance;
    private CoverMaskEntity maskEntity;

    private CoverMaskManager() {
        maskEntity = CoverMaskEntity.loadFromCache();
        if (maskEntity == null || maskEntity.maskBeans == null || maskEntity.maskBeans.size() == 0) {
            maskEntity = createDefaultMaskEntity();
        }
    }

    public static CoverMaskManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 1605, new Class[0], CoverMaskManager.class);
        if (proxy.isSupported) {
            return (CoverMaskManager) proxy.result;
        }
        if (instance == null) {
            synchronized (CoverMaskManager.class) {
                if (instance == null) {
                    instance = new CoverMaskManager();
                }
            }
        }
        return instance;
    }

    public CoverMaskEntity getMaskEntity() {
        return maskEntity;
    }

    private CoverMaskEntity createDefaultMaskEntity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1606, new Class[0], CoverMaskEntity.class);
        if (proxy.isSupported) {
            return (CoverMaskEntity) proxy.result;
        }
        CoverMaskEntity entity = new CoverMaskEntity();
        // Entries are separated by ";", and each has three comma-separated fields passed to
        // MaskBean as second, first, third. For example, "#755eff,#ffffff,other" becomes
        // MaskBean("#ffffff", "#755eff", "other"). Every entry needs at least three fields, or the
        // indexing throws.
        String[] split = "#ff4c86,#ffffff,付费|系列付费|单片付费;#ff8f35,#ffffff,体验|限免;#ff2e2e,#ffffff,限时免费|创新营|艺术节|;#3c9dff,#ffffff,多机位|LIVE|自由视角|VR;#ffdd9c,#654a0a,VIP|钻石VIP;#755eff,#ffffff,other".split(";");
        for (String str : split) {
            String[] split2 = str.split(",");
            CoverMaskEntity.MaskBean bean = new CoverMaskEntity.MaskBean(split2[1], split2[0], split2[2]);
            entity.maskBeans.add(bean);
        }
        return entity;
    }
}
