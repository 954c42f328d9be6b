/*
 * Plays a video whose URL comes in the VIDEO_URL extra. The URL is first rewritten through the
 * application's proxy and then given to a VideoView with standard media controls. A loading view
 * stays visible until the player is prepared. isPlaying records whether playback was started and
 * has not yet completed, failed or been paused, so onStop pauses and onDestroy stops playback only
 * when it is running.
 */
package com.bratevel.parent.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.util.TaskBarQuiet;
import com.xuexiang.xutil.tip.ToastUtils;

public class VideoPlayActivity extends AppCompatActivity {

    private VideoView videoView ;
    private LinearLayout loadingView ;
    private boolean isPlaying ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        TaskBarQuiet.setStatusBarColor(this, ContextCompat.getColor(this, R.color.top_bar_color));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        videoView = findViewById(R.id.video_play);
        loadingView = findViewById(R.id.video_loading);
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        // The VIDEO_URL extra is passed to the proxy as is.
        String url = MApplication.getProxy(this).getProxyUrl(getIntent().getStringExtra("VIDEO_URL"));
        videoView.setVideoPath(url);
        videoView.requestFocus();
        videoView.setOnPreparedListener(mp -> loadingView.setVisibility(View.GONE));
        videoView.setOnCompletionListener(mp -> isPlaying = false);
        videoView.setOnErrorListener((mp, what, extra) -> {
            ToastUtils.toast("该视频无法播放");
            isPlaying = false;
            return false;
        });
        // Shown last, after all listeners are set; the prepared listener hides it again.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        // start is called on every resume, including after onStop paused playback, so playback
        // continues when the user returns.
        videoView.start();
        isPlaying = true ;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if(isPlaying) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        if(isPlaying){
            videoView.pause();
            isPlaying = false ;
        }
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes the activity straight away and consumes the key, whatever its
        // repeat count.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
