/*
 * Hands card binders the element jump router by forwarding getInstance to the ElementManager
 * singleton; this class holds no state and cannot be instantiated.
 */
package gmcc.video.sdk;

import gmcc.g5.sdk.ElementManager;

/**
 * The name the card binders use for the element jump router: it is the gmcc.g5.sdk.ElementManager singleton.
 */
public final class ElementJumpManager {

    private ElementJumpManager() {
    }

    public static ElementManager getInstance() {
        return ElementManager.getInstance();
    }
}
