/*
 * Hosts the home tab. It loads the page description, builds one pager page and one indicator title
 * per navigation element, and swaps the toolbar template to match the selected tab. onCreateView
 * binds the views, and onActivityCreated then registers for events, wires listeners, creates the
 * presenter and starts loading. The presenter answers through loadCallback: a location leads to
 * launcher data, and showData runs onDataLoaded, then initNavigation, then initToolbar,
 * initRefreshLayout and initPager, in that order. pageElements, groupBeans and dataManager are
 * shared by every later step. Resume, pause, tab-switch events and page selection feed the
 * analytics reports.
 */
package gmcc.video.sdk;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.ErrorView;
import com.evledex.commonmodel.bean.NewConfigSet;
import com.evledex.loginmodel.service.AutoLoginService;
import com.evledex.webview.activity.WebViewActivity;
import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import gmcc.g5.retrofit.entity.HomeDesktopIdEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.retrofit.entity.bookmark.PlayHistoryResponse;
import gmcc.g5.search.SearchActivity;
import gmcc.home.phm.bean.UnifyConverEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.home.ui.DragConstraintLayout;
import gmcc.g5.sdk.ElementManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also receives clicks on the notice close, continue-play and continue-close views, and title
 * clicks from the NavigatorAdapter built in initPager.
 */
