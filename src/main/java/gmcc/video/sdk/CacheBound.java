package gmcc.video.sdk;

public class CacheBound {
    public static final String TAG = "q";

    public String primary;

    public String secondary;

    /**
     * 是否可用<br>
     *
     * @return boolean 是否可用
     */
    public boolean isValid() {
        // Both values must be non-null and non-empty. If either one is missing, the bound is
        // invalid.
        return primary != null && primary.length() != 0 && secondary != null && secondary.length() != 0;
    }
}
