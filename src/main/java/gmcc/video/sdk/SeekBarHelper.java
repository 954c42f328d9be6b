/*
 * A single static entry that passes its arguments unchanged to SeekBarStyler.tintProgress and adds
 * no logic of its own.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.widget.SeekBar;

import java.util.List;

/**
 * Styles a player seek bar with the theme colours (background, progress, secondary progress, thumb
 * image URL); a null theme gives the default colours.
 */
public class SeekBarHelper {

    public static void init(Context context, SeekBar seekBar, List<String> theme) {
        SeekBarStyler.tintProgress(context, seekBar, theme);
    }
}
