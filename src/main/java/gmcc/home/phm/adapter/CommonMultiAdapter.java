/*
 * Turns a list of PHMEntity.GroupsBean groups into a RecyclerView list with many view types. The
 * constructor maps each numeric view type to a layout, and bindItem picks a binder object for each
 * view type, passes it the page settings and the data manager, and records it by adapter position.
 * That position-to-binder map is the shared state that later events walk: view attach and detach,
 * scrolling, range changes and the resume, pause and destroy lifecycle events go to every recorded
 * binder. setData has to run before any item binds, because it installs the data manager that
 * bindItem queries. Recycled views reset their binder and remove it from the map.
 */
package gmcc.home.phm.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.video.sdk.R;
import gmcc.video.sdk.BaseAttr;
import gmcc.video.sdk.SubscribeCallback;
import gmcc.video.sdk.SimpleItemHolder;
import gmcc.video.sdk.BannerItemHolder;
import gmcc.video.sdk.Style12Binder;
import gmcc.video.sdk.Style12_1Binder;
import gmcc.video.sdk.Style13Binder;
import gmcc.video.sdk.Style15Binder;
import gmcc.video.sdk.Style15_1Binder;
import gmcc.video.sdk.SingleItemGroupHolder;
import gmcc.video.sdk.VideoItemGroupHolder;
import gmcc.video.sdk.VerticalCoverGroupHolder;
import gmcc.video.sdk.Style4GroupHolder;
import gmcc.video.sdk.BannerGroupHolder;
import gmcc.video.sdk.VideoBannerItem;
import gmcc.video.sdk.HorizontalIconItem;
import gmcc.video.sdk.BannerItem;
import gmcc.video.sdk.CoverCardItem;
import gmcc.video.sdk.VideoStyle20Item;
import gmcc.video.sdk.VideoBannerItem2;
import gmcc.video.sdk.SingleTopImageItem;
import gmcc.video.sdk.Style21ItemBinder;
import gmcc.video.sdk.AdvertisingItemBinder;
import gmcc.video.sdk.RectangleListBinder;
import gmcc.video.sdk.MoreChangeGroupBinder;
import gmcc.video.sdk.BarGroupBinder;
import gmcc.video.sdk.TitleBarBinder;
import gmcc.video.sdk.ItemIndicatorAndBannerHolder;
import gmcc.video.sdk.BackCoverHolder;
import gmcc.video.sdk.Style27GroupRenderer;
import gmcc.video.sdk.CoverGroupRenderer;
import gmcc.video.sdk.HotIconGroupRenderer;
import gmcc.video.sdk.TowColGridGroup;
import gmcc.video.sdk.BannerCoverGroup;
import gmcc.video.sdk.VerTowColGridGroup;
import gmcc.video.sdk.VerCoverListGroup;
import gmcc.video.sdk.TowColGridChangeGroup;
import gmcc.video.sdk.GroupItemBar;
import gmcc.video.sdk.NoticeViewHolder;
import gmcc.video.sdk.SubscribeBannerHolder;
import gmcc.video.sdk.SubscribeScrollStyle;
import gmcc.video.sdk.RingtoneStyle;
import gmcc.video.sdk.MoreGridStyle;
import gmcc.video.sdk.HorizontalNavItem;
import gmcc.video.sdk.HomeIndicatorItem;
import gmcc.video.sdk.HomeBannerItem;
import gmcc.video.sdk.GridIconBinder;
import gmcc.video.sdk.BannerBinder;
import gmcc.video.sdk.FlipperBinder;
import gmcc.video.sdk.VerticalCoverBinder;
import gmcc.video.sdk.TabPagerBinder;
import gmcc.video.sdk.PairImageGroupProvider;
import gmcc.video.sdk.VideoPlayerProvider;
import gmcc.video.sdk.VideoGroupProvider;
import gmcc.video.sdk.SingleVideoItem;
import gmcc.video.sdk.VodListItem;
import gmcc.video.sdk.StyleVideoItem;
import gmcc.video.sdk.Style5_1Binder;
import gmcc.video.sdk.Style6Binder;
import gmcc.video.sdk.Style3_1AltBinder;
import gmcc.video.sdk.Style3_1CopyBinder;
import gmcc.video.sdk.CloudGameGroupBinder;
import gmcc.video.sdk.StateListener;
import gmcc.home.phm.manager.PHMDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonMultiAdapter extends BaseMultiItemQuickAdapter implements LifecycleObserver {
    /**
     * Static redirect handed to every PatchProxy guard below. When a guard reports the call as
     * supported, the method returns at once. The guarded methods that return a value return the
     * proxy's result instead of running their own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to each new binder through setCardInfo. Like pageName, pageType and pageId, it is
     * read only at bind time, so changing it affects only binders created afterwards.
     */
    private BaseAttr callback;
    private String pageName;
    private String pageType;
    private String pageId;
    /**
     * Group id pushed into binders. Unlike the other page fields, setTag also pushes a new value
     * into binders that are already registered.
     */
    protected String tag;
    /**
     * Final and set once in the constructor. bindItem passes it to every binder and to the
     * indicator-and-banner group holder.
     */
    private final Fragment fragment;
    /**
     * Maps the adapter position at bind time to the binder made for it. HashMap iteration order is
     * unspecified, so the broadcasts below reach binders in no defined order; sortHolders is the
     * only method that orders them. Entries leave the map only through unregisterHolder or when a
     * new binder is registered at the same position.
     */
    private final Map<Integer, StateListener> positionHolders = new HashMap<>();

    /**
     * The base adapter hands items over as Object. The cast assumes every item in the list is a
     * GroupsBean, and any other item type throws ClassCastException.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (PHMEntity.GroupsBean) item);
    }

    /**
     * The RecyclerView.ViewHolder callbacks here and below cast the holder to BaseViewHolder and
     * route to the typed methods, where the binder bookkeeping happens.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        onViewAttachedToWindow((BaseViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachHolder((BaseViewHolder) holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((BaseViewHolder) holder);
    }

    /**
     * Stays null until setData runs. bindItem calls getElements on it without a null check, so
     * binding before setData fails.
     */
    private PHMDataManager dataManager;

    /**
     * Registers the layout for each view type that bindItem switches on. Several types share a
     * layout but get different binders: 1003 and 1027 share style3, 1007 and 1028 share style12,
     * 1033 and 1034 share style39, 1037 and 1043 share style4_1, and 1036, 1039 and 1052 share
     * style3_1. Type 1016 has a layout here but no case in bindItem, so it falls back to
     * SimpleItemHolder.
     */
    public CommonMultiAdapter(Fragment fragment, List<PHMEntity.GroupsBean> data) {
        super(data);
        this.fragment = fragment;
        addItemType(1001, R.layout.home_item_style1);
        addItemType(1002, R.layout.home_item_style2);
        addItemType(1003, R.layout.home_item_style3);
        addItemType(1004, R.layout.home_item_style4);
        addItemType(1005, R.layout.home_item_style5);
        addItemType(1006, R.layout.home_item_style6);
        addItemType(1007, R.layout.home_item_style12);
        addItemType(1008, R.layout.home_item_style13);
        addItemType(1009, R.layout.home_item_style15);
        addItemType(1010, R.layout.home_item_style_cloudgame);
        addItemType(1011, R.layout.home_item_style18);
        addItemType(1012, R.layout.home_item_style19);
        addItemType(1013, R.layout.home_item_style20);
        addItemType(1060, R.layout.home_item_style20_video);
        addItemType(1014, R.layout.home_item_style21);
        addItemType(1015, R.layout.home_item_style22);
        addItemType(1016, R.layout.home_item_style_empty);
        addItemType(1017, R.layout.home_item_style23);
        addItemType(1018, R.layout.home_item_style24);
        addItemType(1019, R.layout.home_item_style25);
        addItemType(1020, R.layout.home_item_style26);
        addItemType(1021, R.layout.home_item_style27);
        addItemType(1022, R.layout.home_item_style28);
        addItemType(1023, R.layout.home_item_style29);
        addItemType(1024, R.layout.home_item_style30);
        addItemType(1025, R.layout.home_item_style31);
        addItemType(1026, R.layout.home_item_style32);
        addItemType(1027, R.layout.home_item_style3);
        addItemType(1028, R.layout.home_item_style12);
        addItemType(1029, R.layout.home_item_style35);
        addItemType(1030, R.layout.home_item_style36);
        addItemType(1031, R.layout.home_item_style37);
        addItemType(1032, R.layout.home_item_style38);
        addItemType(1033, R.layout.home_item_style39);
        addItemType(1034, R.layout.home_item_style39);
        addItemType(1035, R.layout.home_item_style1_1);
        addItemType(1062, R.layout.home_item_style1_2);
        addItemType(1036, R.layout.home_item_style3_1);
        addItemType(1037, R.layout.home_item_style4_1);
        addItemType(1038, R.layout.home_item_style5_1);
        addItemType(1039, R.layout.home_item_style3_1);
        addItemType(1052, R.layout.home_item_style3_1);
        addItemType(1040, R.layout.home_item_style12_1);
        addItemType(1041, R.layout.home_item_style15_1);
        addItemType(1042, R.layout.home_item_style18_1);
        addItemType(1043, R.layout.home_item_style4_1);
        addItemType(1044, R.layout.home_item_style20_1);
        addItemType(1061, R.layout.home_item_style20_1_video);
        addItemType(1045, R.layout.home_item_style21_1);
        addItemType(1046, R.layout.home_item_style25_1);
        addItemType(1047, R.layout.home_item_style27_1);
        addItemType(1048, R.layout.home_item_style41);
        addItemType(1049, R.layout.home_item_style42);
        addItemType(1050, R.layout.home_item_style43);
        addItemType(1051, R.layout.app_home_item_style44);
        addItemType(1054, R.layout.home_item_style46);
        addItemType(1053, R.layout.home_item_style45);
        addItemType(1055, R.layout.home_item_style47);
        addItemType(1056, R.layout.home_item_style48);
        addItemType(1057, R.layout.home_item_style49);
        addItemType(1058, R.layout.home_item_style50);
        addItemType(1059, R.layout.home_item_style51);
    }

    /**
     * 绑定数据方法，分模板
     */
    public void bindItem(BaseViewHolder helper, PHMEntity.GroupsBean chnnl) {
        if (PatchProxy.proxy(new Object[]{helper, chnnl}, this, changeQuickRedirect, false, 5338, new Class[]{BaseViewHolder.class, PHMEntity.GroupsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A group is bound only if it is non-null and the data manager holds elements for its id.
        // Otherwise the view keeps whatever it showed before, and no binder is registered for that
        // position.
        if (chnnl != null && dataManager.getElements(chnnl.id) != null) {
            SubscribeCallback holder = null;
            // Creates a new binder object on every bind, chosen by the view type. The same type
            // can produce different behavior through constructor flags: Style12Binder gets true
            // for 1007 and false for 1028, and RingtoneStyle gets true for 1033 and false for
            // 1034.
            switch (helper.getItemViewType()) {
                case 1001:
                    holder = new BannerItemHolder();
                    break;
                case 1002:
                    holder = new HorizontalIconItem();
                    break;
                case 1003:
                    holder = new TowColGridGroup();
                    break;
                case 1004:
                    holder = new HorizontalNavItem();
                    break;
                case 1005:
                    holder = new SingleVideoItem();
                    break;
                case 1006:
                    holder = new Style6Binder();
                    break;
                case 1007:
                    holder = new Style12Binder(true);
                    break;
                case 1008:
                    holder = new Style13Binder();
                    break;
                case 1009:
                    holder = new Style15Binder();
                    break;
                case 1010:
                    holder = new CloudGameGroupBinder();
                    break;
                case 1011:
                    holder = new SingleItemGroupHolder();
                    break;
                case 1012:
                    holder = new VerticalCoverGroupHolder();
                    break;
                case 1013:
                    holder = new BannerItem();
                    break;
                case 1060:
                    holder = new VideoBannerItem2();
                    break;
                case 1014:
                    holder = new SingleTopImageItem();
                    break;
                case 1015:
                    holder = new AdvertisingItemBinder();
                    break;
                case 1017:
                    holder = new RectangleListBinder();
                    break;
                case 1018:
                    holder = new MoreChangeGroupBinder();
                    break;
                case 1019:
                    holder = new BarGroupBinder();
                    break;
                case 1020:
                    // This type binds in two passes. The group holder first binds itself against
                    // the helper; then the item holder it exposes goes through the common setup
                    // below against the same helper and group.
                    ItemIndicatorAndBannerHolder groupHolder = new ItemIndicatorAndBannerHolder();
                    holder = groupHolder.getItemHolder();
                    groupHolder.bind(fragment, helper, chnnl, dataManager);
                    break;
                case 1021:
                    holder = new BackCoverHolder();
                    break;
                case 1022:
                    holder = new CoverGroupRenderer();
                    break;
                case 1023:
                    holder = new HotIconGroupRenderer();
                    break;
                case 1024:
                    holder = new BannerCoverGroup();
                    break;
                case 1025:
                    holder = new VerTowColGridGroup();
                    break;
                case 1026:
                    holder = new VerCoverListGroup();
                    break;
                case 1027:
                    holder = new TowColGridChangeGroup();
                    break;
                case 1028:
                    holder = new Style12Binder(false);
                    break;
                case 1029:
                    holder = new GroupItemBar();
                    break;
                case 1030:
                    // Types 1030, 1033 and 1034 get the adapter itself, so those binders can call
                    // back into it.
                    holder = new NoticeViewHolder(this);
                    break;
                case 1031:
                    holder = new SubscribeBannerHolder();
                    break;
                case 1032:
                    holder = new SubscribeScrollStyle();
                    break;
                case 1033:
                    holder = new RingtoneStyle(true, this);
                    break;
                case 1034:
                    holder = new RingtoneStyle(false, this);
                    break;
                case 1035:
                    holder = new BannerGroupHolder();
                    break;
                case 1062:
                    holder = new VideoBannerItem();
                    break;
                case 1036:
                    holder = new MoreGridStyle();
                    break;
                case 1037:
                    holder = new VideoGroupProvider();
                    break;
                case 1038:
                    holder = new Style5_1Binder();
                    break;
                case 1039:
                    holder = new Style3_1AltBinder();
                    break;
                case 1052:
                    holder = new Style3_1CopyBinder();
                    break;
                case 1040:
                    holder = new Style12_1Binder();
                    break;
                case 1041:
                    holder = new Style15_1Binder();
                    break;
                case 1042:
                    holder = new VideoItemGroupHolder();
                    break;
                case 1043:
                    holder = new Style4GroupHolder();
                    break;
                case 1044:
                    holder = new CoverCardItem();
                    break;
                case 1061:
                    holder = new VideoStyle20Item();
                    break;
                case 1045:
                    holder = new Style21ItemBinder();
                    break;
                case 1046:
                    holder = new TitleBarBinder();
                    break;
                case 1047:
                    holder = new Style27GroupRenderer();
                    break;
                case 1048:
                    holder = new HomeIndicatorItem();
                    break;
                case 1049:
                    holder = new HomeBannerItem();
                    break;
                case 1050:
                    holder = new GridIconBinder();
                    break;
                case 1051:
                    holder = new BannerBinder();
                    break;
                case 1053:
                    holder = new FlipperBinder();
                    break;
                case 1054:
                    holder = new VerticalCoverBinder();
                    break;
                case 1055:
                    holder = new TabPagerBinder();
                    break;
                case 1056:
                    holder = new PairImageGroupProvider();
                    break;
                case 1057:
                    holder = new VideoPlayerProvider();
                    break;
                case 1058:
                    holder = new VodListItem();
                    break;
                case 1059:
                    holder = new StyleVideoItem();
                    break;
            }
            // Catches every view type without a case, for example 1016, so the common setup below
            // always has a binder to work on.
            if (holder == null) {
                holder = new SimpleItemHolder();
            }
            // Order of the common setup: attributes and page fields first, then the group and data
            // manager, then the two bind calls, and registration last. A binder is recorded only
            // after it has bound, so broadcasts never reach a half-configured binder. The page
            // title setter receives pageId.
            holder.setCardInfo(callback);
            holder.bindGroup(chnnl);
            holder.setPageName(pageName);
            holder.setPageTitle(pageId);
            holder.setChannelTag(pageType);
            holder.setGroupId(tag);
            holder.setDataManager(dataManager);
            holder.setGroup(chnnl);
            holder.onBindGroup(fragment, helper, chnnl);
            holder.onBindGroupWithData(fragment, helper, chnnl, dataManager);
            // Uses the adapter position at bind time. A later bind at the same position replaces
            // the map entry, and the old binder is not reset.
            registerHolder(holder, helper.getAdapterPosition());
        }
    }

    /**
     * 设置数据源
     */
    public void setData(List<PHMEntity.GroupsBean> data, PHMDataManager dataManager) {
        if (PatchProxy.proxy(new Object[]{data, dataManager}, this, changeQuickRedirect, false, 5339, new Class[]{List.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears the visible list first, then resets every registered binder with onReset. The map
        // entries themselves are kept until they are unregistered or overwritten. The new manager
        // is installed before addData, so the binds that the new items trigger see it.
        setNewData(new ArrayList<>());
        releaseHolders();
        this.dataManager = dataManager;
        // Only setData flags a top group. appendData adds items without flagging and without
        // resetting binders.
        markTopGroup(data);
        addData(data);
    }

    /**
     * 标记出吸顶数据
     */
    public void markTopGroup(List<PHMEntity.GroupsBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5340, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Flags only the first group. An empty list throws IndexOutOfBoundsException and a
            // null list throws NullPointerException; both are caught and printed, so nothing gets
            // flagged.
            data.get(0).setTopGroup(true);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * 添加数据源
     */
    public void appendData(List<PHMEntity.GroupsBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5341, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Adds data to the end of the current list. The data manager from the last setData stays
        // in use, so the appended groups must have their elements there to bind.
        addData(data);
    }

    public void setCallback(BaseAttr callback) {
        this.callback = callback;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setTag(String tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 5342, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the new tag for future binds and pushes it into every registered binder through
        // setGroupId. The cast assumes each map value is a SubscribeCallback, which holds for the
        // binders that bindItem registers.
        this.tag = tag;
        for (Map.Entry<Integer, StateListener> entry : positionHolders.entrySet()) {
            SubscribeCallback callback = (SubscribeCallback) entry.getValue();
            callback.setGroupId(this.tag);
        }
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * These three handlers run only while the adapter is observed by a lifecycle. They map
     * ON_RESUME to onStart, ON_PAUSE to onStop and ON_DESTROY to onReset on every registered
     * binder.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5343, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        resumeHolders();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5344, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        pauseHolders();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5345, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        destroyHolders();
    }

    public void recycleHolder(BaseViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 5346, new Class[]{BaseViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs the base recycle first, then resets and removes the binder keyed by the holder's
        // current adapter position.
        super.onViewRecycled(holder);
        unregisterHolder(holder.getAdapterPosition());
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 5347, new Class[]{BaseViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(holder);
        // Every registered binder is told about the attach, not only the binder for the attached
        // view. The value passed is the layout position of the view that just attached.
        for (Map.Entry<Integer, StateListener> entry : positionHolders.entrySet()) {
            entry.getValue().onSelected(holder.getLayoutPosition());
        }
    }

    public void detachHolder(BaseViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 5348, new Class[]{BaseViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(holder);
        // Skips the broadcast when the holder has no adapter position (-1), as for an item that is
        // no longer in the adapter. The base detach handling still runs first.
        if (holder.getAdapterPosition() == -1) return;
        for (Map.Entry<Integer, StateListener> entry : positionHolders.entrySet()) {
            // Each registered binder receives the layout position of the detached view.
            entry.getValue().onIndexChanged(holder.getLayoutPosition());
        }
    }

    /**
     * Forwards the scroll value to every registered binder without change or ordering.
     */
    public void dispatchScroll(int scroll) {
        if (PatchProxy.proxy(new Object[]{scroll}, this, changeQuickRedirect, false, 5349, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        for (Map.Entry<Integer, StateListener> entry : positionHolders.entrySet()) {
            entry.getValue().onScrolled(scroll);
        }
    }

    public void sortHolders(int first, int last) {
        if (PatchProxy.proxy(new Object[]{first, last}, this, changeQuickRedirect, false, 5350, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // A last of zero means there is nothing to dispatch, so no binder is notified.
        if (last == 0) {
            return;
        }
        // Copies the keys so they can be sorted; the map itself keeps no order.
        List<Integer> indexs = new ArrayList<>();
        for (Map.Entry<Integer, StateListener> entry : positionHolders.entrySet()) {
            indexs.add(entry.getKey());
        }
        // last 为正时按位置升序分发，否则降序
        Collections.sort(indexs, (f, l) -> {
            // The comparator has its own static PatchProxy guard, which can supply the comparison
            // result.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{last, f, l}, null, changeQuickRedirect, true, 5359, new Class[]{int.class, Integer.class, Integer.class}, int.class);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            // Example: with registered positions 5, 2 and 9, last = 3 dispatches to 2, 5, 9, and
            // last = -1 dispatches to 9, 5, 2. Subtraction is used for the comparison because
            // positions are small, non-negative ints.
            if (last > 0) {
                return f - l;
            }
            return l - f;
        });
        for (Integer position : indexs) {
            // Every binder receives the same first and last values. Only the order of the calls
            // depends on the sign of last.
            positionHolders.get(position).onRangeChanged(first, last);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 5351, new Class[]{ViewGroup.class, int.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        // Apart from the guard, creation is left to the base adapter, which inflates the layout
        // registered for viewType in the constructor.
        return super.onCreateViewHolder(parent, viewType);
    }

    public void releaseHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets each binder and skips null entries. The map is not cleared here.
        for (int key : positionHolders.keySet()) {
            StateListener holder = positionHolders.get(key);
            if (holder != null) {
                holder.onReset();
            }
        }
    }

    public void registerHolder(StateListener holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 5353, new Class[]{StateListener.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Overwrites any earlier binder at the same position. The earlier one gets no onReset
        // call.
        positionHolders.put(position, holder);
    }

    public void unregisterHolder(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 5354, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // An unknown position resets nothing, and the remove call then has no effect.
        StateListener holder = positionHolders.get(position);
        if (holder != null) {
            holder.onReset();
        }
        positionHolders.remove(position);
    }

    public void resumeHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // onStart goes to every binder still in the map, including any that were reset but not
        // removed.
        for (Map.Entry<Integer, StateListener> entry : positionHolders.entrySet()) {
            entry.getValue().onStart();
        }
    }

    public void pauseHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Counterpart of resumeHolders: every registered binder gets onStop.
        for (Map.Entry<Integer, StateListener> entry : positionHolders.entrySet()) {
            entry.getValue().onStop();
        }
    }

    public void destroyHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets every binder but keeps the map entries, so later broadcasts would still reach
        // them.
        for (Map.Entry<Integer, StateListener> entry : positionHolders.entrySet()) {
            entry.getValue().onReset();
        }
    }
}
