/*
 * Maps a cache directory name and a video uri to files in a hashed folder under the app cache dir.
 * There is a .config file with the JSON list of cached byte ranges and a .tmp file with the
 * partial data, and getCacheKey names both. The config helpers read, write and delete that JSON.
 * translateBytes maps bytes through a 256-entry table before they are stored. Every public method
 * except translateBytes first offers its call to PatchProxy.
 */
package gmcc.video.sdk;

import android.net.Uri;

import com.blankj.utilcode.util.FileIOUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public class CacheFileUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 写缓存时使用的 256 字节替换表（占位，需填入实际置换表）
     */
    public static byte ENCODE_TABLE[] = new byte[256];

    /**
     * 与 ENCODE_TABLE 对应的 256 字节还原表（占位，需填入实际置换表）
     */
    public static byte DECODE_TABLE[] = new byte[256];


    /**
     * 缓存片段的配置文件
     *
     * @param cacheDir cacheDir
     * @param uri      uri
     * @return File
     */
    public static File getConfigFile(String cacheDir, Uri uri) {
        // When isSupported is set, the patch's result replaces the whole body; the same pattern
        // opens each proxied method here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cacheDir, uri}, null, changeQuickRedirect, true, 34, new Class[]{String.class, Uri.class}, File.class);
        if (result.isSupported) {
            return (File) result.result;
        }
        String fileKey = getCacheKey(cacheDir, uri) + ".config";
        return new File(getVideoCacheDir(), fileKey);
    }

    /**
     * 读取Config
     *
     * @param cacheDir cacheDir
     * @param uri      uri
     * @return String
     */
    public static String readConfig(String cacheDir, Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cacheDir, uri}, null, changeQuickRedirect, true, 35, new Class[]{String.class, Uri.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        File configFile = getConfigFile(cacheDir, uri);
        // A missing file reads as an empty JSON array, which a list parser turns into an empty
        // list.
        if (!configFile.exists()) return "[]";
        return FileIOUtils.readFile2String(configFile);
    }

    /**
     * 写入Config
     *
     * @param cacheDir cacheDir
     * @param uri      uri
     * @param config   config
     */
    public static void writeConfig(String cacheDir, Uri uri, String config) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cacheDir, uri, config}, null, changeQuickRedirect, true, 36, new Class[]{String.class, Uri.class, String.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        File configFile = getConfigFile(cacheDir, uri);
        // Replaces the whole file; CachingInputStream passes the full merged list, not a delta.
        FileIOUtils.writeFileFromString(configFile, config);
    }

    /**
     * 删除配置
     *
     * @param cacheDir cacheDir
     * @param uri  uri
     */
    public static void deleteConfig(String cacheDir, Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cacheDir, uri}, null, changeQuickRedirect, true, 37, new Class[]{String.class, Uri.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        getConfigFile(cacheDir, uri).delete();
    }

    /**
     * 根据缓存文件名， 以及url路径拼接成cacheKey
     *
     * @param cacheDir cacheDir
     * @param uri      uri
     * @return String
     */
    public static String getCacheKey(String cacheDir, Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cacheDir, uri}, null, changeQuickRedirect, true, 39, new Class[]{String.class, Uri.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only the path enters the key, so under the same cacheDir, uris that differ only in host
        // or query share one key and one set of files. Both parts are hashed, then their joined
        // hashes are hashed again.
        String path = uri.getPath();
        return HashUtil.md5(HashUtil.md5(cacheDir) + HashUtil.md5(path));
    }

    public static File getVideoCacheDir() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 40, new Class[0], File.class);
        if (result.isSupported) {
            return (File) result.result;
        }
        // AppContextHolder.context must be set before any file method here, since every path is
        // built under this folder.
        File cacheDir = AppContextHolder.context.getCacheDir();
        String dirName = HashUtil.md5("video_cache");
        File file = new File(cacheDir, dirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getTempFile(String cacheDir, Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cacheDir, uri}, null, changeQuickRedirect, true, 41, new Class[]{String.class, Uri.class}, File.class);
        if (result.isSupported) {
            return (File) result.result;
        }
        String fileKey = getCacheKey(cacheDir, uri) + ".tmp";
        return new File(getVideoCacheDir(), fileKey);
    }

    /**
     * Adding 0x80 shifts a signed byte in -128..127 to a table index in 0..255, so byte -128 reads
     * entry 0 and byte 127 reads entry 255. The result has exactly end bytes, taken from
     * input[offset] onward; CachingInputStream passes the read count there.
     */
    public static byte[] translateBytes(byte[] input, int offset, int end) {
        byte[] output = new byte[end];
        for (int i = 0; i < end; i++) {
            int ci = input[offset + i] + 0x80;
            output[i] = ENCODE_TABLE[ci];
        }
        return output;
    }

    public static String getUriKey(Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 43, new Class[]{Uri.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Used in the cache log line. Android's Uri.getPort gives -1 when no port is set, so
        // scheme https, host h and path /v.mp4 give https//h:-1/v.mp4.
        return uri.getScheme() + "//" + uri.getHost() + ":" + uri.getPort() + uri.getPath();
    }

}
