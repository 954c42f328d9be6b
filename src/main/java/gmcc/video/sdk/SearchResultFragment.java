/*
 * Shows search results in a pull-to-refresh grid and drives paging through a presenter that calls
 * back into this fragment's view methods. A search event picks one of three modes (keyword,
 * subject, or three-filter search) and stores it in searchType, so refresh and load-more can
 * repeat the same request. Each result list may get a topic header, built from a newline-and-pipe
 * config string, when a topic's parent names contain the keyword. An empty result adds a
 * placeholder entry, either straight away or after a one-second timer. The error code 85983527
 * starts a login, and a later login event or retry clears it and refreshes.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.evledex.commonmodel.bean.NewConfigSet;
import com.evledex.commonmodel.bean.SimpleConfigEntity;
import com.evledex.loginmodel.service.AutoLoginService;

import gmcc.g5.ui.MoreContentPHMActivity;
import gmcc.home.phm.bean.UnifyConverEntity;
import gmcc.home.phm.manager.VodType;
import gmcc.g5.sdk.ElementManager;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every method first asks PatchProxy with its own numeric ID; when the returned result is
 * supported, that result (or nothing, for void methods) replaces the method body. The adapter only
 * exists after initViews, so events that reach clearResults before then would hit a null adapter.
 */
public class SearchResultFragment extends BaseListFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SearchResultView {
    /**
     * Shared by every PatchProxy.proxy call in this class; the anonymous classes below declare
     * their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SearchResultAdapter adapter;
    private SearchResultPresenter presenter;
    private SearchEvent searchEvent;
    /**
     * Column count for the grid, read from the "extra_item" argument and also handed to the
     * presenter.
     */
    private int spanCount;
    /**
     * -1 until the first search event, so onRefresh and onLoadMoreRequested match no case and send
     * no request before then.
     */
    private int searchType = -1;
    private String keyword;
    /**
     * Last error reported by the presenter; 85983527 stays stored until a login callback or login
     * event resets it to 0.
     */
    private int errorCode;
    private int itemHeight;
    private int searchFrom;
    /**
     * Entries appended after the real results end; onEmpty inserts a type-0 placeholder at index
     * 0, and clearResults swaps in a fresh list on every new search or refresh.
     */
    private List<MediaItemEntity> cachedItems = new ArrayList<>();
    /**
     * Null until the first loadTopicConfig call and never reset, so the config is parsed once per
     * fragment.
     */
    private List<SearchTopic> topicList;
    private String eventIdFlag;

