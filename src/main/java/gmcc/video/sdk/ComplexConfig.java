/*
 * Typed reads of three boolean keys from the group's shared values.
 */
package gmcc.video.sdk;

/**
 * Start settings of a player's cover group. The group shares them with its covers as its group
 * values, and the covers read the flags below through their playerConfig. Unset flags are false.
 */
public class ComplexConfig extends DataGroup {

    /**
     * Reads key tv_mode. The two methods below read controller_hidden and grassed in the same way,
     * each defaulting to false.
     */
    public boolean isTvMode() {
        return getBoolean("tv_mode", false);
    }

    public boolean isControllerHidden() {
        return getBoolean("controller_hidden", false);
    }

    public boolean isGrassed() {
        return getBoolean("grassed", false);
    }
}
