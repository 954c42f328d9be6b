package gmcc.video.sdk;

/**
 * Start settings of a list item's player, e.g. "controller_top_enable".
 */
public class PlayerOptions extends ComplexConfig {
}
