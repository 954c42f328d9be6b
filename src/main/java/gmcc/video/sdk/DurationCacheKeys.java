/*
 * Holds three cache key strings, each built when the class loads by passing a fixed label through
 * AesCipher.encrypt.
 */
package gmcc.video.sdk;

public class DurationCacheKeys{
    public static final String videoDurationCacheKey = AesCipher.encrypt("VIDEO_DURATION_CACHE");
    public static final String videoDurationCacheKey2 = AesCipher.encrypt("VIDEO_DURATION_CACHE2");

    public static final String gameDurationCacheKey = AesCipher.encrypt("GAME_DURATION_CACHE");
}
