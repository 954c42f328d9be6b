package gmcc.video.sdk;

public class EmptyHolder {
}
