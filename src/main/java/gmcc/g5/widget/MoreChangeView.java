/*
 * Builds a composite row with a "more" button and a "change" button, each bound from a string
 * configuration type. bindMore picks one of five click actions that open pages through
 * ElementManager, and hides the button for any other type. bindChange, for type "1", stores the
 * cover size and wires the change button. Each click then spins the icon, disables the button,
 * queries a SubjectVodList, converts the returned VODs to elements and hands them to the caller's
 * DataCallback, then stops the spin. The group layout stays visible while either button is
 * visible, because setMoreVisibility and setChangeVisibility each check the other button.
 */
package gmcc.g5.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.ElementManager;
import gmcc.video.sdk.EventReporter;
import gmcc.video.sdk.Logger3;
import gmcc.video.sdk.ParseUtils;
import gmcc.video.sdk.R;
import gmcc.video.sdk.ReportInfo;
import gmcc.video.sdk.ResultCallback2;
import gmcc.video.sdk.StringHolder;
import gmcc.video.sdk.SubjectVodList;
import gmcc.video.sdk.ToastUtils2;
import gmcc.video.sdk.VodContentHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 「更多」- 「换一换」按钮 - 自定义复合控件
 */
public class MoreChangeView extends LinearLayout {
    /**
     * Shared redirect object passed to every PatchProxy.proxy guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout moreChangeGroup;
    private RelativeLayout moreButton, changeButton;
    private ImageView moreIcon, changeIcon;
    private TextView moreText, changeText;
    /**
     * Context kept from the constructor so initView can inflate the layout with it.
     */
    private Context context;
    /**
     * Holds the animation built by the latest startRotateAnimation call, which stopRotateAnimation
     * cancels; it stays null until a change click has started one.
     */
    private Animation rotateAnimation;
    /**
     * Read by toElements for every element built from a response; bindChange stores it through
     * setCoverSize before wiring the change button.
     */
    private int coverSize;

    public MoreChangeView(Context context) {
        this(context, null);
    }

    public MoreChangeView(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with a defStyleAttr of -1, so all three
        // constructors end in initView.
        this(context, attrs, -1);
    }

    public MoreChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // When PatchProxy reports the call as supported, the method returns without running its
        // own body. The same guard opens most methods below, and those that return a value hand
        // back the proxied result instead.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4984, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passing this as the parent attaches the inflated layout to this view, so the returned
        // root is this view and each lookup below searches its children.
        View root = View.inflate(context, R.layout.home_item_more_and_change_layout, this);
        moreChangeGroup = root.findViewById(R.id.home_more_change_group_ll);
        moreButton = root.findViewById(R.id.home_item_more_btn);
        moreIcon = root.findViewById(R.id.home_item_icon_more_iv);
        moreText = root.findViewById(R.id.home_item_icon_more_tv);