public class HomeFragment2 extends BaseFragment implements
        View.OnClickListener, NavigatorAdapter.OnTitleClickListener {

    static {
        // These are static fields of ClassicsHeader. Setting them when this class loads changes
        // the pulling, release and refreshing labels of every ClassicsHeader in the process, not
        // only this fragment's header.
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "松开刷新";
        ClassicsHeader.REFRESH_HEADER_SECONDARY = "刷新中";
    }

    /**
     * Set in initNavigation when there is exactly one navigation element. It keeps the toolbar
     * hidden during header drags, skips the header and content margin layout, and turns
     * updateTabColors into a no-op.
     */
    private boolean singleNavigation;
    /**
     * Stays null until onDataLoaded runs. The icon, background and report helpers dereference it,
     * so none of them may run before data has arrived.
     */
    private PHMDataManager dataManager;
    /**
     * Read from the arguments in initPresenter under the key written by newInstance; it defaults
     * to true when the key is missing.
     */
    private boolean fitStatusBar;
    private MagicIndicator magicIndicator;
    private FrameLayout toolbarContainer;

    //搜索框
    private LinearLayout searchGroupLayout;
    /**
     * These toolbar views are looked up again in bindToolbarGroup after each template inflation. A
     * template without one of them leaves that field null, which the bind methods check.
     */
    private ImageView searchIconView;
    private TextView searchTextView;

    //顶部广告
    private ImageView placeholder1View;
    /**
     * Placeholder views 1 to 3 show the toolbar elements at positions 2, 3 and 4 of the group's
     * element list.
     */
    private ImageView placeholder2View;
    private ImageView placeholder3View;
    private ImageView toolbarAdvView;
    private ImageView toolbarAdv2View;

    private ViewPager viewPager;
    private ConstraintLayout toolbarLayout;
    /**
     * Built in initPager. refreshTabIcon reads its titles list by currentTabIndex, so it must not
     * be called before the pager exists.
     */
    NavigatorAdapter titleAdapter;
    //视图
    private ViewFlipper noticeFlipper;
    /**
     * Its in-animation listener, set in bindListeners, restarts the shake on this card each time a
     * notice flips in.
     */
    private CardView noticeCard;
    private AppCompatImageView noticeCloseView;
    //视图拖拽
    private DragConstraintLayout dragLayout;
    //数据相关
    private List<PHMEntity.GroupsBean> groupBeans;
    /**
     * One entry per tab. A position in this list is also the ViewPager page position and the
     * navigator title index, so all three must stay in step.
     */
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> pageElements;
    // 续播视图
    private ConstraintLayout continueLayout;
    /**
     * Views of the continue-watching bar. The close button hides the bar and the play button
     * starts playback of continueBookmark.
     */
    private AppCompatImageView continueImageView;
    private AppCompatTextView continueTitleView;
    private AppCompatTextView continueTimeView;
    private AppCompatTextView continuePlayView;
    private AppCompatImageView continueCloseView;
    /**
     * Taken from the "fragment_menu_flag" argument, with a constant default when it is empty. It
     * prefixes analytics control names and is passed to the pager adapter and to search.
     */
    private String menuFlag;
    /**
     * Created in initPresenter with loadCallback. Every load, location and playback request goes
     * through it, and onDestroyView releases it.
     */
    private HomeTopPresenter continuePresenter;
    /**
     * The play click does nothing while this is null; it is read but not assigned anywhere in this
     * class.
     */
    private PlayHistoryResponse.BookmarksBean continueBookmark;
    /**
     * Shows loading, error or nothing. Its retry button runs onRetry through retryClickListener.
     */
    private ErrorView errorView;
    /**
     * Start of the current stay measurement, taken from SystemClock.elapsedRealtime. Zero means no
     * measurement is running; reportStayDuration clears it after each report.
     */
    private long resumeTimestamp;
    /**
     * The last tab-switch event received. Stay duration is not reported until one has arrived, and
     * its name and desktop id label the report.
     */
    private TabSwitchEvent tabSwitchEvent;


    /* ---- 二级页面 ---- */
    private View secondFloorRl;
    /**
     * The second-floor image is cleared while the header is collapsed and shows headerImageUrl, or
     * a bundled default, while it is pulled.
     */
    private ImageView secondFloorImage;
    private TwoLevelHeader twoLevelHeader;
    private RefreshLayout refreshLayout;
    private ClassicsHeader classicsHeader;
    private FrameLayout contentPanel;
    /**
     * Static, so the values are shared by all instances of this fragment. An empty headerImageUrl
     * selects the bundled image, and an empty secondFloorLink makes a long pull post a session
     * event instead of navigating.
     */
    private static String headerImageUrl, secondFloorLink, secondFloorTitle;

    /**
     * Starts true and gates both the resume report and the stay-duration report.
     */
    private boolean visibleOnResume = true;
    /**
     * -1 until the first page selection. markLoaded and refreshTabIcon do nothing while it is
     * negative, and selectBoutiqueTab restores it when the pager is rebuilt.
     */
    private int currentTabIndex = -1;
    /**
     * Static counter. initToolbar resets it to zero, and bindIcon adds one for each hidden
     * placeholder icon. reportToolbarClick subtracts it from icon positions, so hidden icons do
     * not take up report slots.
     */
    private static int hiddenIconCount;


    /**
     * Set when selectBoutiqueTab finds its tab. The next reportStayDuration call consumes it and
     * returns without reporting.
     */
    private boolean boutiqueSelected;

    /**
     * Set together with boutiqueSelected. The next reportPageShow consumes it and skips only the
     * click report; the session event is still posted.
     */
    private boolean skipNextExposure;
    /**
     * When a redirect is installed here, PatchProxy.proxy can run in place of a method body. Each
     * method first asks it and, if the result is supported, returns that result instead of running
     * its own code. Each anonymous class below has its own field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A one-shot layout listener registered in bindListeners. It runs on the first layout pass
     * after the toolbar has been measured.
     */
    private ViewTreeObserver.OnGlobalLayoutListener toolbarLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onGlobalLayout() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5255, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // The listener removes itself first, so the drag limit is taken from the first
            // measured height only.
            toolbarLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            int h = toolbarLayout.getMeasuredHeight();
            // Limits how far dragLayout can move upward: no higher than the toolbar's height.
            // Example: a 180 px toolbar gives a top limit of 180.
            dragLayout.setTopLimitHeight(h);
        }
    };

    /**
     * Factory that stores the status-bar flag in the arguments. The flag is boxed as a Byte only
     * for the proxy call.
     */
    public static HomeFragment2 newInstance(boolean fitStatusBar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(fitStatusBar ? (byte) 1 : (byte) 0)}, (Object) null, changeQuickRedirect, true, 5190, new Class[]{Boolean.TYPE}, HomeFragment2.class);
        if (result.isSupported) {
            return (HomeFragment2) result.result;
        }
        Bundle bundle = new Bundle();
        // The key must match the one read in initPresenter; a different key would make the flag
        // fall back to true.
        bundle.putBoolean("FIT_STATUS_BAR", fitStatusBar);
        HomeFragment2 fragment = new HomeFragment2();

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only looks up views here. Listeners, the presenter and data loading wait for
     * onActivityCreated, so every field bound here is non-null by then.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5191, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_fiveg, container, false);
        viewPager = view.findViewById(R.id.view_pager);
        magicIndicator = view.findViewById(R.id.home_top_indicator);
        //顶部布局
        toolbarLayout = view.findViewById(R.id.home_toolbar_cl);
        noticeCloseView = view.findViewById(R.id.home_aciv_close);
        noticeFlipper = view.findViewById(R.id.home_view_flipper);
        dragLayout = view.findViewById(R.id.home_root_group);
        noticeCard = view.findViewById(R.id.home_cv_layout);
        errorView = view.findViewById(R.id.fragment_home_error_view);

        //续播
        continueLayout = view.findViewById(R.id.app_cl_continue_layout);
        continueImageView = view.findViewById(R.id.app_iv_continue_img);
        continueCloseView = view.findViewById(R.id.home_iv_continue_close);
        continueTitleView = view.findViewById(R.id.app_tv_continue_title);
        continueTimeView = view.findViewById(R.id.app_tv_continue_time);
        continuePlayView = view.findViewById(R.id.app_tv_continue_play);

        toolbarContainer = view.findViewById(R.id.home_top_toolbar_container);


        /* ---- 刷新头部 ---- */
        secondFloorRl = view.findViewById(R.id.home_second_rl);
        secondFloorImage = view.findViewById(R.id.home_second_floor);
        // Resource id 0 clears the image, so nothing shows behind the header until onHeaderMoving
        // reports a non-zero offset.
        secondFloorImage.setImageResource(0);
        twoLevelHeader = view.findViewById(R.id.home_two_header);
        refreshLayout = view.findViewById(R.id.home_refreshLayout);
        classicsHeader = view.findViewById(R.id.home_classics_header);

        contentPanel = view.findViewById(R.id.home_contentPanel);
        return view;
    }


    /**
     * 是否开启了下拉刷新
     */
    private boolean isRefreshEnabled() {
        // Pull-to-refresh is on only when the config exists, has the switch and its value equals
        // "1". Any other value, or a missing config, counts as off.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5192, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        NewConfigSet configSet = NewConfigSet.getInstance();

        return configSet != null
                && configSet.updatePulldownSwitch != null
                && configSet.updatePulldownSwitch.value.equals("1");
    }

    /**
     * 初始化SmartRefreshLayout
     */
    private void initRefreshLayout(View view) {
        // Called once from initNavigation, after data has loaded. The view argument is the
        // fragment root, used later to find the second-floor content.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5193, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // This only ever disables refresh. When the switch is on, the layout keeps whatever it had
        // before.
        if (!isRefreshEnabled()) {
            refreshLayout.setEnableRefresh(false);
        }

        // A size of zero collapses the header's arrow and progress drawables, leaving only the
        // text.
        classicsHeader.setDrawableSize(0);
        //刷新、加载监听

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A short pull re-posts the current tab's flag event with isBack true and closes the
            // header after 100 ms. It does not reload the page data.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5247, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
                    return;
                }
                reportCurrentTab(true);

                LogUtils.d("触发刷新事件");
                EventReporter.reportPullDown("首页_下拉刷新（短下拉）");
                refreshLayout.finishRefresh(100);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5246, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Load-more has no content behind it and is closed after 500 ms.
                refreshLayout.finishLoadMore(500);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                if (PatchProxy.proxy(new Object[]{header, new Byte(isDragging ? (byte) 1 : (byte) 0), new Float(percent), new Integer(offset), new Integer(headerHeight), new Integer(extendHeight)}, this, changeQuickRedirect, false, 5248, new Class[]{RefreshHeader.class, Boolean.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Offset 0 means the header has fully collapsed, so the image is cleared.
                // Otherwise the remote image is used when a URL is set, and the bundled one when
                // it is not.
                if (offset == 0) {
                    secondFloorImage.setImageResource(0);
                } else if (TextUtils.isEmpty(headerImageUrl)) {
                    secondFloorImage.setImageResource(R.mipmap.bg_home_refresh);
                } else {
                    ImageLoader2.loadImage(context, headerImageUrl, secondFloorImage);
                }
                // The toolbar shows only at rest (percent 0) and only with more than one tab.
                // During any drag it is hidden so the second floor is not covered.
                if (percent == 0f && !singleNavigation) {
                    toolbarLayout.setVisibility(View.VISIBLE);
                } else {
                    toolbarLayout.setVisibility(View.GONE);
                }
                // Moves the second-floor panel down with the drag, capped so its bottom never
                // passes the layout's bottom. Example: offset 300, panel height 800, toolbar 200
                // and layout 1600 give min(300-800+200, 1600-800) = -300.
                secondFloorRl.setTranslationY(Math.min(offset - secondFloorRl.getHeight() + toolbarLayout.getHeight(), refreshLayout.getLayout().getHeight() - secondFloorRl.getHeight()));
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                if (PatchProxy.proxy(new Object[]{refreshLayout, oldState, newState}, this, changeQuickRedirect, false, 5249, new Class[]{RefreshLayout.class, RefreshState.class, RefreshState.class}, Void.TYPE).isSupported) {
                    return;
                }
                // When the header leaves the two-level state, the second-floor content fades out
                // over one second; it is looked up in the root view passed to initRefreshLayout.
                if (oldState == RefreshState.TwoLevel) {
                    view.findViewById(R.id.second_floor_content)
                            .animate()
                            .alpha(0)
                            .setDuration(1000);
                }
            }
        });

        twoLevelHeader.setOnTwoLevelListener(new OnTwoLevelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A long pull logs and reports, then navigates. Returning false stops the header from
            // staying open in the two-level state.
            @Override
            public boolean onTwoLevel(RefreshLayout refreshLayout) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5252, new Class[]{RefreshLayout.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                LogUtils.d("触发跳转事件");
                EventReporter.reportPullDown("首页_下拉刷新（长下拉）");
                if (TextUtils.isEmpty(secondFloorLink)) {
                    EventPoster.postSticky(new SessionEvent("3"));
                } else {
                    if (secondFloorLink.startsWith("android://")) {
                        new DeepLinkHandler(context).handleUri(secondFloorLink);
                    } else {
                        WebViewActivity.start(getContext(), secondFloorTitle, secondFloorLink);
                    }
                }
                return false;
            }
        });

        // A second one-shot layout listener places the header and the content below the toolbar.
        // With a single tab it returns before removing itself, so it stays registered and returns
        // early on every later layout.
        toolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5253, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                if (singleNavigation) {
                    return;
                }
                int toolbarHeight = toolbarLayout.getHeight();

                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The header's top margin is the toolbar height minus the header height, which
                // lines its bottom up with the toolbar's bottom. Example: toolbar 200 and header
                // 60 give a margin of 140.
                titleParams.setMargins(0, toolbarHeight - classicsHeader.getHeight(), 0, 0);
                classicsHeader.setLayoutParams(titleParams);

                RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // The content starts exactly under the toolbar, so pages are not hidden behind it.
                contentParams.setMargins(0, toolbarHeight, 0, 0); //4个参数按顺序分别是左上右下
                contentPanel.setLayoutParams(contentParams);

                // Removed only after both layout params are applied, so a single-tab layout never
                // gets here.
                toolbarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    /**
     * Runs after onCreateView, so every view is bound. The order of the calls below matters.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5194, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so each view lifetime gets one
        // registration for onSecondTabSwitchEvent.
        EventBus.getDefault().register(this);
        bindListeners();
        // Must come before loadData, because loadLocation calls continuePresenter.
        initPresenter();
        // Starts the chain that ends in onDataLoaded or onLoadFailed through loadCallback.
        loadData();
    }

    /**
     * Loads the shake animation once. The returned listener replays it on the notice card each
     * time the flipper's in-animation ends, so every flip is followed by a shake.
     */
    private Animation.AnimationListener createShakeListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5195, new Class[0], Animation.AnimationListener.class);
        if (result.isSupported) {
            return (Animation.AnimationListener) result.result;
        }
        //公告动画
        Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_ad_shake);
        return new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5254, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }

                noticeCard.startAnimation(shakeAnimation);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        };
    }


    /**
     * Builds the presenter and reads the arguments. The desktop id passed to the presenter comes
     * from the cached module list.
     */
    private void initPresenter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        continuePresenter = new HomeTopPresenter(loadCallback, getDesktopId());
        // The arguments may be missing. The flag then falls back to the constant below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            menuFlag = bundle.getString("fragment_menu_flag");
        }
        if (TextUtils.isEmpty(menuFlag)) {
            menuFlag = "粤宝贝";
        }
        // Default true: a fragment created without the key still reserves status-bar space.
        fitStatusBar = bundle.getBoolean("FIT_STATUS_BAR", true);
        if (fitStatusBar) {
            addStatusBarPlaceholder(getView().findViewById(R.id.home_status_bar_fl));
        }
        // Play history is requested only when this config value equals "1". Otherwise the continue
        // bar gets no server data.
        String homeContinuesPlayStatu = NewConfigSet.getString("HOME_CONTINUES_PLAY_STATUS");
        if (homeContinuesPlayStatu != null && homeContinuesPlayStatu.equals("1")) {
            continuePresenter.getPlayHistoryFromServer();
        }
    }

    /**
     * Needs the views from onCreateView. noticeFlipper must already have an in-animation, or
     * getInAnimation returns null.
     */
    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        noticeCloseView.setOnClickListener(this);
        continuePlayView.setOnClickListener(this);
        continueCloseView.setOnClickListener(this);
        errorView.setRetryListener(retryClickListener);
        noticeFlipper.getInAnimation().setAnimationListener(createShakeListener());
        // Registers the one-shot toolbarLayoutListener that sets the drag limit.
        toolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(toolbarLayoutListener);
    }

    /**
     * Shows loading, then starts the location step. Used for the first load, for manual retry and
     * for automatic retry after a failure.
     */
    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        errorView.showLoading();
        loadLocation();
    }


    /**
     * In this lambda, this is the fragment, so the proxy check and onRetry run against the
     * fragment.
     */
    private final View.OnClickListener retryClickListener = view -> {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5245, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        onRetry();
    };


    /**
     * 获取定位后加载首页数据，定位未知时先按IP定位
     */
    private void loadLocation() {
        // When no location is stored, the preference returns the default passed here. The
        // presenter then locates by IP and replies through showLocation, which requests launcher
        // data itself. A stored location goes straight to launcher data.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String location = AppPrefs.getInstance().getLocation("未知");

        if ("未知".equals(location)) {
            continuePresenter.locateByIp();
        } else {
            continuePresenter.getLauncherData(location);
        }

        Logger4Java.println(4, "[HomeFragment]getLocation() end=" + location);
        Logger4Java.d(new Object[]{"dev getLocation() end=" + location});
    }

    /**
     * Reads the cached module list and returns the desktopid of the first module whose type is 13.
     * It falls back to a constant chosen by client type when the cache is missing, empty or has no
     * usable id.
     */
    private String getDesktopId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5200, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        HomeDesktopIdEntity info = CacheUtils.getInstance().getParcelable("HOME_DESKTOP_ID_INFO_CACHE", HomeDesktopIdEntity.CREATOR);
        String cpid = "";
        if (G5SDK.isTeacherClient()) {
            cpid = "12235"; //教师版
        } else {
            cpid = "12234";//学生版
        }

        // Any missing level of the cached object, or an empty module list, ends the lookup with
        // the client-type constant.
        if (info == null || info.getRetObj() == null || info.getRetObj().getAppmodules() == null || info.getRetObj().getAppmodules().size() == 0) {
            return cpid;
        }

        List<HomeDesktopIdEntity.RetObjBean.AppmodulesBean> datas = info.getRetObj().getAppmodules();
        String desktopid = null;
        // Stops at the first matching module. Example: modules of types 5, 13 and 13 return the
        // first type-13 module's id.
        for (HomeDesktopIdEntity.RetObjBean.AppmodulesBean data : datas) {
            if (data.getAppmoduletype() == 13) {
                desktopid = data.getDesktopid();
                break;
            }
        }

        // A matching module with an empty desktopid also falls back to the constant rather than
        // returning the empty string.
        if (TextUtils.isEmpty(desktopid)) {
            return cpid;
        }

        return desktopid;
    }

    /**
     * Each resume starts a new stay measurement and posts the current tab's flag event with isBack
     * false. Before data loads, reportCurrentTab returns early.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5201, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (visibleOnResume) {
            resumeTimestamp = SystemClock.elapsedRealtime();
            reportCurrentTab(false);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Closes the stay measurement started by onResume or by a tab-switch event.
        reportStayDuration();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Mirrors the registration in onActivityCreated. The presenter is destroyed with the view,
        // so a new view gets a new presenter.
        EventBus.getDefault().unregister(this);
        continuePresenter.onDestroy();
    }


    /**
     * Builds the pager adapter from pageElements and the title navigator from dataManager, binds
     * them, then picks the start tab. Called once per load, from initNavigation.
     */
    private void initPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PhmPagerAdapter adapter = new PhmPagerAdapter(getChildFragmentManager(), pageElements, 1, menuFlag);
        String sourceTag = getDesktopId();
        adapter.setSourceTag(sourceTag);
        adapter.setDataManager(dataManager);
        // Keeps two pages on each side of the current one alive, so nearby tabs are not rebuilt
        // when swiped back to.
        viewPager.setOffscreenPageLimit(2);
        // Added before the adapter, so the page selection caused by selectBoutiqueTab reaches
        // pageChangeListener.
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(adapter);
        CommonNavigator navigator = new CommonNavigator(context);
        // Skim-over lets the indicator colour titles as they are passed during a swipe.
        navigator.setSkimOver(true);
        //设置排版间距距离
        navigator.setLeftPadding(ConvertUtils.dp2px(18f));
        navigator.setRightPadding(ConvertUtils.dp2px(18f));
        titleAdapter = new NavigatorAdapter(dataManager);
        titleAdapter.setOnPagerTitleClickListener(this);

        navigator.setAdapter(titleAdapter);
        magicIndicator.setNavigator(navigator);

        // Marks title 0 as selected at once, before the ViewPager has reported any selection.
        navigator.onPageSelected(0);

        // The divider has no colour of its own; only its width matters. It puts a 10 dp gap
        // between titles.
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getIntrinsicWidth() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5256, new Class[0], Integer.TYPE);
                if (result.isSupported) {
                    return ((Integer) result.result).intValue();
                }
                return UIUtil.dip2px(context, 10);
            }
        });
        // From here on, page scrolls and selections move the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        //默认选中首页
        selectBoutiqueTab();

        // Colours must be set after the titles are laid out, hence the delay.
        scheduleTabSync();
        Logger4Java.i("[HomeFragment]initMagicIndicator() end");
    }

    /**
     * 选中精选页tab
     */
    private void selectBoutiqueTab() {
        // Finds the first tab whose name equals the selected-page label. Both flags are set before
        // the pager moves, so the resulting page show skips its click report. With no such tab
        // nothing changes and both flags stay false.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5205, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < pageElements.size(); i++) {
            String tabName = PHMDataManager.getElementName(pageElements.get(i));
            if ("精选".equals(tabName)) {
                boutiqueSelected = true;
                skipNextExposure = true;
                // On the first build, the matching tab is shown. When the pager is rebuilt after a
                // tab was already chosen, that earlier tab is restored instead.
                if (currentTabIndex == -1) {
                    viewPager.setCurrentItem(i, false);
                } else {
                    viewPager.setCurrentItem(currentTabIndex, false);
                }
                break;
            }
        }
    }

    /**
     * Handles the three views registered in bindListeners.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5206, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int viewId = view.getId();
        // The debounce is keyed on the search group's id for all three views, so clicks within
        // 1000 ms of each other are dropped.
        if (ClickFilter.isRepeatClick(R.id.home_toolbar_search_group_ll, 1000L)) {
            return;
        }
        // Closing the notice stops and empties the flipper, then hides the card; nothing here
        // brings it back.
        if (viewId == R.id.home_aciv_close) {
            noticeFlipper.stopFlipping();
            noticeFlipper.removeAllViews();
            noticeCard.setVisibility(View.GONE);
        } else if (viewId == R.id.app_tv_continue_play) {
            // The result of queryVodDetail comes back through loadCallback.onVodDetailResult.
            if (continueBookmark == null) {
                return;
            }
            continuePresenter.queryVodDetail(continueBookmark.ID, continueBookmark, 0);
        } else if (viewId == R.id.home_iv_continue_close) {
            continueLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Manual retry from the error view. It restarts the login heartbeat, hides the error and runs
     * the full load again.
     */
    private void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5207, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger4Java.i("[HomeFragment]点击重试按钮");
        AutoLoginService.startHeartbeat(context);
        hideError();
        loadData();
    }

    /**
     * Shared by showRetry and onFailed. It reloads silently while shouldRetry allows it and shows
     * the error view after that.
     */
    private void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5208, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (shouldRetry()) {
            loadData();
        } else {
            errorView.showError();
        }
    }

    private void hideError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5209, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        errorView.hide();
    }

    /**
     * The presenter's callback object. Each method forwards to the fragment, so the presenter
     * never holds the fragment's views.
     */
    private final HomeTopView loadCallback = new HomeTopView() {

        public static ChangeQuickRedirect changeQuickRedirect;

        // Intentionally empty in this class; the new-user flag is not used.
        @Override
        public void onFinish(boolean isNewUser) {
        }

        @Override
        public void onRetry() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5262, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            hideError();
        }

        @Override
        public void onVodDetailResult(boolean isOffTheShelf, Object convertInfo, int errorCode) {
            if (PatchProxy.proxy(new Object[]{new Byte(isOffTheShelf ? (byte) 1 : (byte) 0), convertInfo, new Integer(errorCode)}, this, changeQuickRedirect, false, 5261, new Class[]{Boolean.TYPE, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            onContinueWatchResult(isOffTheShelf, convertInfo, errorCode);
        }

        @Override
        public void showData(PHMDataManager dataManager) {
            if (PatchProxy.proxy(new Object[]{dataManager}, this, changeQuickRedirect, false, 5258, new Class[]{PHMDataManager.class}, Void.TYPE).isSupported) {
                return;
            }
            onDataLoaded(dataManager);
        }

        @Override
        public void showRetry() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5257, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            onLoadFailed();
        }

        // Second half of the IP-location path in loadLocation. Once a location is known, the
        // launcher data request is issued.
        @Override
        public void showLocation(String location) {
            if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 5259, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            continuePresenter.getLauncherData(location);
        }

        // Handled like showRetry, and the error text is also reported as an event with a fixed
        // prefix.
        @Override
        public void onFailed(int phmError, String error) {
            if (PatchProxy.proxy(new Object[]{new Integer(phmError), error}, this, changeQuickRedirect, false, 5263, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            onLoadFailed();
            String contentError = "[HomeFragment]加载首页失败>>>" + error;
            continuePresenter.reportEvents(new String[]{contentError});
        }

    };

    /**
     * Result of a continue-watching request. Off-shelf content only shows a toast. Otherwise the
     * detail is converted, the click is reported and ElementManager opens the content.
     */
    private void onContinueWatchResult(boolean isOffShelf, Object convertInfo, int error) {
        if (PatchProxy.proxy(new Object[]{new Byte(isOffShelf ? (byte) 1 : (byte) 0), convertInfo, new Integer(error)}, this, changeQuickRedirect, false, 5211, new Class[]{Boolean.TYPE, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (isOffShelf) {
            ToastUtils2.INSTANCE.showToast("该内容已下架");
        } else {
            //解析数据
            UnifyConverEntity converEntity = VodConverter.convertAny(convertInfo);
            // Built from the converted id and name for the click report; the same control name is
            // passed to the jump.
            BaseContentAttr attr = new BaseContentAttr(converEntity.vodID, converEntity.name, "0", null);
            String controlName = "首页_底部导航栏上方继续观看按钮";
            EventReporter.reportContentClick(controlName, attr, null);
            ElementManager.getInstance().jumpByEntity(getActivity(), converEntity, controlName, null);
        }
    }


    /**
     * 加载数据完结
     *
     * @param manager
     */
    private void onDataLoaded(PHMDataManager manager) {
        // Stores the manager and the first-page groups. At least two groups are required, so an
        // empty result or a single group is handled as a failure through showRetry.
        if (PatchProxy.proxy(new Object[]{manager}, this, changeQuickRedirect, false, 5212, new Class[]{PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before validation, so dataManager is replaced even when this load is then
        // retried.
        dataManager = manager;
        groupBeans = manager.getFirstPageGroups();
        if (manager.isDataEmpty() || groupBeans.size() < 2) {
            Logger4Java.i("[HomeFragment]首页顶部区域资源组小于两个。");
            loadCallback.showRetry();
        } else {
            initNavigation();
        }
    }

    /**
     * 初始化当前页面的Toolbar
     *
     * @param elementsBean
     */
    private void initToolbar(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean) {
        // Rebinds the toolbar for one tab: finds the group assigned to the tab's title, inflates
        // its template if needed, then fills each slot from that group's elements. With no
        // matching group, the previous toolbar stays as it was.
        if (PatchProxy.proxy(new Object[]{elementsBean}, this, changeQuickRedirect, false, 5213, new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        String tabTitle = PHMDataManager.getElementName(elementsBean);
        PHMEntity.GroupsBean groupsBean = PHMDataManager.findApplySelectedGroup(tabTitle, groupBeans);
        if(groupsBean == null){
            Logger4Java.i("home initToolbar groupsBean == null");
            return;
        }
        //绑定toolbar的组
        bindToolbarGroup(groupsBean);
        //绑定icon资源
        hiddenIconCount = 0;
        // Slot positions in this list: advertisements use 0 or 1, search uses 0 or 1, and
        // placeholders 1 to 3 use 2, 3 and 4. hiddenIconCount was reset just above, so each
        // toolbar counts its own hidden icons.
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> iconElements = dataManager.getElements(groupsBean.id);
        //头部第一广告位
        bindAdvIcon(toolbarAdvView, groupsBean, iconElements);
        //头部第二广告位
        bindAdvIcon(toolbarAdv2View, groupsBean, iconElements);
        //头部搜索框
        bindSearchBar(groupsBean, iconElements);
        //悬浮icon区域的第1个icon
        bindPlaceholder1(groupsBean, tabTitle, iconElements);
        //悬浮icon区域的第2个icon
        bindPlaceholder2(groupsBean, iconElements);
        //悬浮icon区域的第3个icon
        bindPlaceholder3(groupsBean, iconElements);
        Logger4Java.i("[HomeFragment]initToolbar 执行完成");
    }

    /**
     * Inflates the group's template unless the container's tag already equals the control ID, then
     * looks up every slot view again. Views missing from the template become null.
     */
    private void bindToolbarGroup(PHMEntity.GroupsBean groupsBean) {
        if (PatchProxy.proxy(new Object[]{groupsBean}, this, changeQuickRedirect, false, 5214, new Class[]{PHMEntity.GroupsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Object lastIndex = toolbarContainer.getTag();
        // Comparing against the tag avoids inflating the same template again when the tab changes
        // but the group type does not.
        if (lastIndex != null && lastIndex.equals(groupsBean.controlInfo.controlID)) {
            return;
        }
        inflateToolbarLayout(toolbarContainer, groupsBean.controlInfo.controlID);

        toolbarAdvView = toolbarContainer.findViewById(R.id.home_toolbar_adv_iv);
        toolbarAdv2View = toolbarContainer.findViewById(R.id.home_toolbar_adv2_iv);
        searchGroupLayout = toolbarContainer.findViewById(R.id.home_toolbar_search_group_ll);
        searchIconView = toolbarContainer.findViewById(R.id.home_toolbar_search_icon);
        searchTextView = toolbarContainer.findViewById(R.id.home_toolbar_search_text);
        placeholder1View = toolbarContainer.findViewById(R.id.home_toolbar_placeholder1_iv);
        placeholder2View = toolbarContainer.findViewById(R.id.home_toolbar_placeholder2_iv);
        placeholder3View = toolbarContainer.findViewById(R.id.home_toolbar_placeholder3_iv);
    }

    /**
     * Maps the control ID to one of four toolbar layouts. Unknown IDs keep the first layout.
     */
    private void inflateToolbarLayout(ViewGroup container, String templateType) {
        if (PatchProxy.proxy(new Object[]{container, templateType}, this, changeQuickRedirect, false, 5215, new Class[]{ViewGroup.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears the old template first, so the container only ever holds one toolbar.
        toolbarContainer.removeAllViews();
        int layoutId = R.layout.fragment_toolbar_1;
        switch (templateType) {
            case "IconGroup":
                layoutId = R.layout.fragment_toolbar_1;
                break;
            case "IconGroup2":
                layoutId = R.layout.fragment_toolbar_2;
                break;
            case "IconGroup3":
                layoutId = R.layout.fragment_toolbar_3;
                break;
            case "IconGroup4":
                layoutId = R.layout.fragment_toolbar_4;
                break;
        }
        // attachToRoot true adds the template straight to the container, where bindToolbarGroup
        // finds the slot views.
        getLayoutInflater().inflate(layoutId, container, true);
    }

    /**
     * The third placeholder shows element 4. Templates without this view skip it.
     */
    private void bindPlaceholder3(PHMEntity.GroupsBean groupsBean, List<PHMEntity.NavsBean.PageListBean.ElementsBean> iconElements) {
        if (PatchProxy.proxy(new Object[]{groupsBean, iconElements}, this, changeQuickRedirect, false, 5216, new Class[]{PHMEntity.GroupsBean.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        String type = groupsBean.controlInfo.controlID;
        if (placeholder3View == null) {
            return;
        }
        bindIcon(4, getElementAt(iconElements, 4), placeholder3View);
    }

    /**
     * The second placeholder shows element 3. Templates without this view skip it.
     */
    private void bindPlaceholder2(PHMEntity.GroupsBean groupsBean, List<PHMEntity.NavsBean.PageListBean.ElementsBean> iconElements) {
        if (PatchProxy.proxy(new Object[]{groupsBean, iconElements}, this, changeQuickRedirect, false, 5217, new Class[]{PHMEntity.GroupsBean.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (placeholder2View == null) {
            return;
        }
        bindIcon(3, getElementAt(iconElements, 3), placeholder2View);
    }

    /**
     * The first placeholder shows element 2. Templates without this view skip it.
     */
    private void bindPlaceholder1(PHMEntity.GroupsBean groupsBean, String tabTitle, List<PHMEntity.NavsBean.PageListBean.ElementsBean> iconElements) {
        if (PatchProxy.proxy(new Object[]{groupsBean, tabTitle, iconElements}, this, changeQuickRedirect, false, 5218, new Class[]{PHMEntity.GroupsBean.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        String type = groupsBean.controlInfo.controlID;
        if (placeholder1View == null) {
            return;
        }
        bindIcon(2, getElementAt(iconElements, 2), placeholder1View);
    }

    /**
     * 绑定点击事件
     *
     * @param index
     * @param elementsBean
     * @param iconView
     */
    private void bindIcon(int index, PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean, ImageView iconView) {
        // A hidden element hides its view and adds one to hiddenIconCount; a visible one gets its
        // click handler and image. The counts feed the report positions in reportToolbarClick.
        if (PatchProxy.proxy(new Object[]{new Integer(index), elementsBean, iconView}, this, changeQuickRedirect, false, 5219, new Class[]{Integer.TYPE, PHMEntity.NavsBean.PageListBean.ElementsBean.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isElementHidden(elementsBean)) {
            iconView.setVisibility(View.GONE);
            hiddenIconCount++;
        } else {
            iconView.setVisibility(View.VISIBLE);
            bindIconClick(index, elementsBean, iconView);
        }
    }

    /**
     * An element counts as hidden when it is null, has no content URL, lacks extraData or
     * ActionUrl, or has Hide set to "1". An element whose ActionUrl contains the far-screen guide
     * path is also hidden while the projection config equals "0". The checks run in that order.
     */
    private boolean isElementHidden(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{elementsBean}, this, changeQuickRedirect, false, 5220, new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (elementsBean == null) {
            return true;
        }
        // getContentUrl is called only after the null check, so it never sees a null element here.
        String url = dataManager.getContentUrl(elementsBean);
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        if (elementsBean.extraData == null || elementsBean.extraData.ActionUrl == null) {
            return true;
        }
        if (elementsBean.extraData.ActionUrl.contains("far_screen_guide_activity") && "0".equals(NewConfigSet.getString("SMART_PROJECTION_SCREEN_TYPE"))) {
            return true;
        } else if ("1".equals(elementsBean.extraData.Hide)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Wires the click to report and jump, then loads the icon with no placeholder image (resource
     * 0).
     */
    private void bindIconClick(int index, PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean, ImageView iconView) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), elementsBean, iconView}, this, changeQuickRedirect, false, 5221, new Class[]{Integer.TYPE, PHMEntity.NavsBean.PageListBean.ElementsBean.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        String url = dataManager.getContentUrl(elementsBean);
        iconView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{iconView, new Integer(index), elementsBean, v}, this, changeQuickRedirect, false, 5244, new Class[]{ImageView.class, Integer.TYPE, PHMEntity.NavsBean.PageListBean.ElementsBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The debounce is keyed on the clicked view's id, so each icon has its own 1000 ms
            // window.
            if (ClickFilter.isRepeatClick(v.getId(), 1000)) {
                return;
            }
            // Reported with isIcon true, so the report position is shifted down by the hidden-icon
            // count.
            reportToolbarClick(true, index, elementsBean);
            ElementManager.getInstance().jumpByElement(this, elementsBean, null, null);
        });
        ImageLoader.loadImage(context, url, iconView, 0);
    }

    /**
     * Fills the search box from one element of the group. IconGroup4 templates and templates
     * without a search box are skipped. IconGroup reads element 1; the other templates read
     * element 0.
     */
    private void bindSearchBar(PHMEntity.GroupsBean groupsBean, List<PHMEntity.NavsBean.PageListBean.ElementsBean> iconElements) {
        if (PatchProxy.proxy(new Object[]{groupsBean, iconElements}, this, changeQuickRedirect, false, 5222, new Class[]{PHMEntity.GroupsBean.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        String type = groupsBean.controlInfo.controlID;
        if (type.equals("IconGroup4") || searchGroupLayout == null) {
            return;
        }
        int index = 0;
        if (type.equals("IconGroup")) {
            index = 1;
        }
        final int clickIndex = index;
        // getElementAt never returns null. A missing element becomes an empty one with no URL or
        // name, and the default icon is shown.
        PHMEntity.NavsBean.PageListBean.ElementsBean element = getElementAt(iconElements, index);
        String url = dataManager.getContentUrl(element);
        ImageLoader.loadImage(context, url, searchIconView, R.mipmap.icon_home_top_search_blue);
        String hint = PHMDataManager.getElementName(element);
        searchTextView.setText(hint);
        searchTextView.setTextColor(PHMDataManager.getTextColor(element, "#666666"));

        // The stroke colour comes from the group, then from the element, then from a light-blue
        // default. The fill colour comes from the group, with white as the default.
        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.home_search_bg);
        String ring = groupsBean.extraData.SearchLineColor;
        if (TextUtils.isEmpty(ring) && element.extraData != null) {
            ring = element.extraData.SearchLineColor;
        }
        if (!TextUtils.isEmpty(ring)) {
            drawable.setStroke(SizeUtils.dp2px(1), ParseUtils.parseColor(ring));
        } else {
            drawable.setStroke(SizeUtils.dp2px(1), ParseUtils.parseColor("#ADD6FF"));
        }

        String back = groupsBean.extraData.SearchBackground;
        if (!TextUtils.isEmpty(back)) {
            drawable.setColor(ParseUtils.parseColor(back));
        } else {
            drawable.setColor(ParseUtils.parseColor("#FFFFFF"));
        }
        searchGroupLayout.setBackground(drawable);
        // The click opens search with whatever hint text is showing, then reports a simple click
        // and a toolbar click at the same position.
        searchGroupLayout.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{new Integer(clickIndex), element, v}, this, changeQuickRedirect, false, 5243, new Class[]{Integer.TYPE, PHMEntity.NavsBean.PageListBean.ElementsBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            SearchActivity.launchWithText(context, "SMART_searchCPID_1", searchTextView.getText().toString(), menuFlag);
            EventReporter.reportClickSimple(String.format("%s_搜索_搜索框", menuFlag));
            reportToolbarClick(false, clickIndex, element);
        });
    }

    /**
     * Fills one advertisement slot. IconGroup3 templates and missing views are skipped. The second
     * advertisement view reads element 1, and in an IconGroup2 template so does the first; any
     * other view in any other template reads element 0.
     */
    private void bindAdvIcon(ImageView iconView, PHMEntity.GroupsBean groupsBean, List<PHMEntity.NavsBean.PageListBean.ElementsBean> iconElements) {
        if (PatchProxy.proxy(new Object[]{iconView, groupsBean, iconElements}, this, changeQuickRedirect, false, 5223, new Class[]{ImageView.class, PHMEntity.GroupsBean.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        String type = groupsBean.controlInfo.controlID;
        if (type.equals("IconGroup3") || iconView == null) {
            return;
        }
        int index = 0;

        if (iconView == toolbarAdv2View || type.equals("IconGroup2")) {
            index = 1;
        }
        // With no content URL, the slot is hidden and gets no click handler.
        PHMEntity.NavsBean.PageListBean.ElementsBean element = getElementAt(iconElements, index);
        String url = dataManager.getContentUrl(element);
        if (TextHelper.isStringEmpty(url)) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            final int clickIndex = index;
            iconView.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{new Integer(clickIndex), element, v}, this, changeQuickRedirect, false, 5242, new Class[]{Integer.TYPE, PHMEntity.NavsBean.PageListBean.ElementsBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Both advertisement views share the first view's id for the debounce, so a click
                // on either blocks the other for 1000 ms.
                if (ClickFilter.isRepeatClick(toolbarAdvView.getId(), 1000L)) {
                    return;
                }
                reportToolbarClick(false, clickIndex, element);
                Logger4Java.d(new Object[]{"dev loadToolbarAdv=" + element});
                // Only elements with an ActionUrl navigate; the others just report the click.
                if (element.extraData != null && element.extraData.ActionUrl != null) {
                    new DeepLinkHandler(context).handleUri(element.extraData.ActionUrl);
                }
            });
            ImageLoader.loadImage(context, url, iconView, R.mipmap.icon_home_top_adv);
        }
    }

    /**
     * Reports a toolbar click named from menuFlag and a position. For icons, the position is
     * shifted down by the number of hidden icons. Example: with only element 2 hidden, a click on
     * element 3 is reported as 2.
     */
    private void reportToolbarClick(boolean isIcon, int index, PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean) {
        if (PatchProxy.proxy(new Object[]{new Byte(isIcon ? (byte) 1 : (byte) 0), new Integer(index), elementsBean}, this, changeQuickRedirect, false, 5224, new Class[]{Boolean.TYPE, Integer.TYPE, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        int pict = index;
        if (isIcon) {
            pict = pict - hiddenIconCount;
        }
        // The route info still uses the unshifted index; only the name uses the shifted position.
        EventReporter.reportContentClick(String.format("%s_头部_搜索栏那一排_%d", menuFlag,  pict),
                ElementManager.getInstance().buildRouteInfo(index, elementsBean), null);
    }

    /**
     * 从集合中获取指定位置的数据，超出返回空元素
     *
     * @param list
     * @param index
     * @return PHMEntity.NavsBean.PageListBean.ElementsBean
     */
    private PHMEntity.NavsBean.PageListBean.ElementsBean getElementAt(List<PHMEntity.NavsBean.PageListBean.ElementsBean> list, int index) {
        // Returns the element at index, or a new empty element when the list is null or too short.
        // Callers can therefore read fields without null checks on the element itself.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, new Integer(index)}, this, changeQuickRedirect, false, 5225, new Class[]{List.class, Integer.TYPE}, PHMEntity.NavsBean.PageListBean.ElementsBean.class);
        if (result.isSupported) {
            return (PHMEntity.NavsBean.PageListBean.ElementsBean) result.result;
        }
        try {
            return list.get(index);
        } catch (Exception e) {
            return new PHMEntity.NavsBean.PageListBean.ElementsBean();
        }
    }

    /**
     * 找到navBar组，并解析其中的数据
     */
    private void initNavigation() {
        // Takes the tabs from the NavGroup group's elements, or from one default element when
        // there is no such group.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5226, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PHMEntity.GroupsBean navBarGroups = PHMDataManager.findGroupByControlId(groupBeans, "NavGroup");
        if (navBarGroups != null) {
            pageElements = dataManager.getElements(navBarGroups.id);
        }
        if (navBarGroups == null) {
            pageElements = createDefaultElements();
        }
        // One tab hides the whole toolbar area; more tabs bind the toolbar for the first tab
        // before the pager exists.
        if (pageElements.size() == 1) {
            singleNavigation = true;
            toolbarLayout.setVisibility(View.GONE);
            toolbarContainer.setVisibility(View.GONE);
        } else {
            initToolbar(pageElements.get(0));
        }
        // The refresh layout is set up after singleNavigation is known, because its listeners read
        // that flag.
        initRefreshLayout(getView());
        initPager();
    }

    /**
     * Builds one element whose extraData carries this fragment's desktop id and whose only name
     * value is the default label. That is enough for the name and desktop-id lookups used by the
     * pager and the reports.
     */
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> createDefaultElements() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5227, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean = new PHMEntity.NavsBean.PageListBean.ElementsBean();
        elementsBean.extraData = new PHMEntity.NavsBean.PageListBean.ElementsBean.ExtraDataBeanX();
        elementsBean.extraData.DesktopId = getDesktopId();
        elementsBean.elementDatas = new ArrayList<>();
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean = new PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean();
        elementDatasBean.name = new ArrayList<>();
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.NameBean nameBean = new PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.NameBean();
        nameBean.value = "粤宝贝";
        elementDatasBean.name.add(nameBean);
        elementsBean.elementDatas.add(elementDatasBean);
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> list = new ArrayList<>();
        list.add(elementsBean);
        return list;
    }

    public void updatePagerAdapter(PHMEntity.NavsBean.PageListBean.ElementsBean toolbar) {
        if (PatchProxy.proxy(new Object[]{toolbar}, this, changeQuickRedirect, false, 5228, new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returns before initPager has set an adapter. Otherwise the tab's desktop id becomes the
        // adapter's head title.
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter == null) {
            return;
        }
        PhmPagerAdapter adapter = (PhmPagerAdapter) pagerAdapter;
        String desktopId = PHMDataManager.getDesktopId(toolbar);
        adapter.setHeadTitle(desktopId);
    }


    /**
     * 将当前tab恢复为文字显示
     */
    public void markLoaded() {
        // Called from onPageSelected before currentTabIndex moves, so it switches the previously
        // selected title back to text. It does nothing on the first selection, while the index is
        // still -1.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5229, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommonNavigator navigator = (CommonNavigator) magicIndicator.getNavigator();
        if (navigator == null) {
            return;
        }
        int index = currentTabIndex;
        if (index < 0) {
            return;
        }
        CommonPagerTitleView title = (CommonPagerTitleView) navigator.getPagerTitleView(index);
        AppCompatTextView tvTab = title.findViewById(R.id.home_text_tabTitle);
        AppCompatImageView ivTab = title.findViewById(R.id.home_iv_tabImg);
        tvTab.setVisibility(View.VISIBLE);
        ivTab.setVisibility(View.GONE);
    }

    /**
     * 刷新tab的图标显示
     */
    public void refreshTabIcon() {
        // Called after currentTabIndex has moved to the new tab. If that title has a
        // specialContentURL, the image replaces the text; otherwise the text shows.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommonNavigator navigator = (CommonNavigator) magicIndicator.getNavigator();
        if (navigator == null) {
            return;
        }
        int index = currentTabIndex;
        if (index < 0) {
            return;
        }

        CommonPagerTitleView title = (CommonPagerTitleView) navigator.getPagerTitleView(index);
        AppCompatTextView tvTab = title.findViewById(R.id.home_text_tabTitle);
        AppCompatImageView ivTab = title.findViewById(R.id.home_iv_tabImg);

        if (!TextUtils.isEmpty(titleAdapter.getTitles().get(currentTabIndex).specialContentURL)) {
            ImageLoader.loadImage(getContext(), titleAdapter.getTitles().get(currentTabIndex).specialContentURL, ivTab, R.mipmap.glide_loading);
            ivTab.setVisibility(View.VISIBLE);
            tvTab.setVisibility(View.GONE);

        } else {
            ivTab.setVisibility(View.GONE);
            tvTab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 延迟一定时间执行{@link #updateTabColors(int)}，确保该方法的执行时机是在界面显示完全后
     */
    private void scheduleTabSync() {
        // Waits 50 ms, then runs on the main thread, so the title views exist when the colours are
        // applied. The subscription is not kept, so it runs even if the view has gone.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5231, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Observable.timer(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 5241, new Class[]{Long.class}, Void.TYPE).isSupported) {
                return;
            }
            // Uses the pager's current item at the moment the timer fires, not the position at the
            // time it was scheduled.
            updateTabColors(viewPager.getCurrentItem());
        });
    }

    //region 更新tab颜色的逻辑
    private void updateTabColors(int position) {
        // Works out one colour for every unselected title, then applies it; the selected title's
        // colour is left alone.
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5232, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (singleNavigation) {
            return;
        }
        CommonNavigator navigator = (CommonNavigator) magicIndicator.getNavigator();
        if (navigator == null) {
            return;
        }

        NavigatorAdapter adapter = (NavigatorAdapter) navigator.getAdapter();
        // The starting value is the adapter's deselected colour for the current position.
        List<Integer> colors = adapter.getDeselectedColors();
        int defaultColor = colors.get(position);

        // A NavTextColor on the NavGroup group replaces the adapter colour for all positions.
        PHMEntity.GroupsBean groupsBean = PHMDataManager.findGroupByControlId(groupBeans, "NavGroup");
        if (groupsBean != null && !TextUtils.isEmpty(groupsBean.extraData.NavTextColor)) {
            defaultColor = Color.parseColor(groupsBean.extraData.NavTextColor);
        }

        // A NavTextColor on the shared IconGroup wins over both, but only when the current tab's
        // title is one of the "|"-separated names in ApplySelectedName. Example: "A|B" with tab
        // "B" selected uses the special colour.
        PHMEntity.GroupsBean iconGroups = PHMDataManager.findPublicHeadGroup(groupBeans, "IconGroup");
        if (iconGroups != null && !TextUtils.isEmpty(iconGroups.extraData.NavTextColor)) {
            String specialColor = iconGroups.extraData.NavTextColor;
            String[] elements = iconGroups.extraData.ApplySelectedName.split("\\|");
            for (int i = 0; i < elements.length; i++) {
                // An element without elementData or name gives an empty title, which matches no
                // target.
                String pageTitle = PHMDataManager.getElementName(pageElements.get(position));
                // Titles are compared exactly; no trimming or case folding is done.
                String target = elements[i];
                if (pageTitle.equals(target)) {
                    defaultColor = Color.parseColor(specialColor);
                }
            }
        }

        // Titles that are not created yet come back null and are skipped.
        for (int i = 0; i < pageElements.size(); i++) {
            CommonPagerTitleView title = (CommonPagerTitleView) navigator.getPagerTitleView(i);
            if (title == null) {
                continue;
            }
            AppCompatTextView tvTab = title.findViewById(R.id.home_text_tabTitle);
            if (position != i) {
                tvTab.setTextColor(defaultColor);
            }
        }
    }
    //endregion

    //region
    private void reportPageShow(PHMEntity.NavsBean.PageListBean.ElementsBean tab) {
        // Runs on a pool thread so the report does not block page selection.
        if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 5233, new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Runnable action = () -> {
            if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 5240, new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
                return;
            }
            String tabName = PHMDataManager.getElementName(tab);
            String desktopId = PHMDataManager.getDesktopId(tab);
            String sourceTag = getDesktopId();
            String pageId = dataManager.getPageIdOfGroup(tab.groupID);
            // Consumes the flag set by selectBoutiqueTab, so only the first page show after it
            // skips the click report.
            if (skipNextExposure) {
                skipNextExposure = false;
            } else {
                EventReporter.reportClick(menuFlag, tabName, desktopId);
            }
            // Posted on every page show, including the one whose click report was skipped.
            EventPoster.postSessionEvent(menuFlag, tabName, desktopId, sourceTag, pageId, tab.index);
        };
        ThreadPoolHolder.getExecutor().execute(action);
    }

    /**
     * Colours the pager from the tab's content background colour, or white when that colour cannot
     * be parsed.
     */
    private void setPageBackground(PHMEntity.NavsBean.PageListBean.ElementsBean tab) {
        if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 5234, new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger4Java.d(new Object[]{"dev setViewPagerBg=" + tab.extraData.getContentBackgroundColor()});
        //页面背景色
        String bgColor = tab.extraData.getContentBackgroundColor();
        int color = ParseUtils.parseColorOrDefault(bgColor, "#ffffff");
        viewPager.setBackgroundColor(color);
    }

    /**
     * 加载顶部所属组的背景
     *
     * @param tab
     */
    private void loadPageBackground(PHMEntity.NavsBean.PageListBean.ElementsBean tab) {
        // Loads the tab's content image as the toolbar background. When the load is cleared, the
        // bundled default background is used instead.
        if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 5235, new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.loadImageIntoTarget(this, dataManager.getContentUrl(tab), new CustomTarget<Drawable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (PatchProxy.proxy(new Object[]{resource, transition}, this, changeQuickRedirect, false, 5250, new Class[]{Drawable.class, Transition.class}, Void.TYPE).isSupported) {
                    return;
                }
                toolbarLayout.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                if (PatchProxy.proxy(new Object[]{placeholder}, this, changeQuickRedirect, false, 5251, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
                    return;
                }
                toolbarLayout.setBackgroundResource(R.mipmap.bg_home_top_default);
            }
        });
    }

    //endregion

    /**
     * 点击标签栏触发的回调
     *
     * @param index 点击后的下标
     */
    @Override
    public void onTitleClick(int index) {
        // Tapping the selected title does nothing. Any other title moves the pager, and the change
        // arrives through pageChangeListener.
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 5236, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (currentTabIndex != index) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Delivered on the main thread. It closes the current stay measurement under the previous
     * event, then starts a new one for this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecondTabSwitchEvent(TabSwitchEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5237, new Class[]{TabSwitchEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        reportStayDuration();
        // Stored before the timer restarts, so the next reportStayDuration is labelled with this
        // event's tab.
        tabSwitchEvent = event;
        resumeTimestamp = SystemClock.elapsedRealtime();
        reportCurrentTab(false);
    }


    /**
     * Runs the per-tab updates each time the pager settles on a page, whether by swipe, title
     * click or selectBoutiqueTab.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5265, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Must run before currentTabIndex changes, so the old title goes back to text;
            // refreshTabIcon runs after the change, so it updates the new title.
            markLoaded();
            currentTabIndex = position;
            refreshTabIcon();
            PHMEntity.NavsBean.PageListBean.ElementsBean tabElement = pageElements.get(position);
            loadPageBackground(tabElement);
            setPageBackground(tabElement);
            reportPageShow(tabElement);
            // Rebinds the toolbar for the newly selected tab's group.
            initToolbar(tabElement);
            scheduleTabSync();
            // Resets the drag offsets so a new tab never starts scrolled.
            dragLayout.resetOffsets();
            updatePagerAdapter(tabElement);
        }
    };


    /**
     * Posts the current tab's desktop id with isBack. It returns before the pager and tab list
     * exist, or when the list is empty.
     */
    private void reportCurrentTab(boolean isBack) {
        if (PatchProxy.proxy(new Object[]{new Byte(isBack ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5238, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (viewPager == null || pageElements == null || pageElements.size() == 0) {
            return;
        }
        PHMEntity.NavsBean.PageListBean.ElementsBean tab = pageElements.get(viewPager.getCurrentItem());
        String desktopId = PHMDataManager.getDesktopId(tab);
        EventPoster.postFlagEvent(desktopId, isBack);
    }

    /**
     * Shared by every load for the life of this fragment instance; nothing shown here resets it.
     */
    private int retryCount = 1;

    /**
     * Allows three automatic reloads. Example: values 1, 2 and 3 return true and count up to 4,
     * and from then on false is returned.
     */
    private boolean shouldRetry() {
        int current = this.retryCount;
        if (current > 3) {
            return false;
        }
        this.retryCount = current + 1;
        return true;
    }

    /**
     * Reports the time since resumeTimestamp for the last tab-switch event. It returns early when
     * no measurement is running, no event has arrived or visibleOnResume is false.
     */
    private void reportStayDuration() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (resumeTimestamp == 0 || tabSwitchEvent == null || !visibleOnResume) {
            return;
        }

        // The first call after selectBoutiqueTab is swallowed. resumeTimestamp is not cleared, so
        // the next call measures from the same start.
        if (boutiqueSelected) {
            boutiqueSelected = false;
            return;
        }
        int second = (int) (SystemClock.elapsedRealtime() - resumeTimestamp);
        EventReporter.reportExposure(menuFlag, tabSwitchEvent.tabName, tabSwitchEvent.desktopId, second);
        // Cleared so that a later pause without a new resume or tab switch does not report the
        // same time again.
        resumeTimestamp = 0;
    }
}