    /**
     * Packs all parameters into the argument Bundle under the keys onCreate reads back; spanCount
     * is stored as "extra_item" and pageSize as "extra_size".
     */
    public static SearchResultFragment newInstance(int pageSize, int spanCount, int itemHeight,
                                                   String cpiConfig, int searchFrom, String eventIdFlag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageSize, spanCount, itemHeight, cpiConfig, searchFrom,
                eventIdFlag}, null, changeQuickRedirect, true, 3971,
                new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE, String.class},
                SearchResultFragment.class);
        if (result.isSupported) {
            return (SearchResultFragment) result.result;
        } else {
            SearchResultFragment fragment = new SearchResultFragment();
            Bundle args = new Bundle();
            args.putInt("extra_size", pageSize);
            args.putInt("extra_item", spanCount);
            args.putInt("extra_item_height", itemHeight);
            args.putString("extra_cpid_config", cpiConfig);
            args.putInt("extra_searchfrom", searchFrom);
            args.putString("EVENT_ID_FLAG", eventIdFlag);

            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Registers with EventBus so onSearch and onUserLoginEvent receive posts, paired with the
     * unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                3972, new Class[]{Bundle.class}, Void.TYPE);
        if (!result.isSupported) {
            super.onCreate(savedInstanceState);
            EventBus.getDefault().register(this);
            Bundle args = this.getArguments();
            // Without arguments the presenter stays null, and any later search would fail;
            // newInstance always sets them.
            if (null != args) {
                int pageSize = args.getInt("extra_size");
                this.spanCount = args.getInt("extra_item");
                this.itemHeight = args.getInt("extra_item_height");
                this.searchFrom = args.getInt("extra_searchfrom");
                this.eventIdFlag = args.getString("EVENT_ID_FLAG");
                String cpiConfig = args.getString("extra_cpid_config");
                // The presenter gets this fragment as its view, so its results come back through
                // onItemsLoaded, onItemsAppended, onEmpty, onLoadEnd and onSearchError.
                this.presenter = new SearchResultPresenter(this, pageSize, this.spanCount, cpiConfig);
            }

        }
    }

    @Override
    public void onDestroy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3973,
                new Class[0], Void.TYPE);
        if (!result.isSupported) {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Listeners are bound before the RecyclerView and adapter are created; the reload listener
     * only calls into the adapter when it fires later.
     */
    @Override
    public void initViews() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3974,
                new Class[0], Void.TYPE);
        if (!result.isSupported) {
            this.bindListeners();
            this.initRecyclerView();
        }
    }

    private void bindListeners() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3975,
                new Class[0], Void.TYPE);
        if (!result.isSupported) {
            this.refreshLayout.setOnRefreshListener(this);
            RefreshStyleHelper.applyColors(this.context, this.refreshLayout);
            // The reload action from the base list fragment goes through retryOnLogin, so a
            // login-required error asks for login instead of repeating a request that would fail
            // the same way.
            this.setOnReLoadDataListener(() -> {
                PatchProxyResult reloadResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3998,
                        new Class[0], Void.TYPE);
                if (!reloadResult.isSupported) {
                    this.retryOnLogin();
                }

            });
        }
    }

    /**
     * Either shows the login dialog and refreshes from its callback once errorCode is cleared to
     * 0, or refreshes at once for any other stored code.
     */
    private void retryOnLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3976,
                new Class[0], Void.TYPE);
        if (!result.isSupported) {
            // this error code means the user has to log in before searching again
            if (this.errorCode == 85983527) {
                LoginDialogHelper.getInstance().showUnsupportedFragmentCallback(this, () -> {
                    PatchProxyResult loginResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                            3997, new Class[0], Void.TYPE);
                    if (!loginResult.isSupported) {
                        this.errorCode = 0;
                        this.onRefresh();
                    }

                });
            } else {
                this.onRefresh();
            }

        }
    }

    /**
     * Assumes the adapter has a selected position within its data; List.get throws if the
     * selection is out of range.
     */
    public MediaItemEntity getCurrentItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3977,
                new Class[0], MediaItemEntity.class);
        return result.isSupported ? (MediaItemEntity) result.result
                : (MediaItemEntity) this.adapter.getData().get(this.adapter.getSelectedPosition());
    }

    /**
     * Builds the adapter with an empty list; results arrive later through setNewData and addData.
     */
    private void initRecyclerView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3978,
                new Class[0], Void.TYPE);
        if (!result.isSupported) {
            List<MediaItemEntity> contentList = new ArrayList<>();
            this.adapter = new SearchResultAdapter(this.context, contentList, this.itemHeight, this.searchFrom);
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setLayoutManager(this.createLayoutManager());
            this.recyclerView.setNestedScrollingEnabled(false);
            // Load-more is bound to this RecyclerView, so scrolling near the end calls
            // onLoadMoreRequested.
            this.recyclerView.setHasFixedSize(true);
            this.recyclerView.setFocusable(false);
            this.adapter.closeLoadAnimation();
            this.adapter.setOnItemClickListener(this);
            this.adapter.setOnLoadMoreListener(this, this.recyclerView);
            // Unit 1 is density-independent pixels, so 14 dp becomes 42 px at a density of 3.0;
            // both side paddings get the same value, and the top padding is kept.
            int searchPadding1 = (int) TypedValue.applyDimension(1, 14.0F, this.context.getResources().getDisplayMetrics());
            int searchPadding2 = (int) TypedValue.applyDimension(1, 14.0F, this.context.getResources().getDisplayMetrics());
            this.recyclerView.setPadding(searchPadding1, this.recyclerView.getPaddingTop(), searchPadding2,
                    this.recyclerView.getPaddingTop());
        }
    }

    /**
     * Builds a vertical grid (orientation 1) with spanCount columns and a per-item span lookup.
     */
    private GridLayoutManager createLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3979,
                new Class[0], GridLayoutManager.class);
        if (result.isSupported) {
            return (GridLayoutManager) result.result;
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(this.context, this.spanCount, 1, false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getSpanSize(int position) {
                    PatchProxyResult spanResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect,
                            false, 3999, new Class[]{Integer.TYPE}, Integer.TYPE);
                    // Items of view type 2 take one column and every other type takes two; with a
                    // span count of 2, topic headers and placeholders fill a whole row.
                    return spanResult.isSupported ? (Integer) spanResult.result
                            : 2 != SearchResultFragment.this.adapter.getItemViewType(position) ? 2 : 1;
                }
            });
            return layoutManager;
        }
    }

    /**
     * Runs on the main thread. Every search first clears the adapter, selection and cachedItems,
     * then records the mode so later refresh and paging calls repeat the same request.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onSearch(SearchEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3981,
                new Class[]{SearchEvent.class}, Void.TYPE);
        if (!result.isSupported) {
            this.clearResults();
            this.searchEvent = event;
            if (event.isFilterSearch()) {
                // A filter search with all three filters empty is treated as a subject load (mode
                // 1); any non-empty filter makes it a filter request (mode 2).
                if (TextUtils.isEmpty(event.getFirstFilter()) && TextUtils.isEmpty(event.getSecondFilter())
                        && TextUtils.isEmpty(event.getThirdFilter())) {
                    this.searchType = 1;
                    this.presenter.loadSubject(true, "10000100000000090000000000001822");
                } else {
                    this.searchType = 2;
                    this.presenter.filter(event.getFirstFilter(), event.getSecondFilter(), event.getThirdFilter(),
                            true, "10000100000000090000000000001822");
                }
            } else {
                // Only keyword searches update keyword, so findMatchingTopic keeps matching
                // against the last keyword during filter and subject modes.
                this.searchType = 0;
                this.keyword = event.getKeyword();
                this.presenter.search(this.keyword, true);
            }

        }
    }

    /**
     * Only a type-1 event whose stored error is the login-required code triggers a refresh; all
     * other events are ignored.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onUserLoginEvent(TypedEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3982,
                new Class[]{TypedEvent.class}, Void.TYPE);
        if (!result.isSupported) {
            if (event.type == 1) {
                if (85983527 == this.errorCode) {
                    this.errorCode = 0;
                    this.onRefresh();
                    return;
                }

            }
        }
    }

    /**
     * Hides the error view and clears results before re-issuing the request for the current mode,
     * passing true where paging passes false.
     */
    @Override
    public void onRefresh() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3983,
                new Class[0], Void.TYPE);
        if (!result.isSupported) {
            this.hideError();
            this.clearResults();
            // There is no default case: with searchType still -1 the list is only cleared.
            switch (this.searchType) {
                case 0:
                    this.presenter.search(this.keyword, true);
                    break;
                case 1:
                    this.presenter.loadSubject(true, "10000100000000090000000000001822");
                    break;
                case 2:
                    this.presenter.filter(this.searchEvent.getFirstFilter(), this.searchEvent.getSecondFilter(),
                            this.searchEvent.getThirdFilter(), true, "10000100000000090000000000001822");
            }

        }
    }

    /**
     * Routes a tap by view type and by searchFrom: type-3 rows do nothing, mode 101 toggles
     * selection, and other modes open the item.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{adapter, view, position}, this, changeQuickRedirect,
                false, 3984, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
        if (!result.isSupported) {
            if (3 == this.adapter.getItemViewType(position)) {
                return;
            }

            // When searchFrom is 101, a tap only marks the row through the adapter and its
            // item_video_select image and does not open it.
            if (this.searchFrom == 101) {
                this.adapter.selectPosition(position, (ImageView) view.findViewById(R.id.item_video_select));
            } else {
                MediaItemEntity content = (MediaItemEntity) adapter.getItem(position);
                // Type-0 entries are the placeholders added in onEmpty, so tapping them does
                // nothing.
                if (null == content || 0 == content.type) {
                    return;
                }

                // Type 4 is the topic header entry built in addTopicHeader.
                if (4 == content.type) {
                    this.onTopicClick(content.getSearchTopicEntity(), position);
                } else {
                    UnifyConverEntity entity = new UnifyConverEntity();
                    if ("VIP".equals(content.getSuperScript())) {
                        entity.isVip = true;
                    }

                    entity.vodID = content.getId();
                    entity.name = content.getName();
                    entity.vodIntroduct = content.getIntroduce();
                    if (!TextUtils.isEmpty(content.getPicture())) {
                        entity.cover = content.getPicture();
                    }

                    // The VR flag wins over the VOD type, and a recognised medium type then
                    // overrides both; for example isVRContent "0", VODType "1" and mediumType
                    // "FREEVIDEO" end as TYPE_TX_FREE, while an unknown medium type leaves
                    // TYPE_TELEPLAY.
                    if ("1".equals(content.getIsVRContent())) {
                        entity.vodType = VodType.TYPE_VR;
                    } else if ("1".equals(content.getVODType())) {
                        entity.vodType = VodType.TYPE_TELEPLAY;
                    } else {
                        entity.vodType = VodType.TYPE_2D;
                    }

                    if (!TextUtils.isEmpty(content.getMediumType())) {
                        String mediumType = content.getMediumType();
                        switch (mediumType) {
                            case "FREEVIDEO":
                                entity.vodType = VodType.TYPE_TX_FREE;
                                break;
                            case "VRVIDEO":
                                entity.vodType = VodType.TYPE_VR;
                                break;
                            case "MULTIVIDEO":
                                entity.vodType = VodType.TYPE_MULTI;
                        }
                    }

                    BaseContentAttr attr = VodConverter.toContentRef(position, entity);
                    // The event ID joins eventIdFlag and the position into the format, so flag
                    // "home" at position 3 gives "home_搜索_搜索结果页_3"; the returned value is passed
                    // on to the jump call.
                    String clickUrl = EventReporter.reportContentClick(String.format("%s_搜索_搜索结果页_%d",
                            this.eventIdFlag, position), attr, null);
                    ElementManager.getInstance().jumpByEntity(this.getContext(), entity, clickUrl, null);
                }
            }
        }
    }

    /**
     * Opens the topic screen with the topic's leaf and parent names and reports the click with the
     * position as a string.
     */
    private void onTopicClick(SearchTopic searchTopic, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{searchTopic, position}, this, changeQuickRedirect,
                false, 3985, new Class[]{SearchTopic.class, Integer.TYPE}, Void.TYPE);
        if (!result.isSupported) {
            MoreContentPHMActivity.start(this.getActivity(), searchTopic.leafName, searchTopic.parentName);
            BaseContentAttr topAttr = new BaseContentAttr(null, searchTopic.parentName, String.valueOf(position), null);
            EventReporter.reportContentClick("搜索结果_专题入口", topAttr, null);
        }
    }

    /**
     * Reassigning cachedItems means a pending onLoadEnd timer reads whichever list the field holds
     * when it fires.
     */
    private void clearResults() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3986,
                new Class[0], Void.TYPE);
        if (!result.isSupported) {
            this.adapter.clearSelection();
            this.adapter.setNewData(null);
            this.cachedItems = null;
            this.cachedItems = new ArrayList<>();
        }
    }

    /**
     * Requests the next page for the same mode as the last search; the shared ID string and the
     * false flag mirror the refresh calls.
     */
    @Override
    public void onLoadMoreRequested() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3987,
                new Class[0], Void.TYPE);
        if (!result.isSupported) {
            switch (this.searchType) {
                case 0:
                    this.presenter.search(this.keyword, false);
                    break;
                case 1:
                    this.presenter.loadSubject(false, "10000100000000090000000000001822");
                    break;
                case 2:
                    this.presenter.filter(this.searchEvent.getFirstFilter(), this.searchEvent.getSecondFilter(),
                            this.searchEvent.getThirdFilter(), false, "10000100000000090000000000001822");
            }

        }
    }

    /**
     * Replaces the list with the first page, then may insert the topic header at index 0 ahead of
     * the results.
     */
    @Override
    public void onItemsLoaded(List<MediaItemEntity> items) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 3988,
                new Class[]{List.class}, Void.TYPE);
        if (!result.isSupported) {
            this.adapter.setNewData(items);
            this.addTopicHeader();
            this.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Appends a page and ends the load-more spinner so another page can be requested.
     */
    @Override
    public void onItemsAppended(List<MediaItemEntity> items) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 3989,
                new Class[]{List.class}, Void.TYPE);
        if (!result.isSupported) {
            this.adapter.addData(items);
            this.adapter.loadMoreComplete();
        }
    }

    /**
     * Stops refreshing and paging, then places a type-0 placeholder at the front of cachedItems.
     */
    @Override
    public void onEmpty() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3990,
                new Class[0], Void.TYPE);
        if (!result.isSupported) {
            this.refreshLayout.setRefreshing(false);
            this.adapter.setEnableLoadMore(false);
            this.adapter.loadMoreEnd();
            // addTopicHeader runs first in both cases and may insert a header; only mode 101
            // without a header appends the cached list at once, every other case waits for
            // onLoadEnd's timer.
            if (!this.addTopicHeader() && this.searchFrom == 101) {
                this.cachedItems.add(0, new MediaItemEntity(0));
                this.adapter.addData(this.cachedItems);
            } else {
                this.cachedItems.add(0, new MediaItemEntity(0));
                this.onLoadEnd();
            }

        }
    }

    /**
     * Returns true when a header entry was added at adapter index 0, and false when no topic
     * matches the current keyword.
     */
    private boolean addTopicHeader() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3991,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean added = false;
            // Parses the config only on the first call; later calls reuse topicList.
            this.loadTopicConfig();
            SearchTopic searchTopic = this.findMatchingTopic();
            if (null != searchTopic) {
                MediaItemEntity topicEntity = new MediaItemEntity(4);
                topicEntity.setSearchTopicEntity(searchTopic);
                this.adapter.addData(0, topicEntity);
                added = true;
            }

            return added;
        }
    }

    /**
     * Marks paging finished and appends cachedItems one second later through a timer subscribed
     * with this fragment as tag.
     */
    @Override
    public void onLoadEnd() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3992,
                new Class[0], Void.TYPE);
        if (!result.isSupported) {
            this.adapter.loadMoreEnd();
            this.adapter.setEnableLoadMore(false);
            // The delay is one second, and the timer value itself is ignored in onNext.
            Observable timerObservable = Observable.timer(1L, TimeUnit.SECONDS);
            RxHelper.subscribeWithTag(timerObservable, new DisposableObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNext(Object obj) {
                    PatchProxyResult nextResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false,
                            4000, new Class[]{Object.class}, Void.TYPE);
                    if (!nextResult.isSupported) {
                        // Reads the field at fire time, so it appends the list left by the most
                        // recent clearResults or onEmpty.
                        if (null != SearchResultFragment.this.cachedItems) {
                            SearchResultFragment.this.adapter.addData(SearchResultFragment.this.cachedItems);
                        }

                    }
                }

                @Override
                public void onError(Throwable throwable) {
                }

                @Override
                public void onComplete() {
                }
            }, this);
        }

    }

    /**
     * Stores the code for retry logic, shows a toast (a network message when offline), and shows
     * the error view only when the adapter holds no items.
     */
    @Override
    public void onSearchError(int errorCode, String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errorCode, message}, this, changeQuickRedirect, false,
                3993, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        if (!result.isSupported) {
            this.errorCode = errorCode;
            if (!NetworkUtils2.isNetworkAvailable(this.getContext())) {
                this.showToast("网络错误", 0);
            } else {
                this.showToast(message, 0);
            }

            // With results already shown, the list stays visible and only the toast appears.
            if (0 == this.adapter.getItemCount()) {
                this.showError(true);
            }

            // The login-required code starts the auto-login flow and posts an exit request.
            if (85983527 == errorCode) {
                AutoLoginService.startLogin(this.getActivity());
                ServiceEventPoster.postExitRequest();
            }

            this.refreshLayout.setRefreshing(false);
            // Mode 101 returns before loadMoreComplete, so only other modes reset the load-more
            // footer after an error.
            if (this.searchFrom == 101) {
                return;
            }

            this.adapter.loadMoreComplete();
        }

    }

    /**
     * Each config line becomes a topic when it has at least three pipe-separated fields and its
     * last field parses to a colour other than -1.
     */
    private void loadTopicConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3995,
                new Class[0], Void.TYPE);
        if (!result.isSupported) {
            // topicList is created before the empty-setting check, so an empty config also counts
            // as loaded and is not read again.
            if (null == this.topicList) {
                this.topicList = new ArrayList<>();
                String setting = NewConfigSet.getString("SMART_SPECIALTOPIC_SEARCH");
                // Ends with an empty topicList, and findMatchingTopic then returns null.
                if (TextUtils.isEmpty(setting)) {
                    return;
                }

                // one topic per line, fields separated by '|'
                String[] split = setting.split("\n");

                for (int i = 0; i < split.length; ++i) {
                    String[] dataList = split[i].split("\\|");
                    // Lines with fewer than three fields are skipped, but their index still counts
                    // for image lookup.
                    if (dataList.length >= 3) {
                        int color = ColorUtil.parseIntOrDefault(dataList[dataList.length - 1], -1);
                        // An unparsable colour also yields -1 and skips the line, so a colour that
                        // really equals -1 cannot be used.
                        if (-1 != color) {
                            SimpleConfigEntity simpleConfigEntity = NewConfigSet.getConfigEntity("SMART_SPECIALTOPIC_SEARCH");
                            // Images pair with lines by index: line i uses images[i], so with two
                            // images a third valid line gets null name and url.
                            if (null == simpleConfigEntity || null == simpleConfigEntity.images || 0 == simpleConfigEntity.images.size() || i >= simpleConfigEntity.images.size()) {
                                this.topicList.add(new SearchTopic(this.keyword, dataList, null, null));
                                continue;
                            }

                            SimpleConfigEntity.ImagesBean imagesBean = simpleConfigEntity.images.get(i);
                            this.topicList.add(new SearchTopic(this.keyword, dataList, imagesBean.name, imagesBean.url));
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns the first topic, in config order, whose parentNames contains the current keyword, or
     * null when there is none.
     */
    private SearchTopic findMatchingTopic() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3996,
                new Class[0], SearchTopic.class);
        if (result.isSupported) {
            return (SearchTopic) result.result;
        } else if (null == this.topicList) {
            return null;
        } else {
            Iterator<SearchTopic> iterator = this.topicList.iterator();

            SearchTopic searchTopic;
            // The loop exits either with a match or by returning null once the iterator is used
            // up.
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                searchTopic = iterator.next();
            } while (!searchTopic.parentNames.contains(this.keyword));

            // Writes the keyword into the cached topic as its title, so the shared topic object
            // carries the latest matching keyword.
            searchTopic.title = this.keyword;
            return searchTopic;
        }
    }
}
