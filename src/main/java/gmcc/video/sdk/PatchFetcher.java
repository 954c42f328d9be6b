/*
 * Supplies the Robust loader with at most one patch jar and stages it for loading. fetchPatchList
 * tries sources in priority order. First comes a patch.jar on external storage, allowed in test
 * builds only. Next is a patch described by the server and downloaded into the app cache, and last
 * is the path remembered in a CacheUtils record from an earlier run. The server step leaves its
 * result in patchInfo, and the external branch sets fromExternalStorage, and getPatchTempPath
 * reads both, so verifyPatch must run after fetchPatchList on the same instance. verifyPatch then
 * copies the chosen file into a temp directory that fetchPatchList has just emptied and sets that
 * copy as the patch's temp path.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.PatchInfoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PatchFetcher extends PatchManipulate {
    /**
     * Robust redirect checked at the top of every method; each body below the check runs only when
     * no patch handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String logTag = "G5Robust Fetch";
    /**
     * Names the CacheUtils key that holds the id|versionName|versionCode|path record, which
     * saveCachePatchInfo writes and the history methods read back.
     */
    private final String cachePathKey = "CACHE_PATCH_PATH";
    /**
     * Filled by the success callback in fetchPatchInfoFromServer. It stays null if the server step
     * never ran or its request failed, and getPatchTempPath then falls back to the history path.
     */
    private PatchInfoEntity patchInfo;
    /**
     * Set true only when the external patch is chosen; getPatchTempPath then names the temp copy
     * plainly "patch".
     */
    private boolean fromExternalStorage = false;

    public PatchFetcher() {
    }

    @Override
    public List<Patch> fetchPatchList(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4866, new Class[]{Context.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            List<Patch> patchList = new ArrayList();
            String patchPath;
            // The first source that succeeds wins. hasServerPatch has side effects (a download, a
            // cache write, deleting the history patch), so it runs only when no external patch is
            // found.
            if (hasExternalPatch(context)) {
                patchPath = this.getExternalStoragePatchPath();
                this.fromExternalStorage = true;
            } else if (hasServerPatch(context)) {
                // Every branch yields a path without the .jar suffix. The external branch gives
                // .../Rich5G/patch, although hasExternalPatch tested .../Rich5G/patch.jar, and the
                // server and history branches drop the suffix in the same way.
                patchPath = this.getInternalStoragePatchPath(context, false, this.patchInfo.patchUrl);
            } else {
                if (!hasHistoryCachePatch(context)) {
                    return patchList;
                }

                // hasHistoryCachePatch checks only that the record matches the current app and
                // version, not that the stored file still exists.
                patchPath = this.getHistoryCachePatchPath(false);
            }

            // Empties the temp directory before verifyPatch copies into it, so no copy left by an
            // earlier run is reused; a null safePath means no file is spared.
            this.deleteFiles(this.getPatchTempDir(context), (String)null);
            Patch patch = new Patch();
            patch.setName("Robust");
            patch.setLocalPath(patchPath);
            // Class name the loader looks up inside the patch jar to learn which methods are
            // patched.
            patch.setPatchesInfoImplClassFullName("gmcc.g5.patch.PatchesInfoImpl");
            patchList.add(patch);
            return patchList;
        }
    }

    private boolean hasExternalPatch(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4867, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Fixed location: the external storage root, then Rich5G, then patch.jar.
            String rootPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "Rich5G" + File.separator;
            boolean hasPermission = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            // The write-storage grant and a test environment are both required; in other builds
            // the external file is ignored even when present, and either failure logs the same
            // permission message.
            if (!hasPermission || !AppContext.isTestEnv()) {
                this.log("[hasPatchForExternalStorage] no hasPermission");
                return false;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                this.log("[hasPatchForExternalStorage] no local patch #1");
                return false;
            } else if (new File(rootPath + "patch.jar").exists()) {
                this.log("[hasPatchForExternalStorage] has local patch");
                return true;
            } else {
                this.log("[hasPatchForExternalStorage] no local patch #2");
                return false;
            }
        }
    }

    private boolean hasServerPatch(final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4868, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // The local variable shadows the field, but it holds whatever fetchPatchInfoFromServer
            // returned from that field.
            PatchInfoEntity patchInfo = this.fetchPatchInfoFromServer();
            if (patchInfo == null) {
                this.log("[hasPatchFromServer] get patch info fail");
                return false;
            } else if (!patchInfo.getIsExist()) {
                String oldPatchPath = this.getHistoryCachePatchPath(true);
                if (!TextUtils.isEmpty(oldPatchPath)) {
                    CacheUtils.getInstance().remove("CACHE_PATCH_PATH");
                    (new File(oldPatchPath)).delete();
                    this.log("[hasPatchFromServer] remove history patch");
                }

                this.log("[hasPatchFromServer] server no config");
                return false;
            } else {
                // The file name comes from a hash of the URL, so an unchanged URL maps to the same
                // file and the download is skipped.
                String newPatchPath = this.getInternalStoragePatchPath(context, true, patchInfo.patchUrl);
                boolean newPatchExist = (new File(newPatchPath)).exists();
                if (newPatchExist) {
                    this.log("[hasPatchFromServer] has patch");
                    // The record is saved again even when the file already exists, which refreshes
                    // the id and version fields for the current app version.
                    this.saveCachePatchInfo(context, newPatchPath);
                    return true;
                } else {
                    // Downloads into a .temp sibling and renames it only on success, so a partial
                    // download never appears at the final path that the existence check above
                    // relies on.
                    String tmpPatchPath = newPatchPath + ".temp";
                    boolean downloadSuccess = this.downloadPatch(patchInfo.patchUrl, tmpPatchPath);
                    this.log("[hasPatchFromServer] downloadPatch " + downloadSuccess);
                    if (downloadSuccess) {
                        (new File(tmpPatchPath)).renameTo(new File(newPatchPath));
                        // Deletes every other entry in the patch directory, keeping only the new
                        // jar; an older history jar is removed here.
                        this.deleteFiles(this.getPatchDir(context), newPatchPath);
                        this.saveCachePatchInfo(context, newPatchPath);
                    }

                    return downloadSuccess;
                }
            }
        }
    }

    private boolean hasHistoryCachePatch(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4869, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            String cachePatchInfo = CacheUtils.getInstance().getString("CACHE_PATCH_PATH");
            this.log("[hasHistoryCachePatch] cache: " + cachePatchInfo);
            if (TextUtils.isEmpty(cachePatchInfo)) {
                return false;
            } else {
                // Expected format is id|versionName|versionCode|path; any other field count, such
                // as a path that contains '|', is rejected.
                String[] infoArray = cachePatchInfo.split("\\|");
                if (infoArray.length != 4) {
                    return false;
                } else {
                    String verName = AppUtils.getAppVersionName();
                    String verCode = String.valueOf(AppUtils.getAppVersionCode());
                    String deviceNo = String.valueOf(DeviceInfo.getAppId(context));
                    // The record holds only for the same DeviceInfo.getAppId value and the exact
                    // version name and code. For example, a record 123|2.1.0|210|... matches only
                    // while the version code is 210, so an app update discards it.
                    return infoArray[0].equals(deviceNo) && infoArray[1].equals(verName) && infoArray[2].equals(verCode);
                }
            }
        }
    }

    private void saveCachePatchInfo(Context context, String patchPath) {
        if (!PatchProxy.proxy(new Object[]{context, patchPath}, this, changeQuickRedirect, false, 4870, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            String verName = AppUtils.getAppVersionName();
            int verCode = AppUtils.getAppVersionCode();
            String deviceNo = String.valueOf(DeviceInfo.getAppId(context));
            // Stored as "id|versionName|versionCode|patchPath"
            String cachePatchInfo = deviceNo + "|" + verName + "|" + verCode + "|" + patchPath;
            // Overwrites any earlier record; only one patch is remembered at a time.
            CacheUtils.getInstance().put("CACHE_PATCH_PATH", cachePatchInfo);
            this.log("[cacheCachePatchInfo] info: " + cachePatchInfo);
        }
    }

    /**
     * Returns null when no record or a malformed one is stored; hasServerPatch guards this with
     * TextUtils.isEmpty. With isComplete false, .../abc.jar becomes .../abc.
     */
    private String getHistoryCachePatchPath(boolean isComplete) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isComplete ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4871, new Class[]{Boolean.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String cachePatchInfo = CacheUtils.getInstance().getString("CACHE_PATCH_PATH");
            this.log("[getHistoryCachePatchPath] cache: " + cachePatchInfo);
            if (TextUtils.isEmpty(cachePatchInfo)) {
                return null;
            } else {
                String[] infoArray = cachePatchInfo.split("\\|");
                if (infoArray.length != 4) {
                    return null;
                } else {
                    String patchPath = infoArray[3];
                    // Without isComplete the file extension is stripped
                    return !isComplete ? patchPath.substring(0, patchPath.lastIndexOf(".")) : patchPath;
                }
            }
        }
    }

    /**
     * Deletes every direct entry of patchDir except the one whose absolute path equals safePath; a
     * null or empty safePath deletes them all. Subdirectories are not entered, so a non-empty one
     * fails to delete and the failure is only logged.
     */
    private void deleteFiles(String patchDir, String safePath) {
        if (!PatchProxy.proxy(new Object[]{patchDir, safePath}, this, changeQuickRedirect, false, 4872, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            this.log("[deleteFiles]");
            File dir = new File(patchDir);
            // A missing directory, or a plain file at that path, is left alone.
            if (dir.exists() && !dir.isFile()) {
                File[] files = dir.listFiles();
                int length = files.length;

                for(int i = 0; i < length; ++i) {
                    File file = files[i];
                    // The match uses getAbsolutePath, which lines up with safePath because every
                    // path passed in is built from the absolute cache directory.
                    if (TextUtils.isEmpty(safePath) || !file.getAbsolutePath().equals(safePath)) {
                        String fileName = file.getName();
                        this.log("[deleteFiles] fileName: " + fileName + "  delete:" + file.delete());
                    }
                }
            }

        }
    }

    private String getPatchFileName(boolean isComplete, String patchUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isComplete ? (byte) 1 : (byte) 0), patchUrl}, this, changeQuickRedirect, false, 4873, new Class[]{Boolean.TYPE, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Keeps 16 characters of the hash string (indices 8 to 23), so the hash must be at
            // least 24 characters long or substring throws. isComplete only decides whether .jar
            // is appended.
            String sha256 = HashUtil.hash(patchUrl);
            sha256 = sha256.substring(8, 24);
            return isComplete ? sha256 + ".jar" : sha256;
        }
    }

    private String getInternalStoragePatchPath(Context context, boolean isComplete, String patchUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isComplete ? (byte) 1 : (byte) 0), patchUrl}, this, changeQuickRedirect, false, 4874, new Class[]{Context.class, Boolean.TYPE, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String patchFileName = this.getPatchFileName(isComplete, patchUrl);
            String patchPath = this.getPatchDir(context) + File.separator + patchFileName;
            this.log("[getInternalStoragePatchPath] path: " + patchPath);
            return patchPath;
        }
    }

    private String getPatchDir(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4875, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Directory name is a fixed slice of the hash of a constant word, so every run
            // resolves the same cache subdirectory.
            String dirName = HashUtil.hash("patch");
            dirName = dirName.substring(8, 24);
            return context.getCacheDir() + File.separator + dirName;
        }
    }

    private String getPatchTempDir(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4876, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Same scheme as getPatchDir with a different seed word, which gives a separate
            // directory that fetchPatchList empties and verifyPatch fills.
            String dirName = HashUtil.hash("temp");
            dirName = dirName.substring(8, 24);
            String patchPath = context.getCacheDir() + File.separator + dirName;
            this.log("[getPatchTempDir] path: " + patchPath);
            return patchPath;
        }
    }

    private String getPatchTempPath(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4877, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // The temp file name follows the chosen source. An external patch gives "patch" and a
            // server patch gives the hash name without suffix under the temp directory. Otherwise
            // the result is the remembered history path with its suffix dropped.
            String currPath = this.getPatchTempDir(context) + File.separator;
            if (this.fromExternalStorage) {
                currPath = currPath + "patch";
            } else if (this.patchInfo != null) {
                currPath = currPath + this.getPatchFileName(false, this.patchInfo.patchUrl);
            } else {
                currPath = this.getHistoryCachePatchPath(false);
            }

            this.log("[getPatchTempPath] path: " + currPath);
            return currPath;
        }
    }

    private boolean downloadPatch(String urlStr, String patchPath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{urlStr, patchPath}, this, changeQuickRedirect, false, 4878, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            try {
                File tmpFile = new File(patchPath);
                // Creates the patch directory the first time a download needs it.
                if (!tmpFile.getParentFile().exists()) {
                    tmpFile.getParentFile().mkdirs();
                }

                URL url = new URL(urlStr);
                HttpURLConnection openConnection = (HttpURLConnection)url.openConnection();
                // Five-second connect and read timeouts bound each wait, so a stalled server makes
                // the download fail instead of holding fetchPatchList indefinitely.
                openConnection.setConnectTimeout(5000);
                openConnection.setReadTimeout(5000);
                InputStream inputStream = openConnection.getInputStream();
                byte[] buffer = new byte[1024];
                FileOutputStream fileOutputStream = new FileOutputStream(tmpFile);

                // Copies 1 KB at a time until read returns -1, then closes both streams and
                // disconnects before reporting success.
                while(true) {
                    int len = inputStream.read(buffer);
                    if (len == -1) {
                        fileOutputStream.close();
                        inputStream.close();
                        openConnection.disconnect();
                        this.log("[downloadPatch] success");
                        return true;
                    }

                    fileOutputStream.write(buffer, 0, len);
                }
            } catch (Exception e) {
                this.log("[downloadPatch] fail msg:" + e.getMessage());
                return false;
            }
        }
    }

    private String getExternalStoragePatchPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4879, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String rootPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "Rich5G" + File.separator;
            // Builds the same root as hasExternalPatch, so the two must stay in step.
            String cacheDir = rootPath + "patch";
            this.log("[getExternalStoragePatchPath] path:" + cacheDir);
            return cacheDir;
        }
    }

    private PatchInfoEntity fetchPatchInfoFromServer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4880, new Class[0], PatchInfoEntity.class);
        if (result.isSupported) {
            return (PatchInfoEntity) result.result;
        } else {
            // Sends a request built from a null parameter map. The success callback stores retObj
            // in the patchInfo field, while the error callback only prints the stack trace and
            // leaves the field unchanged.
            RetrofitClient.getInstance().getPatchInfo(RequestParams.toRequestBody((Map) null))
                    .subscribe((entity) -> {
                patchInfo = (PatchInfoEntity) entity.retObj;
            }, (e) -> {
                if (!PatchProxy.proxy(new Object[]{e}, (Object)null, changeQuickRedirect, true, 4885, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    e.printStackTrace();
                }

            });
            // Returns the field as it stands once subscribe has returned; it is null if no success
            // callback has run by then.
            this.log("[getPatchInfoForServer] mPatchInfo is null: " + (patchInfo == null));
            return this.patchInfo;
        }
    }

    @Override
    public boolean verifyPatch(Context context, Patch patch) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, patch}, this, changeQuickRedirect, false, 4881, new Class[]{Context.class, Patch.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            this.log("fetchPatchList verifyPatch path:" + patch.getLocalPath());
            // The temp path depends on fromExternalStorage and patchInfo, both set during
            // fetchPatchList, so the same instance must have fetched first.
            patch.setTempPath(this.getPatchTempPath(context));

            try {
                // The source jar is copied rather than used in place; a copy failure becomes a
                // RuntimeException naming the temp path instead of a false return.
                this.copyFile(patch.getLocalPath(), patch.getTempPath());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException("copy source patch to local patch error, no patch execute in path " + patch.getTempPath());
            }
        }
    }

    public void copyFile(String srcFile, String dst) throws IOException {
        if (!PatchProxy.proxy(new Object[]{srcFile, dst}, this, changeQuickRedirect, false, 4882, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            File file = new File(srcFile);
            // A missing source throws here, and verifyPatch wraps this in its own
            // RuntimeException.
            if (!file.exists()) {
                throw new RuntimeException("source patch does not exist ");
            } else {
                File dstFile = new File(dst);
                if (!dstFile.getParentFile().exists()) {
                    dstFile.getParentFile().mkdirs();
                }

                InputStream inputStream = new FileInputStream(file);

                try {
                    OutputStream outputStream = new FileOutputStream(dstFile);

                    try {
                        byte[] buffer = new byte[1024];

                        int byteRead;
                        // The loop stops on a non-positive read. The nested finally blocks close
                        // the output and then the input even when a write throws, and they close
                        // the input even when opening the output fails.
                        while((byteRead = inputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, byteRead);
                        }
                    } finally {
                        outputStream.close();
                    }
                } finally {
                    inputStream.close();
                }

            }
        }
    }

    @Override
    public boolean ensurePatchExist(Patch patch) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{patch}, this, changeQuickRedirect, false, 4883, new Class[]{Patch.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            this.log("fetchPatchList ensurePatchExist");
            // Always reports the patch as present; the existence checks already happened in
            // fetchPatchList and copyFile.
            return true;
        }
    }

    private void log(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4884, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Debug lines are written only in the test environment; other builds log nothing from
            // this class.
            if (AppContext.isTestEnv()) {
                Log.d("G5Robust Fetch", msg);
            }

        }
    }
}
