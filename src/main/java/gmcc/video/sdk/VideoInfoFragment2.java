/*
 * Fills the detail panel beneath a video from one VideoInfo: a header with title, corner mark and
 * episode text, a horizontal list of regular episodes and one of extras, and like, favourite,
 * share and seeding buttons. onCreateView binds the views, wires clicks, fills the header and both
 * lists, then registers with EventBus and fetches the extras title. Most clicks do not change the
 * views here but post events through PlaybackEventPoster. Sticky EventBus events then set like and
 * favourite state, hide the collect area or move the selected episode, and rotating to portrait
 * scrolls back to the current episode.
 */
package gmcc.video.sdk;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.TVSeriesEntity;
import gmcc.g5.retrofit.entity.VideoTitbitsEntity;
import gmcc.g5.ui.bean.VideoInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoInfoFragment2 extends BaseFragment implements View.OnClickListener {

    /**
     * Robust hot-patch hook: every method below first calls PatchProxy.proxy, and when the
     * returned result reports isSupported the method returns that result (or nothing) instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private CheckedTextView likeCheck;
    private CheckedTextView favorCheck;
    private TextView shareText;
    private View shareContainer;
    private TextView seedingText;
    private RecyclerView episodeList;
    private EpisodeGridAdapter episodeAdapter;

    private ImageView awardImage;
    private TextView playFireText;
    private ImageView advertImage;
    private FrameLayout duokanContainer;
    private TextView moreText;
    private ImageView historyArrowImage;
    private View episodesContainer;
    /**
     * Shared state for the whole fragment; it must be set before onCreateView, and mEpisode is
     * overwritten whenever a VodSelectResult event arrives.
     */
    private VideoInfo videoInfo;
    /**
     * Passed to the regular-episode adapter as its ordering flag; nothing in this class assigns
     * it, so it stays false.
     */
    private boolean isReversed;
    private ImageView rewardImage;
    private View collectContainer;
    private LinearLayout moreLayout;
    private TextView titleView;
    private String videoName;

    private RelativeLayout titbitsTitleContainer;
    private RecyclerView titbitsList;
    private TextView titbitsMoreText;
    /**
     * Adapter for the extras list; null until updateTitbitsList finds at least one extra.
     */
    private EpisodeGridAdapter titbitsAdapter;
    private TextView titbitsText;
    private CornerMarkView cornerMarkView;

    /**
     * The fragment keeps the VideoInfo in a field rather than in arguments, so the object passed
     * here is what every later update reads.
     */
    public static VideoInfoFragment2 newInstance(VideoInfo videoInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoInfo}, null, changeQuickRedirect, true, 4650, new Class[]{VideoInfo.class},
                VideoInfoFragment2.class);
        if (proxy.isSupported) {
            return (VideoInfoFragment2) proxy.result;
        }
        VideoInfoFragment2 fragment = new VideoInfoFragment2();
        fragment.setVideoInfo(videoInfo);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, 4651, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Binding must come before markLoaded and the update calls, because those dereference the
        // view fields it assigns.
        View view = inflater.inflate(R.layout.fragment_video_info, container, false);
        bindViews(view);
        markLoaded();

        // updateHeader, updateEpisodeList and updateTitbitsList each return early and do nothing
        // when videoInfo is null.
        updateHeader();
        updateEpisodeList();
        updateTitbitsList();

        // Registration comes after the views are bound and filled because EventBus delivers any
        // stored sticky events to the new subscriber at once, and those handlers write straight
        // into likeCheck, favorCheck and the lists.
        EventBus.getDefault().register(this);
        // Started last; the reply arrives later on the main thread and only rewrites the extras
        // heading.
        loadTitbitsName();
        return view;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4652, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    private void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4655, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        titleView = view.findViewById(R.id.titletxt);

        playFireText = view.findViewById(R.id.video_play_fire);
        cornerMarkView = view.findViewById(R.id.video_play_mark);

        advertImage = view.findViewById(R.id.advert_tv);
        duokanContainer = view.findViewById(R.id.fl_duokan_act_container);
        moreText = view.findViewById(R.id.tv_more);
        historyArrowImage = view.findViewById(R.id.img_play_history_arrow);
        episodeList = view.findViewById(R.id.item_recyclerview);
        episodesContainer = view.findViewById(R.id.episodes_container);

        likeCheck = view.findViewById(R.id.tv_like);
        favorCheck = view.findViewById(R.id.tv_faver);
        shareText = view.findViewById(R.id.tv_share);
        shareContainer = view.findViewById(R.id.share_container);
        seedingText = view.findViewById(R.id.tv_seeding);

        rewardImage = view.findViewById(R.id.video_reward_iv);
        awardImage = view.findViewById(R.id.video_detail_desc_iv_award);
        collectContainer = view.findViewById(R.id.video_collect_container);

        moreLayout = view.findViewById(R.id.ll_more);

        titbitsTitleContainer =  view.findViewById(R.id.video_titbits_title_container);
        titbitsList = view.findViewById(R.id.item_titbits_list);
        titbitsMoreText = view.findViewById(R.id.tv_titbits_more);
        titbitsText = view.findViewById(R.id.tv_titbits);

        // Starts hidden; updateEpisodeList makes it visible only when there are regular episodes.
        episodesContainer.setVisibility(View.GONE);
        updateSeedingVisibility();
    }

    private void markLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4656, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each this::onClick reference routes to the same onClick, which dispatches on the view
        // id; a view with no matching branch there gets no action.
        moreText.setOnClickListener(this::onClick);
        historyArrowImage.setOnClickListener(this::onClick);
        favorCheck.setOnClickListener(this::onClick);
        likeCheck.setOnClickListener(this::onClick);
        shareText.setOnClickListener(this::onClick);
        seedingText.setOnClickListener(this::onClick);
        rewardImage.setOnClickListener(this::onClick);
        titbitsMoreText.setOnClickListener(this::onClick);
    }

    private void updateSeedingVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4657, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no VideoInfo the seeding row keeps its layout visibility; otherwise its parent
        // container is hidden, here and again after every episode change.
        if (videoInfo == null) {
            return;
        }
        ((ViewGroup) seedingText.getParent()).setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a recreated view registers again without
        // a duplicate subscriber.
        EventBus.getDefault().unregister(this);
    }

    //header
    private void updateHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4660, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoInfo == null) {
            return;
        }
        // The header is built only from the parent series record; without it the header keeps its
        // layout defaults.
        FiveGFeaturesEntity.VODsBean vodBean = videoInfo.mParentVODBean;
        if (vodBean == null) {
            return;
        }
        String description;
        // A VODNum of 0 gives the fixed one-episode text; otherwise both counts fill the template,
        // e.g. maxSitcomNO 12 and VODNum 40 give "更新至12集 共40集".
        if (vodBean.VODNum == 0) {
            description = "共1集";
        } else {
            description = String.format("更新至%d集 共%d集", vodBean.maxSitcomNO, vodBean.VODNum);
        }
        // A non-empty ContentProvider custom field is put in front of the episode text with two
        // spaces between.
        String providerName = VodContentHelper.findCustomField("ContentProvider", vodBean);
        if (!TextUtils.isEmpty(providerName)) {
            description = "来源:" + providerName + "  " + description;
        }
        // Must run before padTitle, which pads the title only when the corner mark is visible.
        updateCornerMark(vodBean);
        // Newlines are flattened so the description stays on the single line of playFireText.
        description = description.replaceAll("\n", " ");
        playFireText.setText(description);
        videoName = vodBean.name;

        titleView.setText(padTitle(videoName));
    }

    // Prefixes the title with spaces so it does not overlap the corner mark
    private String padTitle(String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 4661, new Class[]{String.class},
                String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // No visible mark means nothing to make room for, so the title comes back unchanged.
        if (cornerMarkView.getVisibility() != View.VISIBLE) {
            return title;
        }
        // Space count = ceil((20 dp in px + label text width) / width of one space in the title
        // font); e.g. 60 px + 90 px over a 10 px space gives 15 leading spaces. The numerator is a
        // float, so the division is not truncated before ceil.
        int pad = (int) Math.ceil((DensityUtils.dpToPx(getActivity(), 20.0F) + cornerMarkView.getCornerMaskTv().getPaint().measureText(cornerMarkView.getLabel()))/
                (int) titleView.getPaint().measureText(" "));
        for(int i = 0; i < pad; ++i){
            title = " " + title;
        }
        return title;
    }

    /**
     * Reads the superScript custom field; an empty value hides the mark, any other value is shown
     * as the corner type.
     */
    public void updateCornerMark(FiveGFeaturesEntity.VODsBean vodBean) {
        if (PatchProxy.proxy(new Object[]{vodBean}, this, changeQuickRedirect, false, 4662, new Class[]{FiveGFeaturesEntity.VODsBean.class},
                Void.TYPE).isSupported) {
            return;
        }
        String label = VodUtils.getCustomFieldValue(vodBean, "superScript");
        if (TextUtils.isEmpty(label)) {
            cornerMarkView.setVisibility(View.GONE);
            return;
        }
        cornerMarkView.setVisibility(View.VISIBLE);
        cornerMarkView.setCornerType(label);
    }

    /**
     * Shared by both lists; the two guards make repeat calls on the same RecyclerView add no
     * second decoration and keep an existing layout manager.
     */
    private void setupRecyclerView(RecyclerView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4663, new Class[]{RecyclerView.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Spacing handed to DecorationItem: 4 dp on left and right, 0 on top and bottom.
        HashMap<String, Integer> config = new HashMap<>();
        config.put("top_decoration", 0);
        config.put("bottom_decoration", DensityUtils.dpToPx(context, 0.0F));
        config.put("left_decoration", DensityUtils.dpToPx(context, 4.0F));
        config.put("right_decoration", DensityUtils.dpToPx(context, 4.0F));
        if (view.getItemDecorationCount() == 0) {
            view.addItemDecoration(new DecorationItem(config));
        }
        // Lists scroll horizontally, one row of episode items.
        if (view.getLayoutManager() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            view.setLayoutManager(manager);
        }
    }

    private void updateEpisodeList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4664, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoInfo == null) {
            return;
        }

        // A null or empty regular list hides both the section and the RecyclerView, so
        // episodeAdapter stays null; later code checks it before use.
        if (videoInfo.mNormalTvInfos == null || videoInfo.mNormalTvInfos.size() == 0) {
            episodesContainer.setVisibility(View.GONE);
            episodeList.setVisibility(View.GONE);
            return;
        }

        // Variety shows get the five-argument adapter with the parent record and true; other
        // series use the three-argument form.
        if (VodUtils.isVarietyShow(videoInfo.mParentVODBean))
            episodeAdapter = new EpisodeGridAdapter(videoInfo.mNormalTvInfos, videoInfo.mEpisode, isReversed, videoInfo.mParentVODBean, true);
        else
            episodeAdapter = new EpisodeGridAdapter(videoInfo.mNormalTvInfos, videoInfo.mEpisode, isReversed);
        setupRecyclerView(episodeList);
        episodeList.setAdapter(episodeAdapter);
        // Scrolls so the current episode is in view; the helper's OrZero form means an episode not
        // found in the list scrolls to the first item.
        int index = VodUtils.indexOfEpisodeOrZero(videoInfo.mNormalTvInfos, videoInfo.mEpisode);
        episodeList.smoothScrollToPosition(index);

        // The position given to the listener indexes mNormalTvInfos directly, so the adapter must
        // keep the list's order.
        episodeAdapter.setOnItemChildClickListener((adapter, view, id) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(id)}, this, changeQuickRedirect, false, 4685, new Class[]{BaseQuickAdapter.class,
                    View.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            // sitcomNO is a string field; Integer.valueOf turns it into the number sent with
            // DetailResult.
            int sitcomNO = Integer.valueOf(videoInfo.mNormalTvInfos.get(id).sitcomNO);
            PlaybackEventPoster.postRecord(new DetailResult(sitcomNO), false);
        });
        episodesContainer.setVisibility(View.VISIBLE);

        // When the update description is empty, the text is built from maxSitcomNO and VODNum with
        // the same template as the header.
        if (TextUtils.isEmpty(VodUtils.getUpdateDescription(videoInfo.mParentVODBean))) {
            moreText.setText(String.format("更新至%d集 共%d集", videoInfo.mParentVODBean.maxSitcomNO, videoInfo.mParentVODBean.VODNum));
        } else {
            moreText.setText(VodUtils.getUpdateDescription(videoInfo.mParentVODBean));
        }
    }

    private void updateTitbitsList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoInfo == null) {
            return;
        }

        // Same rule as the regular list: no extras hides the section and leaves titbitsAdapter
        // null.
        if (videoInfo.mTitbitsTvInfos == null || videoInfo.mTitbitsTvInfos.size() == 0) {
            titbitsTitleContainer.setVisibility(View.GONE);
            titbitsList.setVisibility(View.GONE);
            return;
        }

        // Extras always use the five-argument adapter with ordering false, whatever isReversed
        // holds.
        titbitsAdapter = new EpisodeGridAdapter(videoInfo.mTitbitsTvInfos, videoInfo.mEpisode, false, videoInfo.mParentVODBean, true);
        setupRecyclerView(titbitsList);
        titbitsList.setAdapter(titbitsAdapter);

        titbitsAdapter.setOnItemChildClickListener((adapter, view, id) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(id)}, this, changeQuickRedirect, false, 4684, new Class[]{BaseQuickAdapter.class,
                    View.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            // Extras parse sitcomNO through parseIntOrDefault with a default of 0 instead of
            // Integer.valueOf.
            int sitcomNO = ParseUtils.parseIntOrDefault(videoInfo.mTitbitsTvInfos.get(id).sitcomNO, 0);
            PlaybackEventPoster.postRecord(new DetailResult(sitcomNO), false);
        });

        titbitsList.setVisibility(View.VISIBLE);
        titbitsTitleContainer.setVisibility(View.VISIBLE);
        titbitsMoreText.setVisibility(View.VISIBLE);
        // The count shown is the size of the extras list, e.g. 7 extras gives "共7集".
        titbitsMoreText.setText(String.format("共%d集", videoInfo.mTitbitsTvInfos.size()));
    }

    private void loadTitbitsName() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4666, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoInfo == null) {
            return;
        }
        // The name is requested only when there are extras to label, matching the condition that
        // shows the extras section.
        if (videoInfo.mTitbitsTvInfos == null || videoInfo.mTitbitsTvInfos.size() == 0) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The parent series ID is the only request field, sent under the key mediaid.
        params.put("mediaid", videoInfo.mParentVODBean.ID);
        ServiceLocatorExtra.getApiService()
                .getTitbitsInfo(RequestParams.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 4683, new Class[]{G5BaseEntity.class},
                            Void.TYPE).isSupported) {
                        return;
                    }
                    // A missing retObj or empty titbitsName leaves the heading as the layout set
                    // it; errors are only printed.
                    if (entity.retObj != null && !TextUtils.isEmpty(((VideoTitbitsEntity) entity.retObj).titbitsName)) {
                        titbitsText.setText(((VideoTitbitsEntity) entity.retObj).titbitsName);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 4682, new Class[]{Throwable.class},
                            Void.TYPE).isSupported) {
                        return;
                    }
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4667, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clicks after the fragment has lost its activity are ignored.
        if (getActivity() == null) {
            return;
        }
        // The repeat check always uses the tv_more id as its key with a 2000 ms window, whichever
        // view was tapped.
        if (ClickFilter.isRepeatClick(R.id.tv_more, 2000L)) {
            return;
        }
        // All three "more" views open the episode picker; openEpisodeList picks the list by which
        // view was tapped.
        if (view.getId() == R.id.tv_more || view.getId() == R.id.img_play_history_arrow || view.getId() == R.id.tv_titbits_more) {
            openEpisodeList(view);
        } else if (view.getId() == R.id.tv_faver) {
            onFavorClick();
        } else if (view.getId() == R.id.tv_share) {
            PlaybackEventPoster.postRelease(false);
        }  else if (view.getId() == R.id.tv_seeding) {
            onSeedingClick();
        } else if (view.getId() == R.id.tv_like) {
            onLikeClick();
        }
    }

    private void openEpisodeList(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4668, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (videoInfo == null) {
            return;
        }
        // Only titbitsMoreText selects the extras; tv_more and the history arrow both open the
        // regular episodes.
        List<TVSeriesEntity.EpisodesBean> list = view == titbitsMoreText ? videoInfo.mTitbitsTvInfos : videoInfo.mNormalTvInfos;
        PlaybackEventPoster.postEpisodes(videoInfo.mParentVODBean, list, videoInfo.mEpisode);
    }

    private void onSeedingClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastUtils2.INSTANCE.showToastSafely("不支持种草");
    }

    private void onLikeClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4670, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PlaybackEventPoster.postSwitch(false);
    }

    private void onFavorClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4671, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PlaybackEventPoster.postLoginState(false);
    }

    /**
     * Sticky so a like state posted before this fragment registered is still applied when it does.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateLikeStatus(BooleanResult event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4672, new Class[]{BooleanResult.class},
                Void.TYPE).isSupported) {
            return;
        }
        // The flag only sets the checked state; the count shown comes from the IntResult event
        // below.
        likeCheck.setChecked(event.flag);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateLikeNumber(IntResult event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4673, new Class[]{IntResult.class},
                Void.TYPE).isSupported) {
            return;
        }
        // The like count replaces the button's text with the number as a plain string.
        likeCheck.setText(String.valueOf(event.code));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateCollectStatus(NetworkEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4674, new Class[]{NetworkEvent.class},
                Void.TYPE).isSupported) {
            return;
        }
        //update favor status
        favorCheck.setChecked(event.networkAvailable);
        // The sticky copy is removed after use so a later registration does not apply the same
        // state again.
        EventBus.getDefault().removeStickyEvent(NetworkEvent.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateEpisodeInfoEvent(VodSelectResult event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4675, new Class[]{VodSelectResult.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (videoInfo == null) {
            return;
        }
        // The event's position is stored as the current episode and then passed on as the sitcom
        // number used for lookup in the lists.
        videoInfo.mEpisode = event.position;
        videoName = event.vodBean.name;
        // The title is padded again because the corner mark may be visible and the name may differ
        // between episodes.
        titleView.setText(padTitle(event.vodBean.name));
        updateEpisodeSelection(event.position, event.vodBean);
        updateSeedingVisibility();
    }

    private void updateEpisodeSelection(int sitcomNO, FiveGFeaturesEntity.VODsBean vodBean) {
        if (PatchProxy.proxy(new Object[]{new Integer(sitcomNO), vodBean}, this, changeQuickRedirect, false, 4676, new Class[]{Integer.TYPE, FiveGFeaturesEntity.VODsBean.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Special content types are looked up in the extras list; the selection moves there and
        // the regular list's highlight is cleared with -1, so only one list shows a current
        // episode.
        if (VodUtils.isSpecialContentType(vodBean)) {
            int index = VodUtils.indexOfEpisodeOrZero(videoInfo.mTitbitsTvInfos, sitcomNO);
            // The new record takes the content type of the record it replaces before replacing it
            // in the extras list.
            vodBean.custContentType = videoInfo.mTitbitsTvInfos.get(index).VOD.custContentType;
            videoInfo.mTitbitsTvInfos.get(index).VOD = vodBean;
            titbitsAdapter.currentEpisode = sitcomNO;
            titbitsList.smoothScrollToPosition(index);
            titbitsAdapter.notifyDataSetChanged();
            if (episodeAdapter != null) {
                episodeAdapter.currentEpisode = -1;
                episodeAdapter.notifyDataSetChanged();
            }
        } else {
            // Other content goes to the regular list; an episode not found there is written to
            // index 0.
            int index = VodUtils.indexOfEpisodeOrZero(videoInfo.mNormalTvInfos, sitcomNO);
            if (videoInfo.mNormalTvInfos != null) {
                videoInfo.mNormalTvInfos.get(index).VOD = vodBean;
            }
            // The adapter and scroll updates are skipped when the regular section was never built.
            if (episodeAdapter != null) {
                episodeAdapter.currentEpisode = sitcomNO;
                episodeList.smoothScrollToPosition(index);
                episodeList.smoothScrollToPosition(index);
                episodeAdapter.notifyDataSetChanged();
            }
            // Clearing the extras highlight with -1 keeps the selection to a single list.
            if(titbitsAdapter != null){
                titbitsAdapter.currentEpisode = -1;
                titbitsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void hideVideoCollectEvent(ClearCacheEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4677, new Class[]{ClearCacheEvent.class},
                Void.TYPE).isSupported) {
            return;
        }
        // The sticky event is removed only when the collect container exists, so before binding it
        // stays stored and is applied when this subscriber registers.
        if (collectContainer != null) {
            collectContainer.setVisibility(View.GONE);
            EventBus.getDefault().removeStickyEvent(ClearCacheEvent.class);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 4678, new Class[]{Configuration.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Runs after the superclass has handled the change.
        scrollToCurrentEpisode(newConfig);
    }

    private void scrollToCurrentEpisode(Configuration config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 4679, new Class[]{Configuration.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Only a switch to portrait scrolls; other orientations keep the lists where they are.
        if (config.orientation != Configuration.ORIENTATION_PORTRAIT) {
            return;
        }
        if (videoInfo == null) {
            return;
        }
        RecyclerView list = null;
        int index = -1;
        // The regular list is tried first with -1 for a miss; the extras list is searched only
        // when the current episode is not among the regular episodes.
        if (videoInfo.mNormalTvInfos != null && videoInfo.mNormalTvInfos.size() > 0) {
            index = VodUtils.indexOfEpisode(videoInfo.mNormalTvInfos, videoInfo.mEpisode, -1);
            if (index != -1) {
                list = episodeList;
            }
        }
        if (index == -1 && (videoInfo.mTitbitsTvInfos != null && videoInfo.mTitbitsTvInfos.size() > 0)) {
            index = VodUtils.indexOfEpisode(videoInfo.mTitbitsTvInfos, videoInfo.mEpisode, -1);
            if (index != -1) {
                list = titbitsList;
            }
        }
        if (list != null) {
            RecyclerView listV = list;
            int pos = index;
            // The scroll is posted with a 50 ms delay so it runs after the current configuration
            // handling finishes rather than during it.
            list.postDelayed(() -> {
                if (PatchProxy.proxy(new Object[]{listV, new Integer(pos)}, null, changeQuickRedirect, true, 4681, new Class[]{RecyclerView.class, Integer.TYPE},
                        Void.TYPE).isSupported) {
                    return;
                }
                listV.smoothScrollToPosition(pos);
            }, 50L);
        }
    }

    /**
     * Must be called before onCreateView; changing it afterwards does not refresh views already
     * filled.
     */
    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

}
