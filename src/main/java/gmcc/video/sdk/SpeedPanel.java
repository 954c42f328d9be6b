/*
 * A speed picker with five fixed rates from 0.75x to 2x. A tap on a rate, or a call to
 * selectSpeed, goes through highlightSpeed. That method sets the rate on the video view, restyles
 * the buttons so only the chosen one is bold and accent-colored, hides the picker and its
 * container, and updates the speed label outside the picker.
 */
package gmcc.video.sdk;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kk.taurus.playerbase.widget.BaseVideoView;

public class SpeedPanel implements View.OnClickListener {

    private TextView speed075View, speed10View, speed125View, speed15View, speed20View;
    private BaseVideoView videoView;
    private LinearLayout speedLayout;
    private final PlayerController controller;
    private TextView speedText;

    public SpeedPanel(BaseVideoView videoView, PlayerController controller) {
        this.videoView = videoView;
        this.controller = controller;

        // The layout and the speed label are both looked up in the controller's root view.
        speedLayout = controller.getView().findViewById(R.id.ll_speed);
        bindSpeedViews();
    }

    private void bindSpeedViews() {
        speed075View = speedLayout.findViewById(R.id.tv_0_75);
        speed075View.setOnClickListener(this);

        speed10View = speedLayout.findViewById(R.id.tv_1_0);
        speed10View.setOnClickListener(this);

        speed125View = speedLayout.findViewById(R.id.tv_1_25);
        speed125View.setOnClickListener(this);

        speed15View = speedLayout.findViewById(R.id.tv_1_5);
        speed15View.setOnClickListener(this);

        speed20View = speedLayout.findViewById(R.id.tv_2_0);
        speed20View.setOnClickListener(this);

        speedText = controller.getView().findViewById(R.id.tv_play_speed);
    }


    private void applySpeed(float speed) {
        videoView.setSpeed(speed);
    }


    @Override
    public void onClick(View v) {

        // The checks are independent, but only one id can match a given view.
        if (v.getId() == R.id.tv_0_75) {
            highlightSpeed(0.75f, speed075View);
        }

        if (v.getId() == R.id.tv_1_0) {
            highlightSpeed(1.0f, speed10View);
        }

        if (v.getId() == R.id.tv_1_25) {
            highlightSpeed(1.25f, speed125View);
        }

        if (v.getId() == R.id.tv_1_5) {
            highlightSpeed(1.5f, speed15View);
        }

        if (v.getId() == R.id.tv_2_0) {
            highlightSpeed(2.0f, speed20View);
        }
    }

    /**
     * Maps a known speed to its button. The comparisons with 0.75, 1.25 and 1.5 are exact because
     * these values are exactly representable in binary. Any other value, such as 1.1, falls back
     * to 1.0, which is applied to the video view as well.
     */
    public void selectSpeed(float speed) {
        if (speed == 0.75) {
            highlightSpeed(0.75f, speed075View);
        } else if (speed == 1.0f) {
            highlightSpeed(1.0f, speed10View);
        } else if (speed == 1.25) {
            highlightSpeed(1.25f, speed125View);
        } else if (speed == 1.5) {
            highlightSpeed(1.5f, speed15View);
        } else if (speed == 2.0f) {
            highlightSpeed(2.0f, speed20View);
        } else {
            highlightSpeed(1.0f, speed10View);
        }
    }

    /**
     * Each call hides the panel, including calls from selectSpeed. The label shows the default
     * text at 1.0 and otherwise the float followed by X, so 1.25 gives 1.25X and 2.0 gives 2.0X.
     */
    private void highlightSpeed(float speed, TextView view) {
        applySpeed(speed);
        resetSpeedColors();
        view.setTextColor(ColorUtils.parseColor("#ff33c2ff"));
        view.setTypeface(Typeface.DEFAULT_BOLD);
        hideSpeedPanel();
        if (speed == 1.0f) {
            speedText.setText("倍速");
        } else {
            speedText.setText(speed + "X");
        }
    }

    /**
     * All five buttons are reset first, so exactly one stays highlighted.
     */
    private void resetSpeedColors() {
        speed075View.setTextColor(getDefaultTextColor());
        speed10View.setTextColor(getDefaultTextColor());
        speed125View.setTextColor(getDefaultTextColor());
        speed15View.setTextColor(getDefaultTextColor());
        speed20View.setTextColor(getDefaultTextColor());

        speed075View.setTypeface(Typeface.DEFAULT);
        speed10View.setTypeface(Typeface.DEFAULT);
        speed125View.setTypeface(Typeface.DEFAULT);
        speed15View.setTypeface(Typeface.DEFAULT);
        speed20View.setTypeface(Typeface.DEFAULT);
    }

    private int getDefaultTextColor() {
        return ColorUtils.parseColor("#ffffffff");
    }

    /**
     * Both the layout and its parent are hidden, so reopening the picker must make both visible.
     */
    private void hideSpeedPanel() {
        speedLayout.setVisibility(View.GONE);
        ViewGroup episodeContainer = (ViewGroup) speedLayout.getParent();
        episodeContainer.setVisibility(View.GONE);
    }
}