        changeButton = root.findViewById(R.id.home_item_change_btn);
        changeIcon = root.findViewById(R.id.home_item_icon_change_iv);
        changeText = root.findViewById(R.id.home_item_icon_change_tv);
    }

    /**
     * 设置整体布局与「更多」按钮的可见性
     * @param visibility View 的可见性取值
     */
    public void setMoreVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 4985, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Shows or hides the group together with the more button, but keeps the group visible
        // while the change button is VISIBLE.
        moreChangeGroup.setVisibility(visibility == VISIBLE || changeButton.getVisibility() == VISIBLE ? VISIBLE : visibility);
        moreButton.setVisibility(visibility);
    }

    /**
     * 根据后台配置来绑定「更多」按钮的点击事件，未知类型或空 contentId 时隐藏
     */
    public void bindMore(String contentConfigType, final String contentId, final String tabId, final String title, final LogInfoProvider logInfoProvider) {
        if (PatchProxy.proxy(new Object[]{contentConfigType, contentId, tabId, title, logInfoProvider}, this, changeQuickRedirect, false, 4986, new Class[]{String.class, String.class, String.class, String.class, LogInfoProvider.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty contentId hides the button before the type is read. contentConfigType
        // may be null only in that case, because a String switch on null throws
        // NullPointerException.
        if (TextUtils.isEmpty(contentId)) {
            setMoreVisibility(GONE);
            return;
        }
        // Each known type shows the button and installs a new listener that replaces any earlier
        // one, so rebinding the same view keeps only the latest action.
        switch (contentConfigType) {
            case "1":
                setMoreVisibility(VISIBLE);
                setOnClickMoreListener(view -> {
                    // Types 1 to 3 report the click through EventReporter before opening the page.
                    // Type 1 also passes the returned sub-extra string, the report's source id and
                    // the tab id, so the provider, its ReportInfo and that source must all be
                    // non-null when the click happens.
                    ReportInfo logExtraInfo = logInfoProvider.getLogExtraInfo();
                    String subExtra = EventReporter.reportClickInfo(logExtraInfo);
                    ElementManager.getInstance().openMoreContentDetail(view.getContext(), contentId, title, subExtra, logExtraInfo.source.id, tabId);
                });
                break;
            case "2":
                setMoreVisibility(VISIBLE);
                setOnClickMoreListener(view -> {
                    EventReporter.reportClickInfo(logInfoProvider.getLogExtraInfo());
                    // The content id is wrapped in a StringHolder for the navigation jump; no
                    // context or title is passed on this path.
                    ElementManager.getInstance().jumpToNavPage(new StringHolder(contentId));

                });
                break;
            case "3":
                setMoreVisibility(VISIBLE);
                setOnClickMoreListener(view -> {
                    String subExtra = EventReporter.reportClickInfo(logInfoProvider.getLogExtraInfo());
                    ElementManager.getInstance().openMoreContentPhm(view.getContext(), contentId, title, subExtra);
                });
                break;
            case "4":
                setMoreVisibility(VISIBLE);
                setOnClickMoreListener(view -> {
                    // Types 4 and 5 open their page without reporting the click and pass null as
                    // the last argument.
                    ElementManager.getInstance().openVideoRingtone(view.getContext(), contentId, title, null);
                });
                break;
            case "5":
                setMoreVisibility(VISIBLE);
                setOnClickMoreListener(view -> {
                    ElementManager.getInstance().openMoreRingtone(view.getContext(), contentId, title, null);
                });
                break;
            default:
                // Any other string, such as "6" or "", hides the more button even when contentId
                // is set.
                setMoreVisibility(GONE);
                break;
        }
    }

    /**
     * 绑定"换一换"事件，只有配置类型为 1 时显示
     * @param contentConfigType  业务配置类型
     * @param groupId      业务组ID
     * @param pageSize     每次换一换请求的数量
     * @param coverSize    封面尺寸
     * @param callback     数据回调
     */
    public void bindChange(String contentConfigType,
                           final String groupId,
                           int pageSize,
                           int coverSize,
                           DataCallback callback) {
        if (PatchProxy.proxy(new Object[]{contentConfigType, groupId, new Integer(pageSize), new Integer(coverSize), callback}, this,
                changeQuickRedirect, false, 4987, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, DataCallback.class},
                Void.TYPE).isSupported) {
            return;
        }
        // An empty groupId hides the change button whatever the type. Past this check, equals
        // dereferences contentConfigType, so it must be non-null.
        if (TextUtils.isEmpty(groupId)) {
            setChangeVisibility(GONE);
            return;
        }
        if (contentConfigType.equals("1")) {
            setChangeVisibility(VISIBLE);
            // The cover size is stored before the click is wired, because toElements reads the
            // field only when a response arrives.
            setCoverSize(coverSize);
            initChangeAction(groupId, pageSize, pageSize, callback);
        } else {
            setChangeVisibility(GONE);
        }
    }

    /**
     * Replaces any listener already on the more button; bindMore calls it once per bind.
     */
    public void setOnClickMoreListener(OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 4988, new Class[]{OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        moreButton.setOnClickListener(onClickListener);
    }

    public void setChangeVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 4989, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Mirror of setMoreVisibility. For example, change GONE with more VISIBLE keeps the group
        // VISIBLE, while change INVISIBLE with more GONE makes the group INVISIBLE.
        changeButton.setVisibility(visibility);
        moreChangeGroup.setVisibility(visibility == VISIBLE || moreButton.getVisibility() == VISIBLE ? VISIBLE : visibility);
    }

    public void initChangeAction(final String contentId, int pageIndex, final int pageSize, final DataCallback callback) {
        if (PatchProxy.proxy(new Object[]{contentId, new Integer(pageIndex), new Integer(pageSize), callback}, this, changeQuickRedirect, false, 4990, new Class[]{String.class, Integer.TYPE, Integer.TYPE, DataCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // One SubjectVodList is created per call and captured by the listener, so each click
        // reuses the same instance until a later call replaces the listener.
        final SubjectVodList subjectVodList = new SubjectVodList(0, pageSize);
        changeButton.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5004, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Starting the spin also disables the button, so no overlapping request can start
                // before a success or error callback makes it clickable again.
                startRotateAnimation();
                requestData(subjectVodList, contentId, callback);
            }
        });
    }

    private void requestData(SubjectVodList subjectVodList, String getContentID, final DataCallback callback) {
        if (PatchProxy.proxy(new Object[]{subjectVodList, getContentID, callback}, this, changeQuickRedirect, false, 4991, new Class[]{SubjectVodList.class, String.class, DataCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every path through the callbacks ends in stopRotateAnimation except onBegin, which does
        // nothing. The button is therefore clickable again after any answer.
        subjectVodList.queryVodList(getContentID, new ResultCallback2<FiveGFeaturesEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBegin(Disposable disposable) {
            }

            @Override
            public void onSuccess(FiveGFeaturesEntity fiveGFeaturesEntity) {
                if (PatchProxy.proxy(new Object[]{fiveGFeaturesEntity}, this, changeQuickRedirect, false, 5005, new Class[]{FiveGFeaturesEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = toElements(fiveGFeaturesEntity);
                // An empty list leaves the current content in place. The callback is not called, a
                // toast says there is no more content, and the spin stops.
                if (elements.size() == 0) {
                    ToastUtils2.getInstance().showToast("没有更多内容了..");
                    stopRotateAnimation();
                    return;
                }
                // Only non-empty lists reach the caller; the spin stops after the callback has
                // received them.
                callback.onDataLoaded(elements);
                stopRotateAnimation();
            }

            @Override
            public void onError(String message, int errorCode) {
                if (PatchProxy.proxy(new Object[]{message, new Integer(errorCode)}, this, changeQuickRedirect, false, 5006, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Errors are not shown to the user; the message and code go unused once the spin
                // stops.
                stopRotateAnimation();
            }
        });
    }

    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> toElements(FiveGFeaturesEntity fiveGFeaturesEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fiveGFeaturesEntity}, this, changeQuickRedirect, false, 4992, new Class[]{FiveGFeaturesEntity.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Converts the VODs one by one, in order, into elements sized by coverSize, so the result
        // has as many entries as VODs. A null VODs list makes the loop throw.
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = new ArrayList<>();
        List<FiveGFeaturesEntity.VODsBean> vodsBeans = fiveGFeaturesEntity.VODs;
        Logger3.log(new Object[]{"换一换数据：" + vodsBeans});
        for (FiveGFeaturesEntity.VODsBean vodsBean : vodsBeans) {
            elements.add(VodContentHelper.buildElement(vodsBean, coverSize));
        }
        return elements;
    }

    private void startRotateAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Paired with setClickable(true) in stopRotateAnimation; a start that is never followed by
        // a stop leaves the button unclickable.
        changeButton.setClickable(false);
        // 每一次点击，重新创建新的旋转动画
        this.rotateAnimation = new RotateAnimation(0.0f, 359.0f, 1, 0.5f, 1, 0.5f);
        // A repeat count of -1 is Animation.INFINITE. The icon turns once every 1000 ms, easing in
        // and out on each turn, until cancel() is called in stopRotateAnimation.
        this.rotateAnimation.setRepeatCount(-1);
        this.rotateAnimation.setFillAfter(true);

        this.rotateAnimation.setDuration(1000);
        this.rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        changeIcon.startAnimation(this.rotateAnimation);
    }

    private void stopRotateAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        changeButton.setClickable(true);
        // Relies on startRotateAnimation having set the field. It is reached only from the query
        // callbacks, which a click starts after the animation exists.
        this.rotateAnimation.cancel();
    }

    public void applyWhiteStyle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Switches both buttons to transparent backgrounds and white icons. Text becomes
        // 0xFFFFFFFF, which is white with full alpha.
        moreButton.setBackgroundResource(R.drawable.home_more_change_transparent_bg);
        changeButton.setBackgroundResource(R.drawable.home_more_change_transparent_bg);
        moreIcon.setImageResource(R.mipmap.home_item_icon_more_withe);
        changeIcon.setImageResource(R.mipmap.home_item_icon_change_withe);
        moreText.setTextColor(0xFFFFFFFF);
        changeText.setTextColor(0xFFFFFFFF);
    }

    public void applyBlueStyle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4996, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sets the same six properties as applyWhiteStyle back to selector backgrounds and blue
        // icons, with #ff666666 grey text.
        moreButton.setBackgroundResource(R.drawable.home_more_change_bg_selector);
        changeButton.setBackgroundResource(R.drawable.home_more_change_bg_selector);
        moreIcon.setImageResource(R.mipmap.home_item_icon_more_blue);
        changeIcon.setImageResource(R.mipmap.home_item_icon_change_blue);
        moreText.setTextColor(ParseUtils.parseColor("#ff666666"));
        changeText.setTextColor(ParseUtils.parseColor("#ff666666"));
    }

    public void setCoverSize(int coverSize2) {
        // Plain setter without the PatchProxy guard; the value affects only elements built from
        // later responses.
        this.coverSize = coverSize2;
    }

    /**
     * Exposes the labels so callers can restyle them or change their text directly.
     */
    public TextView getMoreTv() {
        return moreText;
    }

    public TextView getChangeTv() {
        return changeText;
    }

    /**
     * Changes the group's existing layout params in place. The cast requires them to be
     * LinearLayout.LayoutParams, and throws otherwise.
     */
    public void setMoreMargins(int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 4997, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((LinearLayout.LayoutParams) moreChangeGroup.getLayoutParams()).setMargins(left, top, right, bottom);
    }

    public boolean isAnyButtonVisible() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4998, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Counts only VISIBLE, so an INVISIBLE button is treated the same as a GONE one.
        return moreButton.getVisibility() == View.VISIBLE || changeButton.getVisibility() == View.VISIBLE;
    }

    /**
     * Asked for its ReportInfo when a click happens rather than when bindMore runs, so the report
     * reflects the state at click time.
     */
    public interface LogInfoProvider {
        ReportInfo getLogExtraInfo();
    }

    /**
     * Receives only non-empty element lists from a change click; empty results end in a toast
     * instead.
     */
    public interface DataCallback {
        void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements);
    }

    /**
     * The name some binders implement: a DataCallback for the swapped elements.
     */
    public interface OnChangeListener extends DataCallback {
    }
}
