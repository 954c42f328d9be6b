/*
 * The two constants carry no fields or methods, and all layout work happens wherever a player
 * reads the chosen value.
 */
package gmcc.video.sdk;

/**
 * How the video picture is laid out in the player view: FIT_PARENT keeps the video's own aspect
 * ratio inside the view, FILL_PARENT stretches it over the whole view.
 */
public enum AspectRatioType {
    AspectRatio_FIT_PARENT,
    AspectRatio_FILL_PARENT
}
