/*
 * Eagerly created singleton that reads its answer from AppPrefs on every call, so changes there
 * apply at once.
 */
package gmcc.video.sdk;

/**
 * 播放器设置，存于 AppPrefs
 */
public class PlayerSettings {

    private static final PlayerSettings INSTANCE = new PlayerSettings();

    public static PlayerSettings getInstance() {
        return INSTANCE;
    }

    /**
     * 是否开启跳过片头片尾
     */
    public boolean isSkipHeadEnabled() {
        return AppPrefs.getInstance().isPlayMode2();
    }
}
