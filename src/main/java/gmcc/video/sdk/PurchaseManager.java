/*
 * Eager singleton with no state; the answer is read from SessionConfig on each call, so it follows
 * login changes.
 */
package gmcc.video.sdk;

/**
 * Decides whether the player offers purchases: guests cannot buy, so they get no purchase button.
 */
public class PurchaseManager {
    private static final PurchaseManager INSTANCE = new PurchaseManager();

    public static PurchaseManager getInstance() {
        return INSTANCE;
    }

    public boolean isPurchaseHidden() {
        return SessionConfig.isGuestUser();
    }
}
