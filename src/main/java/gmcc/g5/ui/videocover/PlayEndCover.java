/*
 * Builds the overlay shown when playback ends. It inflates one layout that holds both a landscape
 * panel and a small portrait panel, binds their views, and fills a horizontal recommendation strip
 * and a poster from a list of recommended items parsed from JSON. Each fill pass runs the two
 * update methods first and the tablet and free/multi hiding rules after them, so the rules
 * override the visibility the updates set. Clicks go back to the owning player fragment or out as
 * playback events, and orientation changes switch which panel is visible. Most methods first offer
 * the call to PatchProxy and skip their own body when it reports the call as supported.
 */
package gmcc.g5.ui.videocover;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.HuaweiRecomList;
import gmcc.video.sdk.R;
import gmcc.video.sdk.ContextActivities;
import gmcc.video.sdk.DensityUtils;
import gmcc.video.sdk.ActivityChecker;
import gmcc.video.sdk.ColorUtil;
import gmcc.video.sdk.PlaybackEventPoster;
import gmcc.video.sdk.RecommendAdapter;
import gmcc.video.sdk.BaseContentAttr;
import gmcc.video.sdk.EventReporter;
import gmcc.video.sdk.PlayerUtils;
import gmcc.video.sdk.BasePlayerFragment;
import gmcc.video.sdk.ImageLoader2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PlayEndCover extends FrameLayout implements View.OnClickListener {
    /**
     * Passed, with a per-method number, to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private View rootView;

    private BasePlayerFragment playerFragment;
    private TextView landscapePlayEndTip;
    private View landscapeRecommend;
    private View landscapeRecommendRoot;
    private View landscapeFun;
    private View landscapeFunDivide;
    private View payEndCover;

    private ImageView ivCompleteBack;
    private TextView txtTuijian;

    private TextView tvReplaySmall, tvShareSmall;
    private ImageView ivCompleteBackSmall;
    private ImageView icoPlaycover;
    private CornerMarkView cornerFlag;
    private TextView txtNotConnectSmall;
    private TextView portraitPlayEndTip;
    private View portraitRecommend;

    private ImageView ivJiang, ivShare, ivCollect, ivLike;// 颁奖图片说明 暂时未用
    private TextView txtNotConnect;
    private TextView tvReplay, tvShare, tvLike, tvCollect;
    /**
     * Set by setLike and setCollect together with the selected state of the matching icons.
     */
    private boolean liked = false, collected = false;
    private RecyclerView recommendList;

    private View viewFenge;

    /**
     * Null until setRecommendContent parses JSON. The update methods treat null and empty the same
     * way and hide the recommendation views in both cases.
     */
    private List<HuaweiRecomList.RecommendEntity> recommendEntities;
    private RecommendAdapter recommendAdapter;
    private TextView tvRecommendTo;
    private View smallPayRecommend;
    private View llCollect;
    public PlayEndCover(Context context , BasePlayerFragment fragment) {
        super(context);

        playerFragment = fragment;

        // Inflated with attachToRoot false and then added by hand, so the child gets MATCH_PARENT
        // in both directions.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_video_pay_end_cover, this, false);
        rootView.setVisibility(VISIBLE);
        addView(rootView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        bindViews();

        // At construction recommendEntities is still null, so these two calls hide the
        // recommendation and poster views. The hiding rules run after them and the status bar
        // padding runs last.
        updateRecommendList();
        updatePoster();
        hideForTablet();
        hideForFreeOrMulti();
        applyStatusBarPadding();
    }

    private void bindViews(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        payEndCover = rootView.findViewById(R.id.pay_end_cover);
        smallPayRecommend = rootView.findViewById(R.id.small_pay_recommend);
        llCollect = rootView.findViewById(R.id.ll_collect);
        tvReplay = (TextView) rootView.findViewById(R.id.tv_replay);
        ivCollect = (ImageView) rootView.findViewById(R.id.iv_collect);
        tvCollect = (TextView) rootView.findViewById(R.id.tv_collect);
        ivLike = (ImageView) rootView.findViewById(R.id.iv_like);
        tvLike = (TextView) rootView.findViewById(R.id.tv_like);
        recommendList = rootView.findViewById(R.id.rl_tuijian);
        ivShare = (ImageView) rootView.findViewById(R.id.iv_share);
        tvShare = (TextView) rootView.findViewById(R.id.tv_share);
        ivJiang = (ImageView) rootView.findViewById(R.id.iv_jiang);
        txtNotConnect = rootView.findViewById(R.id.txt_not_connect);
        landscapePlayEndTip = rootView.findViewById(R.id.video_landscape_play_end_tip);
        landscapeRecommend = rootView.findViewById(R.id.video_landscape_play_end_recommend);
        landscapeFun = rootView.findViewById(R.id.video_landscape_play_end_fun);
        landscapeFunDivide = rootView.findViewById(R.id.video_landscape_play_end_fun_divide);
        ivCompleteBack = rootView.findViewById(R.id.iv_complete_back);
        txtTuijian = rootView.findViewById(R.id.txt_tuijian);
        tvReplaySmall = (TextView) rootView.findViewById(R.id.tv_replay1);
        tvShareSmall = (TextView) rootView.findViewById(R.id.tv_share1);
        icoPlaycover = rootView.findViewById(R.id.ico_playcover);
        cornerFlag = rootView.findViewById(R.id.video_play_recommend_flag);
        txtNotConnectSmall = rootView.findViewById(R.id.txt_not_connect1);
        // These lookups search from this FrameLayout rather than rootView. rootView is its only
        // child at this point, so they reach the same tree.
        portraitPlayEndTip = findViewById(R.id.video_portrait_play_end_tip);
        portraitRecommend = findViewById(R.id.video_portrait_play_end_recommend);
        ivCompleteBackSmall = rootView.findViewById(R.id.iv_complete_back1);
        // Same id as landscapeRecommend, so both fields refer to one view.
        landscapeRecommendRoot = findViewById(R.id.video_landscape_play_end_recommend);
        viewFenge = findViewById(R.id.view_fenge);
        tvRecommendTo = rootView.findViewById(R.id.tv_recommend_to);

        // All nine clickable views share onClick, which tells them apart by identity.
        tvReplaySmall.setOnClickListener(this::onClick);
        tvShareSmall.setOnClickListener(this::onClick);
        icoPlaycover.setOnClickListener(this::onClick);
        ivCompleteBackSmall.setOnClickListener(this::onClick);
        tvReplay.setOnClickListener(this::onClick);
        ivLike.setOnClickListener(this::onClick);
        ivCollect.setOnClickListener(this::onClick);
        ivShare.setOnClickListener(this::onClick);
        ivCompleteBack.setOnClickListener(this::onClick);
    }

    private void applyStatusBarPadding() {
        // 获取 Activity
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4786, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Activity activity = ContextActivities.findActivity(getContext()); // 提取 Activity
        // Returns before padding when no Activity stands behind the context or the checker rejects
        // it.
        if (activity == null || !ActivityChecker.isValid(activity)) {
            return;
        }

        int statusBarHeight = BarUtils.getStatusBarHeight();
        // The status bar height goes in as left padding on the landscape panel only. Top, right
        // and bottom padding are set to zero.
        payEndCover.setPadding(statusBarHeight, 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4787, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each branch returns, so a view triggers at most one action. Views not listed here do
        // nothing.
        if(v == ivCompleteBack || v == ivCompleteBackSmall){
            playerFragment.goBack();
            return;
        }
        if (v == tvReplay || v == tvReplaySmall) {
            // Replay detaches the cover first and then asks the fragment to hide its controls.
            removeFromParent();
            playerFragment.hideControls();
            return;
        }
        if (v == icoPlaycover) {
            openFirstRecommend();
            return;
        }
        if (v == ivLike) {
            // Like, collect and share only post events. The icons change only when setLike or
            // setCollect is called.
            PlaybackEventPoster.postSwitch(false);
            return;
        }
        if (v == ivCollect) {
            PlaybackEventPoster.postLoginState(true);
            return;
        }
        if (v == ivShare || v == tvShareSmall) {
            PlaybackEventPoster.postRelease(true);
            return;
        }
    }

    private void openFirstRecommend() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4788, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opens the item at index 0, the same one updatePoster shows. The poster view is visible
        // only when the list is non-empty.
        HuaweiRecomList.RecommendEntity entity = recommendEntities.get(0);
        int index = 0;
        BaseContentAttr baseContentAttr = new BaseContentAttr(entity.vodId, entity.vodName, String.valueOf(index), null);
        // Uses the same label and attributes that the strip's click reports for position 0.
        EventReporter.reportContentClickDefault(String.format("播放详情页_为你推荐_%d", index), baseContentAttr, "", "");
        PlaybackEventPoster.postMessageText(entity.vodId);
    }

    public void setLike(boolean like) {
        if (PatchProxy.proxy(new Object[]{new Byte(like ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4789, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        liked = like;
        ivLike.setSelected(like);
        // The selected state drives the icon image. The label switches between the highlight color
        // and the plain color.
        tvLike.setTextColor(ColorUtil.parseColor(like ? "#33C2FF" : "#FFFFFF"));

    }

    public void setCollect(boolean collect) {
        if (PatchProxy.proxy(new Object[]{new Byte(collect ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4790, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        collected = collect;
        ivCollect.setSelected(collect);
        tvCollect.setTextColor(ColorUtil.parseColor(collect ? "#33C2FF" : "#FFFFFF"));
    }

    private void updateRecommendList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4791, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Null and empty lists both hide the strip, the divider, the heading and the landscape
        // tip.
        if (recommendEntities == null || recommendEntities.size() == 0) {
            recommendList.setVisibility(GONE);
            txtNotConnect.setVisibility(GONE);
            viewFenge.setVisibility(GONE);
            txtTuijian.setVisibility(GONE);
            landscapePlayEndTip.setVisibility(GONE);
            return;
        }
        recommendList.setVisibility(VISIBLE);
        viewFenge.setVisibility(VISIBLE);
        txtTuijian.setVisibility(VISIBLE);
        landscapePlayEndTip.setVisibility(VISIBLE);
        // txtNotConnect is hidden in both branches.
        txtNotConnect.setVisibility(GONE);
        // The adapter, layout manager and click listener are created once, on the first non-empty
        // list. Later calls only swap in the data and redraw.
        if (recommendAdapter == null) {
            recommendAdapter = new RecommendAdapter(R.layout.item_video_play_recommend_landscape, recommendEntities, true);
            recommendList.setAdapter(recommendAdapter);
            recommendList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (PatchProxy.proxy(new Object[] { adapter, view, new Integer(position) }, this, changeQuickRedirect, false, 4803, new Class[] { BaseQuickAdapter.class, View.class, Integer.TYPE }, Void.TYPE).isSupported) {
                    return;
                }
                //点击跳转为你推荐
                HuaweiRecomList.RecommendEntity entity = (HuaweiRecomList.RecommendEntity) recommendAdapter.getItem(position);
                // position is the adapter position. It goes as a string into the content
                // attributes and as a number into the report label, so the third card reports 2.
                BaseContentAttr baseContentAttr = new BaseContentAttr(entity.vodId, entity.vodName, String.valueOf(position), null);
                EventReporter.reportContentClickDefault(String.format("播放详情页_为你推荐_%d", position), baseContentAttr, "", "");
                PlaybackEventPoster.postMessageText(entity.vodId);
            });
        } else {
            recommendAdapter.setNewData(recommendEntities);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    private void updatePoster() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4792, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The non-empty branch shows only the corner mark and the poster. txtNotConnectSmall,
        // tvRecommendTo and portraitPlayEndTip keep the visibility they already had.
        if (recommendEntities == null || recommendEntities.size() == 0) {
            cornerFlag.setVisibility(GONE);
            icoPlaycover.setVisibility(GONE);
            txtNotConnectSmall.setVisibility(GONE);
            tvRecommendTo.setVisibility(GONE);
            portraitPlayEndTip.setVisibility(GONE);
            return;
        }
        cornerFlag.setVisibility(VISIBLE);
        icoPlaycover.setVisibility(VISIBLE);
        // Loads the first item's still or poster image with a placeholder, passing 4dp converted
        // to pixels.
        ImageLoader2.loadImageWithPlaceholder(getContext(), getPosterUrl(recommendEntities.get(0)), icoPlaycover, DensityUtils.dpToPx(getContext(), 4.0F));
        // This can hide the mark again right after it was made visible, when the first item has no
        // recognised chip value.
        updateCornerMark(cornerFlag, recommendEntities.get(0).extensionInfo);
    }

    private void hideForTablet() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4793, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 如果是PAD，隐藏推荐及部分功能区
        if (PlayerUtils.isPadDevice()) {
            portraitRecommend.setVisibility(INVISIBLE);
            portraitPlayEndTip.setVisibility(INVISIBLE);
            tvShareSmall.setVisibility(INVISIBLE);
            landscapeFunDivide.setVisibility(GONE);
            landscapeFun.setVisibility(GONE);
            landscapeRecommend.setVisibility(GONE);
            landscapePlayEndTip.setVisibility(GONE);
        }
    }

    private String getPosterUrl(HuaweiRecomList.RecommendEntity entity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 4794, new Class[]{HuaweiRecomList.RecommendEntity.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (entity == null || entity.picture == null) {
            return null;
        }
        // Prefers still over poster: when still is null or empty, poster is returned even if it is
        // empty too. Returns null for a null entity or picture.
        return !TextUtils.isEmpty(entity.picture.still) ? entity.picture.still : entity.picture.poster;
    }

    public void updateCornerMark(CornerMarkView cornerMarkView, List<HuaweiRecomList.ExtraEntity> extraEntities) {
        if (PatchProxy.proxy(new Object[]{cornerMarkView, extraEntities}, this, changeQuickRedirect, false, 4795, new Class[]{CornerMarkView.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The chip value is matched by substring in a fixed order, and the first match wins. A
        // value containing both ZSHY and HJHY therefore gets the first type. A value that matches
        // none of the codes, or a missing value, leaves the mark GONE.
        String chipLibrary = getChipLibrary(extraEntities);
        if (!TextUtils.isEmpty(chipLibrary)) {
            cornerMarkView.setVisibility(View.VISIBLE);
            if (chipLibrary.contains("ZSHY")) {
                cornerMarkView.setCornerType("钻石VIP");
                return;
            } else if (chipLibrary.contains("HJHY")) {
                cornerMarkView.setCornerType("黄金VIP");
                return;
            } else if (chipLibrary.contains("XLDB")) {
                cornerMarkView.setCornerType("系列付费");
                // For the series type, the label is set only when a SeriesName entry has a
                // non-empty value. Otherwise only the type is shown.
                String seriesName = getSeriesName(extraEntities);
                if (!TextUtils.isEmpty(seriesName)) {
                    cornerMarkView.setLabel(seriesName);
                    return;
                }
                return;
            } else if (chipLibrary.contains("DPDB")) {
                cornerMarkView.setCornerType("付费");
                return;
            }
        }
        cornerMarkView.setVisibility(View.GONE);
    }

    private String getSeriesName(List<HuaweiRecomList.ExtraEntity> extraEntities) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{extraEntities}, this, changeQuickRedirect, false, 4796, new Class[]{List.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns the value of the first entry keyed SeriesName, or null when no entry matches.
        for (HuaweiRecomList.ExtraEntity extraEntity : extraEntities) {
            if ("SeriesName".equals(extraEntity.key)) {
                return extraEntity.value;
            }
        }
        return null;
    }

    private String getChipLibrary(List<HuaweiRecomList.ExtraEntity> extraEntities) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{extraEntities}, this, changeQuickRedirect, false, 4797, new Class[]{List.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null or empty lists give null. Otherwise the value of the first ChipLibrary entry is
        // returned, even if that value is empty.
        if (extraEntities == null|| extraEntities.size()==0) {
            return null;
        }
        for (HuaweiRecomList.ExtraEntity extraEntity : extraEntities) {
            if ("ChipLibrary".equals(extraEntity.key)) {
                return extraEntity.value;
            }
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 4798, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        // updateLayoutForOrientation reads the orientation from the current resources, not from
        // newConfig.
        updateLayoutForOrientation();
    }

    public void updateLayoutForOrientation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4799, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int orientation = getResources().getConfiguration().orientation;
        // Landscape shows the full cover and hides the small panel. Any other orientation value,
        // including undefined, shows the small panel.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            payEndCover.setVisibility(VISIBLE);
            smallPayRecommend.setVisibility(GONE);
        } else {// 竖屏
            payEndCover.setVisibility(GONE);
            smallPayRecommend.setVisibility(VISIBLE);
        }
    }

    private void hideForFreeOrMulti() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4800, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Free and multi videos lose the recommendation areas, the collect entry and the divider
        // in both orientations. This runs after the updates, so the VISIBLE states those set do
        // not survive.
        if(playerFragment.isFreeVideo()
                || playerFragment.isMultiVideo()) {
            landscapePlayEndTip.setVisibility(GONE);
            landscapeRecommendRoot.setVisibility(GONE);
            llCollect.setVisibility(GONE);
            viewFenge.setVisibility(GONE);
            portraitRecommend.setVisibility(GONE);
            portraitPlayEndTip.setVisibility(GONE);
        }
    }

    public void setRecommendContent(String recommendContent) {
        if (PatchProxy.proxy(new Object[]{recommendContent}, this, changeQuickRedirect, false, 4801, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty text returns at once. Malformed JSON makes Gson throw, and nothing here catches
        // it.
        if(TextUtils.isEmpty(recommendContent)){
            return;
        }
        Type type = new TypeToken<ArrayList<HuaweiRecomList.RecommendEntity>>() {}.getType();
        Gson gson = new Gson();
        recommendEntities = gson.fromJson(recommendContent,type);
        // A parsed null or empty array is stored in the field, but the views are left as they
        // were.
        if(recommendEntities == null || recommendEntities.size()==0){
            return;
        }
        // The tablet and free/multi hiding is re-applied after the updates, as at construction.
        updatePoster();
        updateRecommendList();
        hideForTablet();
        hideForFreeOrMulti();
    }

    /**
     * Shows the cover again from its current recommendations, with the tablet and free/multi rules
     * on top, as at construction.
     */
    public void refresh() {
        // This method does not go through PatchProxy. With a null list it hides the same views as
        // construction does.
        updateRecommendList();
        updatePoster();
        hideForTablet();
        hideForFreeOrMulti();
    }

    private void removeFromParent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4802, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        // Does nothing when the cover is not attached.
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
