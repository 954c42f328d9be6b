/*
 * Player cover that handles playback failures, retrying on its own and then showing an error page
 * with recommendations. onPlayerFailed counts failures and calls dispatchRetry until the sixth, or
 * shows the page at once when the message in getCoverUrl contains "版权". setErrorShown switches the
 * page and resets playState, and it also publishes "error_show" to the group value. onDataUpdated
 * parses the JSON string from getEpisodeName into recommendations: the first one fills the cover
 * tile and the whole list fills the horizontal adapter. A group-value listener on "isLandscape"
 * chooses between the full and the small error layout.
 */
package gmcc.video.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.HuaweiRecomList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PlayerErrorCover extends BaseCover implements View.OnClickListener{
    /**
     * Set by onPlayerInfo and sent as "int_data" in every retry or resume bundle.
     */
    private int intData;

    /**
     * errorCover is visible in landscape and smallErrorCover otherwise, toggled by
     * playerStateListener.
     */
    private View errorCover, smallErrorCover;

    private TextView pipErrorCoverText;

    // 推荐
    private RecyclerView recommendList;
    private RecommendAdapter recommendAdapter;
    private ImageView coverPlayIcon;
    private TextView notConnectText,notConnectText1;

    private CornerMarkView recommendFlag;

    private View landscapeRecommendView;
    private View portraitRecommendView;

    /**
     * While true, onPlayerFailed ignores failures entirely, neither counting nor retrying.
     */
    private boolean errorShown;

    TextView errorInfoText;
    TextView retryButton;
    TextView retryButton1;

    /**
     * 在加载中状态下重试时置为 true
     */
    public static boolean skipRetry = false;

    /**
     * error
     */
    final int stateNone = -1;
    /**
     * 正常状态
     */
    final int stateIdle = 0;
    final int stateLoading = 1;
    final int stateRetry = 2;
    /**
     * dispatchRetry chooses its request from this value. In stateIdle it sends nothing, and
     * setErrorShown(false) returns it to stateIdle.
     */
    int playState = stateIdle;
    private ImageView completeBackButton;
    private ImageView completeBackButton1;

    /**
     * 连续失败次数，满6次时显示错误页
     */
    private int errorCount = 0;

    public PlayerErrorCover(Context context) {
        super(context);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        errorInfoText = findView(R.id.tv_error_info);
        retryButton = findView(R.id.tv_retry);
        retryButton1 = findView(R.id.tv_retry1);
        recommendList = findView(R.id.rl_tuijian);
        completeBackButton = findView(R.id.iv_complete_back);
        completeBackButton1 = findView(R.id.iv_complete_back1);
        coverPlayIcon = findView(R.id.ico_playcover);
        recommendFlag = findView(R.id.video_play_recommend_flag);
        errorCover = findView(R.id.error_cover);
        smallErrorCover = findView(R.id.small_error_cover);
        notConnectText = findView(R.id.txt_not_connect);
        notConnectText1 = findView(R.id.txt_not_connect1);
        landscapeRecommendView = findView(R.id.err_video_landscape_recommend);
        portraitRecommendView = findView(R.id.err_video_portrait_recommend);
        pipErrorCoverText = findView(R.id.picture_in_picture_error_cover);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendList.setLayoutManager(manager);
        retryButton.setOnClickListener(this);
        retryButton1.setOnClickListener(this);
        completeBackButton.setOnClickListener(this);
        completeBackButton1.setOnClickListener(this);
        coverPlayIcon.setOnClickListener(this);
        recommendAdapter = new RecommendAdapter(R.layout.item_video_play_recommend_landscape, new ArrayList<>(), true);
        recommendList.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            HuaweiRecomList.RecommendEntity entity = recommendAdapter.getItem(position);
            // The position appears in the label, so position 2 is reported as "播放详情页_为你推荐_2".
            EventReporter.reportContentClickDefault(String.format("播放详情页_为你推荐_%d", position), new BaseContentAttr(entity.vodId, entity.vodName, String.valueOf(position), null), "", "");
            PlaybackEventPoster.postMessageText(entity.vodId);
        });
        hideRecommend();
        getGroupValue().registerOnGroupValueUpdateListener(playerStateListener);
        updateStatusBarPadding();
    }

    /**
     * 按状态栏高度给错误页面设置左侧内边距
     */
    private void updateStatusBarPadding() {
        Activity activity = ContextActivities.findActivity(getContext());
        // Leaves padding unchanged when no activity is found or the activity needs no cutout
        // padding.
        if (activity == null || !ActivityChecker.needsCutoutPadding(activity)) {
            return;
        }
        int statusBarHeight = BarUtils.getStatusBarHeight();
        errorCover.setPadding(statusBarHeight, 0, 0, 0);
    }

    private void hideRecommend(){
        portraitRecommendView.setVisibility(View.GONE);
        landscapeRecommendView.setVisibility(View.GONE);
    }
    private void showRecommend() {
        portraitRecommendView.setVisibility(View.VISIBLE);
        landscapeRecommendView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPlayState(int state) {
        super.setPlayState(state);
    }

    @Override
    public void onReset() {
        super.onReset();
    }

    /**
     * Sends the current intData in a pooled bundle. Loading sets skipRetry and asks for a resume,
     * while retry or none asks for a retry, and each of these first hides the error page. Hiding
     * sets playState to stateIdle, so a second call before the next failure matches no case and
     * sends nothing.
     */
    private void dispatchRetry() {
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_data", intData);
        switch (playState) {
            case stateLoading:
                skipRetry = true;
                setErrorShown(false);
                requestResume(bundle);
                break;
            case stateRetry:
                setErrorShown(false);
                requestRetry(bundle);
                break;
            case stateNone:
                setErrorShown(false);
                requestRetry(bundle);
                break;
        }
    }


    @Override
    public void onPlayerNotify(int code, Bundle bundle) {
    }

    @Override
    public void onPlayerEvent(String event, Object payload) {
        Logger3.log(getClass().getName(), "播放器失败事件--->当前key----->" + event + "--->当前附带信息---->" + payload);
        super.onPlayerEvent(event, payload);
        if ("network_state".equals(event)) {
            ((Integer) payload).intValue();
        }
    }

    private void setErrorText(String errMessage) {
        errorInfoText.setText(errMessage);
    }

    @Override
    public void onDataUpdated() {
        PlayerViewState state = getViewState();
        if (state == null) {
            return;
        }
        onDataBound(state);
        if (UserInfo.isRecommendDisabled()) {
            return;
        }
        if (TextUtils.isEmpty(state.getEpisodeName())) {
            return;
        }
        Type type = new TypeToken<List<HuaweiRecomList.RecommendEntity>>() {
        }.getType();
        if (recommendAdapter == null){
            return;
        }
        // Skips reloading when the adapter's list, serialized again, equals the incoming string
        // exactly. Identical data written with different spacing or field order still reloads.
        if ((new Gson().toJson(recommendAdapter.getData())).equals(state.getEpisodeName())){
            return;
        }

        List<HuaweiRecomList.RecommendEntity> recommends = new Gson().fromJson(state.getEpisodeName(), type);
        if (recommends.size() > 0) {
            // getCoverUrl may return null when the entry has no picture.
            ImageLoader2.loadImageWithPlaceholder(getContext(), getCoverUrl(recommends.get(0)), coverPlayIcon, DensityUtils.dpToPx(getContext(), 4.0F));
            if (recommends.get(0) != null){
                setCornerMark(recommendFlag, recommends.get(0).extensionInfo);
            }else {
                recommendFlag.setVisibility(View.GONE);
            }
            // Replaces the listener set in bindViews, so a tap on the cover reports position 0 and
            // posts the first entry's vodId instead of reaching onClick.
            coverPlayIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recommends.get(0) == null){
                        ToastUtils2.INSTANCE.showToast("视频不存在");
                        return;
                    }
                    EventReporter.reportContentClickDefault(String.format("播放详情页_为你推荐_%d", 0), new BaseContentAttr(recommends.get(0).vodId, recommends.get(0).vodName, String.valueOf(0), null), "", "");
                    PlaybackEventPoster.postMessageText(recommends.get(0).vodId);
                }
            });
        }
        // The adapter receives a second, separate parse of the same JSON. Its size then decides
        // whether both recommend views are shown.
        recommendAdapter.setNewData(new Gson().fromJson(state.getEpisodeName(), type));
        recommendAdapter.notifyDataSetChanged();
        if (recommendAdapter.getData().size() > 0)
            showRecommend();
        else
            hideRecommend();
    }

    /**
     * Prefers the still image and falls back to the poster, which may itself be null or empty. A
     * null entry or picture gives null.
     */
    private String getCoverUrl(HuaweiRecomList.RecommendEntity entity){
        String coverUrl = null;
        if (entity != null && entity.picture != null){
            if (!TextUtils.isEmpty(entity.picture.still)) {
                coverUrl = entity.picture.still;
                return coverUrl;
            }
            coverUrl = entity.picture.poster;
        }
        return coverUrl;
    }

    /**
     * Tests substrings in a fixed order: ZSHY, HJHY, XLDB, DPDB. The first match wins, so
     * "HJHY,DPDB" shows 黄金VIP. An empty or unmatched value hides the mark, and XLDB also shows the
     * SeriesName label when there is one.
     */
    public void setCornerMark(CornerMarkView cornerMarkView, List<HuaweiRecomList.ExtraEntity> extensionInfo){
        String chipLibrary = getChipLibraryValue(extensionInfo);
        if (TextUtils.isEmpty(chipLibrary)){
            cornerMarkView.setVisibility(View.GONE);
            return;
        }
        cornerMarkView.setVisibility(View.VISIBLE);
        if (chipLibrary.contains("ZSHY")) { //钻石会员
            cornerMarkView.setCornerType("钻石VIP");
        } else if (chipLibrary.contains("HJHY")) { //黄金会员
            cornerMarkView.setCornerType("黄金VIP");
        } else if (chipLibrary.contains("XLDB")) {
            cornerMarkView.setCornerType("系列付费");
            String seriesName = getSeriesName(extensionInfo);
            if(!TextUtils.isEmpty(seriesName)) {
                cornerMarkView.setLabel(seriesName);
            }
        } else if (chipLibrary.contains("DPDB")) { //按次付费
            cornerMarkView.setCornerType("付费");
        } else {
            cornerMarkView.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Returns the value of the first ChipLibrary entry, or null for a null or empty list or when
     * no entry matches.
     */
    private String getChipLibraryValue(List<HuaweiRecomList.ExtraEntity> extensionInfo){
        if (extensionInfo == null || extensionInfo.size() == 0){
            return null;
        }
        for (HuaweiRecomList.ExtraEntity extraEntity : extensionInfo){
            if ("ChipLibrary".equals(extraEntity.key)){
                return extraEntity.value;
            }
        }
        return null;
    }

    /**
     * Expects a non-null list, which holds at its one call site because a ChipLibrary entry was
     * already found there.
     */
    private String getSeriesName(List<HuaweiRecomList.ExtraEntity> extensionInfo){
        for (HuaweiRecomList.ExtraEntity extraEntity : extensionInfo){
            if ("SeriesName".equals(extraEntity.key)){
                return extraEntity.value;
            }
        }
        return null;
    }

    @Override
    public void onDataBound(PlayerViewState data) {
        super.onDataBound(data);
        // The getCoverUrl string is used as the error message, falling back to "视频走丢了，刷新试试" when
        // empty.
        setErrorText(TextUtils.isEmpty(data.getCoverUrl()) ? "视频走丢了，刷新试试" : data.getCoverUrl());
    }

    /**
     * The View visibility constant is what gets passed to setPlayState. Showing also sends event
     * -111.
     */
    private void setErrorShown(boolean shown) {
        errorShown = shown;
        int state = shown ? View.VISIBLE : View.GONE;
        setPlayState(state);
        if (!shown) {
            playState = stateIdle;
        } else {
            sendEvent(-111, null);
        }
        getGroupValue().putBoolean("error_show", shown);
    }

    public void setPipErrorVisible(boolean visible) {
        pipErrorCoverText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayerInfo(int code, Bundle bundle) {
        // -99001 resets intData to 0 and -99019 reads int_arg1, so the bundle must be non-null for
        // that code. Other codes are ignored.
        switch (code) {
            case -99001:
                intData = 0;
                break;
            case -99019:
                intData = bundle.getInt("int_arg1");
                break;
        }
    }

    /**
     * Example: failures one to five each call dispatchRetry with playState stateNone, so each
     * issues requestRetry. The sixth resets the count and shows the page. A "版权" message shows the
     * page at once without counting.
     */
    @Override
    public void onPlayerFailed(int eventCode, Bundle bundle) {
        playState = stateNone;
        Logger3.log(getClass().getName(), "播放器失败事件--->当前eventCode----->" + eventCode + "--->当前附带信息---->" + new Gson().toJson(bundle));
        if (!errorShown) {
            if(!TextUtils.isEmpty(getViewState().getCoverUrl()) && getViewState().getCoverUrl().contains("版权")){
                setErrorShown(true);
            } else {
                errorCount++;
                if(errorCount == 6){
                    errorCount = 0;
                    setErrorShown(true);
                } else {
                    dispatchRetry();
                }
            }
        }
    }

    @Override
    public View createErrorView(Context context) {
        return View.inflate(context, R.layout.layout_video_error_cover, null);
    }

    @Override
    public int getViewType() {
        return resolveViewType(0);
    }

    @Override
    public void onClick(View v) {
        // Both retry buttons send -2010 before retrying, and both back buttons send -100.
        if (v.getId() == R.id.tv_retry) {
            sendEvent(-2010, null); // 重试
            dispatchRetry();
        } else if (v.getId() == R.id.tv_retry1) {
            sendEvent(-2010, null); // 重试
            dispatchRetry();
        } else if (v.getId() == R.id.iv_complete_back) {
            sendEvent(-100, null); // 退出
        } else if (v.getId() == R.id.iv_complete_back1) {
            sendEvent(-100, null); // 退出
        }
    }

    /**
     * Five keys are watched, but only "isLandscape" changes anything.
     */
    private GroupValue.OnGroupValueUpdateListener playerStateListener = new GroupValue.OnGroupValueUpdateListener() {
        @Override
        public String[] watchedKeys() {
            return new String[]{
                    "complete_show",
                    "timer_update_enable",
                    "data_source",
                    "isLandscape",
                    "controller_top_enable"};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if (key.equals("isLandscape")) {
                // The value is unboxed from Boolean, so this key must always carry a non-null
                // boolean.
                errorCover.setVisibility((boolean)value ? View.VISIBLE : View.GONE);
                smallErrorCover.setVisibility((boolean)value ? View.GONE : View.VISIBLE);
            }
        }
    };
}
