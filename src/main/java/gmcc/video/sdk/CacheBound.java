/*
 * Holds a profile and policy key; isValid is true only when both strings are non-null and
 * non-empty.
 */
package gmcc.video.sdk;

public class CacheBound {
    public static final String TAG = "q";

    public String profile;

    public String policyKey;

    /**
     * 是否可用<br>
     *
     * @return boolean 是否可用
     */
    public boolean isValid() {
        return profile != null && profile.length() != 0 && policyKey != null && policyKey.length() != 0;
    }
}
