/*
 * Persists desktop page data between runs. cacheDesktopData turns a PHMDataManager into JSON with
 * Gson, gzips it with gzipCompress and stores the bytes under a per-desktop key. loadDesktopData
 * reverses those steps through gzipDecompress and Gson. Both build the key from
 * desktopCache2KeyFormat and use the cache named by desktopCacheName, so a write and a later read
 * for the same desktop id reach the same entry. Each method first hands the call to PatchProxy and
 * returns its result whenever that result reports isSupported.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.HomeGameEntity;
import gmcc.home.phm.manager.PHMDataManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class DesktopCache {
    public static String desktopCacheKeyFormat = "cache_desktop_%s";
    /**
     * The only key layout that is both written and read. For example, desktop id "home" gives
     * "cache_desktop2_home".
     */
    public static String desktopCache2KeyFormat = "cache_desktop2_%s";
    public static String desktopCacheName = "desktop";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static HomeGameEntity getCachedHomeGame() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 2485, new Class[0], HomeGameEntity.class);
        if (proxyResult.isSupported) {
            return (HomeGameEntity) proxyResult.result;
        }
        // Reads from the default cache, not the one named by desktopCacheName, and rebuilds the
        // object through HomeGameEntity.CREATOR.
        return (HomeGameEntity) CacheUtils.getInstance().getParcelable("HomeGameEntity", HomeGameEntity.CREATOR);
    }

    public static void cacheDesktopData(PHMDataManager model, String desktopId) {
        if (PatchProxy.proxy(new Object[]{model, desktopId}, (Object) null, changeQuickRedirect, true, 2487, new Class[]{PHMDataManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            long start = System.currentTimeMillis();
            // Clears the default-cache entries under the bare id and under desktopCacheKeyFormat.
            // After this, only the compressed entry written below is left for this desktop.
            CacheUtils.getInstance().remove(desktopId);
            CacheUtils.getInstance().remove(String.format(desktopCacheKeyFormat, new Object[]{desktopId}));
            String jsonContent = new Gson().toJson((Object) model);
            String desktopCache2Key = String.format(desktopCache2KeyFormat, new Object[]{desktopId});
            byte[] bytes = gzipCompress(jsonContent);
            // A null array means compression threw. In that case nothing is written, and any
            // earlier compressed entry for this id stays as it was.
            if (bytes != null && bytes.length != 0) {
                CacheUtils.getInstance(desktopCacheName).put(desktopCache2Key, bytes);
                Logger3.log(new Object[]{"#1234 cacheJsonByDesktopId " + desktopId + " " + (System.currentTimeMillis() - start)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static PHMDataManager loadDesktopData(String desktopId) {
        byte[] bytes;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{desktopId}, (Object) null, changeQuickRedirect, true, 2488, new Class[]{String.class}, PHMDataManager.class);
        if (proxyResult.isSupported) {
            return (PHMDataManager) proxyResult.result;
        }
        try {
            long start = System.currentTimeMillis();
            String desktopCache2Key = String.format(desktopCache2KeyFormat, new Object[]{desktopId});
            bytes = CacheUtils.getInstance(desktopCacheName).getBytes(desktopCache2Key);
            if (bytes == null || bytes.length == 0) {
                return null;
            }
            String jsonContent = gzipDecompress(bytes);
            if (TextUtils.isEmpty(jsonContent)) {
                return null;
            }
            PHMDataManager model = (PHMDataManager) new Gson().fromJson(jsonContent, PHMDataManager.class);
            Logger3.log(new Object[]{"#1234 getJsonByDesktopId " + desktopId + " " + (System.currentTimeMillis() - start)});
            return model;
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] gzipCompress(String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, (Object) null, changeQuickRedirect, true, 2489, new Class[]{String.class}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // close() must come before toByteArray(). It finishes the deflater and writes the gzip
            // trailer, so reading bos earlier would give incomplete data.
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            gzip.write(content.getBytes());
            gzip.close();
            return bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String gzipDecompress(byte[] data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 2490, new Class[]{byte[].class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            GZIPInputStream gunzip = new GZIPInputStream(new ByteArrayInputStream(data));
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Inflates in 256-byte chunks until read returns a negative value at end of stream,
            // appending only the bytes actually read each time.
            byte[] buffer = new byte[256];
            while (true) {
                int read = gunzip.read(buffer);
                int offset = read;
                if (offset < 0) {
                    break;
                }
                bos.write(buffer, 0, offset);
            }
            byte[] unzipData = bos.toByteArray();
            gunzip.close();
            bos.close();
            // Decodes with the default charset, the same one content.getBytes() used in
            // gzipCompress, so the round trip on one device gives back the same text.
            return new String(unzipData);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
