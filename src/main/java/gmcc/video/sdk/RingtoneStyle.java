/*
 * Binds a horizontally scrolling row of items under a title bar, with a free or VIP badge and a
 * trailing footer cell. The reportEnabled flag given at construction decides both which badge
 * shows and whether item titles are saved to preferences. Each bind stores the fragment and holder
 * and builds a fresh HorVideoAdapter over the group's elements. It then calls onStart, which only
 * logs here, and finally records the titles.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.adapter.CommonMultiAdapter;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 样式39 : 横向滑动
 */
public class RingtoneStyle extends BaseItemHolder {
    /**
     * Fixed at construction; true shows the free badge and saves titles, false shows the VIP badge
     * and saves nothing.
     */
    private boolean reportEnabled;
    private CommonMultiAdapter adapter;
    private Fragment fragment;
    private BaseViewHolder holder;
    private String title;
    private String channelId;
    private TextView subscribeView;

    public RingtoneStyle(boolean reportEnabled, CommonMultiAdapter adapter) {
        this.reportEnabled = reportEnabled;
        this.adapter = adapter;
    }

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment, holder, group, dataManager);

        this.fragment = fragment;
        this.holder = holder;

        ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> vodList = dataManager.getElements(group.id);
        // A group with an empty name is shown as "精彩推荐".
        title = TextUtils.isEmpty(group.getName()) ? "精彩推荐" : group.getName();
        channelId = group.extraData.ChannelID;

        holder.setText(R.id.home_item_ringtone_bar_title, title);
        subscribeView = holder.getView(R.id.home_item_ringtone_bar_subscribe);

        RecyclerView ry = holder.getView(R.id.home_item_ringtone_recycler);
        //绑定免费/付费图标
        setVipIcon(holder, reportEnabled);
        //初始化内容recycler
        setupRecycler(fragment, ry, vodList);
        // onStart only logs a not-supported message, so the row shows the data manager's elements
        // with no further query.
        onStart();

        reportExposure(vodList);
    }

    private void reportExposure(ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> vodList) {
        if (reportEnabled) {
            // An empty list returns before anything is saved, so the previously stored titles
            // stay.
            if (EmptyUtils.isListEmpty(vodList)) {
                return;
            }
            ArrayList<String> titleArray = ElementManager.getInstance().getElementTitles(vodList);
            // Stores the ArrayList.toString output; for example, titles A and B are saved as "[A,
            // B]".
            AppPrefs.getInstance().saveElementTitles(titleArray.toString());
        }
    }

    /**
     * 是否开启vip逻辑，展示免费标签或者vip标签
     */
    private void setVipIcon(BaseViewHolder holder, boolean reportEnabled) {
        if (reportEnabled) {
            holder.getView(R.id.home_item_ringtone_free_icon).setVisibility(View.VISIBLE);
            holder.getView(R.id.home_item_ringtone_vip_icon).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.home_item_ringtone_free_icon).setVisibility(View.GONE);
            holder.getView(R.id.home_item_ringtone_vip_icon).setVisibility(View.VISIBLE);
        }
    }

    private void setupRecycler(
            Fragment fragment,
            RecyclerView ry,
            List<PHMEntity.NavsBean.PageListBean.ElementsBean> vodList
    ) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ry.setLayoutManager(layoutManager);
        // Decorations accumulate on a RecyclerView, so adding one on each rebind of the same view
        // would widen the gap each time. This check adds the 6 dp right gap only once.
        if (ry.getItemDecorationCount() == 0) {
            HashMap<String, Integer> margin = new HashMap<>();
            int m = ConvertUtils.dp2px(6);
            margin.put("right_decoration", m);
            ry.addItemDecoration(new DecorationItem(margin));
        }
        //创建适配器
        HorVideoAdapter horAdapter = new HorVideoAdapter(fragment, vodList);
        ry.setAdapter(horAdapter);
        horAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because onBindGroupWithData passes the ArrayList it got from the
                // data manager.
                ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) vodList);
                // Uses the fragment field, which is the one from the most recent bind rather than
                // the parameter captured here.
                ElementManager.getInstance().jumpByElement(RingtoneStyle.this.fragment, vodList.get(position), pageTitle, null);
                // Runs after the jump, and its returned title is discarded; the jump uses
                // pageTitle instead.
                buildItemData(position, vodList.get(position));
            }
        });
        addFooter(fragment, ry, horAdapter);
    }

    private void addFooter(
            Fragment fragment,
            RecyclerView ry,
            HorVideoAdapter adapter
    ) {
        // The footer is added at most once per adapter; since setupRecycler makes a new adapter on
        // each bind, each new adapter gets one.
        if (adapter.getFooterLayoutCount() > 0) {
            return;
        }
        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter attaches it.
        View footerView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_ringtone_ver_footer, (ViewGroup) ry.getParent(), false);
        ViewSizeManager.getInstance().applySize(footerView, 1033);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Footer clicks only log; no navigation happens.
                Logger2.logArgs(new Object[]{"not support ItemHolderStyle39#addFooterView"});
            }
        });
        adapter.addFooterView(footerView, 0, 0);
    }

    @Override
    public void onStart() {
        logUnsupportedQuery();
    }

    /**
     * 暂时不支持说明
     */
    private void logUnsupportedQuery() {
        Logger2.logArgs(new Object[]{"not support ItemHolderStyle39#queryBizStatus"});
    }
}
