/*
 * Keeps a map from profile name to policy key in memory and mirrors it in a text file at filePath.
 * Removing a profile rewrites the file from the remaining entries, or deletes the file once none
 * are left. Outcomes are returned as long status codes, with 0 meaning success. profiles must be
 * non-null before any call, since every method dereferences it.
 */
package gmcc.video.sdk;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class ProfileStore {
    public static final String TAG = "t";
    private String filePath;

    private Map<String, String> profiles;

    public void dumpState() {
        Logger2.debug(TAG, "The file path is " + filePath);
        Iterator iter = profiles.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String val = (String) entry.getValue();
            Logger2.debug(TAG, "profile name = " + key + ", policykey = " + val);
        }

        Logger2.debug(TAG, "path=" + this.filePath + "end");
    }

    /**
     * A null or empty key returns 1000001 without touching the map or the file. An absent key
     * still leads to a rewrite of the file.
     */
    public long removeProfile(String tokenKey) {
        Logger2.debug(TAG, "%[delValue] profile = " + tokenKey);

        if (tokenKey == null || tokenKey.length() == 0) {
            return 1000001;
        }

        this.profiles.remove(tokenKey);

        this.dumpState();
        // Deleting the file when the map is empty avoids saveToFile's 1000021 result for empty
        // content.
        if (this.profiles.size() > 0) {
            return this.saveToFile();
        } else {
            return this.clearAll();
        }
    }

    /**
     * Returns null for a profile that isn't in the map.
     */
    public String getPolicyKey(String profile) {
        if (this.profiles.containsKey(profile)) {
            return profiles.get(profile);
        }

        return null;
    }

    /**
     * Empties the map before touching the file. Returns 1000005 only when an existing file can't
     * be deleted, and 0 whether or not the file existed.
     */
    public long clearAll() {
        Logger2.debug(TAG, "[clear]");
        this.profiles.clear();
        File file = new File(filePath);
        if (file.exists()) {
            if (!FileUtils.deleteQuietly(file)){
                return 1000005;
            }
        } else {
            return 0;
        }

        return 0;
    }

    /**
     * Writes the profiles held in memory to the file: for each profile a line with its name, a
     * line with its policy key and a blank line.
     */
    public long saveToFile() {
        Logger2.debug(TAG, "The Path is " + filePath);

        // Entries are written in the map's iteration order, each line ending in CRLF; for example,
        // {a=k1} becomes "a\r\nk1\r\n\r\n".
        StringBuilder context = new StringBuilder("");
        Iterator iter = profiles.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            context.append(entry.getKey());
            context.append("\r\n");

            context.append(entry.getValue());
            context.append("\r\n");
            context.append("\r\n");
        }

        // A missing path or an empty map both return 1000021, and the file is not written.
        if (this.filePath == null || this.filePath.length() == 0 || context.length() == 0) {
            Logger2.error(TAG, "[write] context.size == 0");
            return 1000021;
        }

        File file = new File(filePath);
        try {
            // Replaces the file's whole contents in UTF-8; an IOException returns 1000022.
            FileUtils.write(file, context, "Utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            return 1000022;
        }

        return 0;
    }
}
