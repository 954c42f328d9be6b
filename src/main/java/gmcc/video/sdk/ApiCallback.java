package gmcc.video.sdk;

/**
 * The name some request callers use for ResultCallback2: onBegin, onSuccess and onError as there.
 */
public abstract class ApiCallback<T> extends ResultCallback2<T> {
}
