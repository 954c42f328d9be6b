/*
 * Shows a search page with the user's recent searches as tags in a flow layout and configured hot
 * search terms in a two-column grid. onCreateView looks up the views, then fills the history from
 * preferences and the hot list from remote config, both kept as strings joined by "%,%". A 30-slot
 * array holds the history newest first. recordSearch moves a term to the front, writes the joined
 * string back and redraws the tags, while the clear dialog empties both the preference and the
 * array. The smallVideoMode flag picks which config key and preference pair is read and written.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evledex.commonmodel.bean.NewConfigSet;

import gmcc.g5.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HotSearchFragment extends BaseFragment {

    /**
     * Search terms, newest first; filled slots come before any null or empty ones, which
     * saveHistory treats as the end of the list.
     */
    private String[] history = new String[30];

    private FlowLayout historyFlow;
    private RecyclerView recyclerView;
    private HotSearchAdapter adapter;
    private TextView hotTitle;
    private RelativeLayout titleLayout;
    private boolean smallVideoMode;

    private FlowLayout.OnItemClickListener itemClickListener;
    private BaseQuickAdapter.OnItemChildClickListener childClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before the two loaders, because they change the visibility of the
        // views it looks up.
        View view = inflater.inflate(R.layout.fragment_search_history, null);
        initViews(view);
        loadHistory();
        loadHotSearch();
        return view;
    }

    private void initViews(View view) {
        historyFlow = view.findViewById(R.id.flowlayout_search);
        historyFlow.setLineCount(3);
        hotTitle = view.findViewById(R.id.search_hot_title);
        titleLayout = view.findViewById(R.id.rl_search_title);
        // The hot title stays hidden until loadHotSearch finds at least one term.
        hotTitle.setVisibility(View.INVISIBLE);
        // Listeners are only applied here, so a setter must be called before the view is created
        // for its listener to take effect.
        if (itemClickListener != null) {
            historyFlow.setOnItemClickListener(itemClickListener);
        }
        view.findViewById(R.id.tv_search_delete).setOnClickListener(v -> {
            showClearDialog();
        });

        recyclerView = view.findViewById(R.id.recyclerview);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        adapter = new HotSearchAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        if (childClickListener != null) {
            adapter.setOnItemChildClickListener(childClickListener);
        }
    }

    private void loadHotSearch() {
        String hotSearch;
        if (smallVideoMode) {
            hotSearch = NewConfigSet.getString("SMALL_VIDEO_HOT_SEARCH");
        } else {
            hotSearch = NewConfigSet.getString("SMART_VIDEO_HOT_SEARCH");
        }
        if (TextUtils.isEmpty(hotSearch)) {
            return;
        }
        List<HotSearchAdapter.HotSearchItem> list = new ArrayList<>();
        // For example, "news%,%sports" gives two items: order 1 "news" and order 2 "sports".
        String[] split = hotSearch.split("%,%");
        for (int i = 0; i < split.length; i++) {
            HotSearchAdapter.HotSearchItem item =new HotSearchAdapter.HotSearchItem();
            item.setOrder(i + 1);
            item.setText(split[i]);
            list.add(item);
        }
        if (list.size() > 0) {
            hotTitle.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(list);
    }

    private void loadHistory() {
        String h;
        if (smallVideoMode) {
            h = ServiceLocator.getAppPrefs().getSmallVideoSearchHistory();
        } else {
            h = ServiceLocator.getAppPrefs().getVideoSearchHistory();
        }
        if (!TextUtils.isEmpty(h)) {
            // A string without the separator is a single term and fills only the first slot.
            if (h.contains("%,%")) {
                String[] split = h.split("%,%");
                System.arraycopy(split, 0, history, 0, split.length);
            } else {
                history[0] = h;
            }
            setHistoryVisible(true);
            historyFlow.addTags(history, R.drawable.search_flow_item_selector);
        } else {
            setHistoryVisible(false);
        }
    }

    private void setHistoryVisible(boolean visible) {
        titleLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        historyFlow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void addHistory(String s) {
        // Moves s to the front. With [a, b, c] and s = b, index is 1, so only slot 0 shifts right,
        // giving [b, a, c]. A new term d shifts 29 slots and drops the last one, giving [d, a, b,
        // c].
        int index = -1;
        for (int i = 0; i < history.length; i++) {
            if (s.equals(history[i])) {
                index = i;
                break;
            }
        }
        int copyNum = history.length - 1;
        if (index != -1) {
            copyNum = index;
        }
        if (history.length - 1 >= 0)
            System.arraycopy(history, 0, history, 1, copyNum);
        history[0] = s;
    }

    private void showClearDialog() {
        DialogHelper.getInstance().showCurrencyDialog(
                ((AppCompatActivity) getActivity()),
                "删除历史", "是否清空数据", "取消",
                "确认", new DialogHelper.OkListener() {
                    @Override
                    public void clickOkButtonListener() {
                        // Clears the shown tags first, then the stored and in-memory history.
                        historyFlow.removeAllViews();
                        clearHistory();
                    }
                }, new DialogHelper.CancelListener() {
                    @Override
                    public void clickCancelButtonListener() {
                        Logger2.d("取消");
                    }
                });
    }

    private void clearHistory() {
        if (smallVideoMode) {
            ServiceLocator.getAppPrefs().setSmallVideoSearchHistory("");
        } else {
            ServiceLocator.getAppPrefs().setVideoSearchHistory("");
        }
        // A fresh array replaces the old one, so later addHistory calls start from an empty list.
        history = new String[30];
        setHistoryVisible(false);
    }

    public void saveHistory(String[] history) {
        StringBuilder his = new StringBuilder();
        // Stops at the first empty slot, so [d, a, null, ...] builds "d%,%a%,%", and the substring
        // below drops the final three-character separator to store "d%,%a".
        for (String h : history) {
            if (TextUtils.isEmpty(h)) {
                break;
            }
            his.append(h).append("%,%");
        }
        String s = his.substring(0, his.length() - 3);
        if (smallVideoMode) {
            ServiceLocator.getAppPrefs().setSmallVideoSearchHistory(s);
        } else {
            ServiceLocator.getAppPrefs().setVideoSearchHistory(s);
        }
    }

    /**
     * 记录一次搜索的词
     */
    public void recordSearch(String s) {
        // Order matters: the term is placed in the array before it is saved, and the tags are then
        // redrawn from the updated array.
        setHistoryVisible(true);
        addHistory(s);
        saveHistory(history);
        markLoaded();
    }

    public void markLoaded() {
        // The old tags are cleared first so that the whole array is drawn again in its new order,
        // rather than added after the tags already shown.
        historyFlow.clearTags();
        historyFlow.addTags(history, R.drawable.search_flow_item_selector);
    }

    public void setFlowLayoutOnItemClickListener(FlowLayout.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setHotSearchItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        this.childClickListener = listener;
    }

}
