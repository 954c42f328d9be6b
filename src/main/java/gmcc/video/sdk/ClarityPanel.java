/*
 * Builds and drives the player's clarity picker. A static table, loaded once when the class
 * initializes, maps clarity keys to display names, taken either from the RESOLUTION config string
 * or from a built-in set of five. updateClarities turns the caller's key-to-URL entries into
 * ClarityItem rows, dropping any key the table lacks, and shows the selected row's name in the
 * clarity text. Tapping a different row, or calling lowerClarity, switches the controller to that
 * row's URL. The item list is shared with the adapter, so every change to it is followed by
 * notifyDataSetChanged.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evledex.commonmodel.bean.NewConfigSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClarityPanel {
    private final ClaritySelectAdapter clarityAdapter;
    private final RecyclerView clarityList;
    private final LinearLayout clarityLayout;
    private final TextView clarityText;
    /**
     * This is the same list instance handed to the adapter in the constructor. It is cleared and
     * refilled in place rather than replaced, so the adapter keeps seeing it.
     */
    List<ClarityItem> clarityItems = new ArrayList<>();

    /**
     * Shared by all panels and filled only once, by the static initializer. LinkedHashMap keeps
     * the order of the config lines.
     */
    private static Map<String, String> clarityMap = new LinkedHashMap<>();

    private final Context context;
    private PlayerController controller;

    private static void loadClarityMap()
    {
        String config = NewConfigSet.getString("RESOLUTION");

        // A missing or empty config falls back to the built-in five entries. A non-empty config
        // replaces them entirely, so only the keys on its lines get labels.
        if (TextUtils.isEmpty(config))
        {
            clarityMap.put("10000000", "4K超高清");
            clarityMap.put("8000000", "粤享晶彩");
            clarityMap.put("4000000", "1080P 蓝光");
            clarityMap.put("2500000", "720P 超清");
            clarityMap.put("1000000", "480P 流畅");
        }
        else
        {
            // Parentheses are stripped before splitting, so a line such as (K,Name) yields key K
            // and name Name. Any fields after the second are ignored.
            config = config.replaceAll("\\(","").replaceAll("\\)","");
            String[] lines = config.split("\n");
            for (String line : lines)
            {
                String[] temp = line.split(",");
                // Lines with fewer than two fields, such as a blank line whose split gives a
                // single empty field, are skipped. A repeated key on a later line overwrites the
                // earlier name.
                if (temp == null || temp.length < 2) { //如果为空或者长度小于2，则是无效的
                    continue;
                }
                String key = temp[0];
                String name = temp[1];
                clarityMap.put(key,name);
            }
        }

    }

    static {
        loadClarityMap();
    }

    public ClarityPanel(PlayerController controller) {
        this.controller = controller;

        // All three views are looked up in the controller's root view, so that layout must contain
        // these ids.
        clarityList = controller.getView().findViewById(R.id.lv_clarity);
        clarityLayout = controller.getView().findViewById(R.id.ll_clarity);
        clarityText = controller.getView().findViewById(R.id.tv_clarity);
        context = clarityList.getContext();
        clarityAdapter = new ClaritySelectAdapter(clarityItems);
        clarityList.setLayoutManager(new LinearLayoutManager(context));
        clarityList.setAdapter(clarityAdapter);

        clarityLayout.setOnClickListener(v -> hideClarityLayout());

        // The question icon sends the row's key, not its display name, to the controller under
        // clarity_text.
        clarityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            /* 问号提示 */
            if (id == R.id.icon_question) {
                ClarityItem item = (ClarityItem) clarityAdapter.getItem(position);
                String text = item.key;
                Bundle bundle = new Bundle();
                bundle.putString("clarity_text", text);
                controller.sendEvent(-2011, bundle);
            }
        });

        clarityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the row that is already selected does nothing: there is no URL switch, no
            // hide and no event.
            if (clarityAdapter.getSelectedIndex() == (position)) {
                return;
            }
            clarityAdapter.setSelectedIndex(position);
            adapter.notifyDataSetChanged();
            // The selection is updated before switching so the highlight matches the new URL. The
            // picker is then hidden and the controller notified.
            selectClarity(position);
            hideClarityLayout();
            controller.sendEvent(-2031, null);
        });
    }

    /**
     * This hides containers rather than the list itself: the list's parent, that parent's parent,
     * and the clarity layout's parent. Showing the picker again means making those containers
     * visible.
     */
    private void hideClarityLayout() {
        ViewGroup controllerTop = (ViewGroup) clarityList.getParent();
        controllerTop.setVisibility(View.GONE);
        ViewGroup episodeBottom = (ViewGroup) controllerTop.getParent();
        episodeBottom.setVisibility(View.GONE);
        ViewGroup episodeContainer = (ViewGroup) clarityLayout.getParent();
        episodeContainer.setVisibility(View.GONE);
        episodeBottom = (ViewGroup) controllerTop.getParent();
        episodeBottom.setVisibility(View.GONE);
    }

    /**
     * selectedIndex indexes the filtered item list, not the clarities argument. With entries A, B
     * and C where B has no label, index 1 means C. A null list leaves the current items untouched.
     */
    public void updateClarities(int selectedIndex, List<Map.Entry<String, String>> clarities) {
        if (clarities == null) {
            return;
        }
        clarityItems.clear();

        DisplayMetrics dm2 = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm2);
        clarityAdapter.setSelectedIndex(selectedIndex);
        // 名称
        for (int i = 0; i < clarities.size(); i++) {
            String key = clarities.get(i).getKey();
            String url = clarities.get(i).getValue();

            String name = clarityMap.get(key);
            if(TextUtils.isEmpty(name))
            {
                continue;
            }
            ClarityItem item = new ClarityItem(key, name, url);
            clarityItems.add(item);
        }
        // 高亮
        if (clarityItems != null && clarityItems.size() > clarityAdapter.getSelectedIndex()) {
            clarityText.setText(clarityItems.get(clarityAdapter.getSelectedIndex()).name);
        }
        clarityAdapter.notifyDataSetChanged();
    }

    public List<ClarityItem> getClarityItems() {
        return clarityItems;
    }

    /**
     * The player cover is released: the choices are dropped.
     */
    public void release() {
        // The adapter shares this list, so clearing it empties the visible rows. The selected
        // index and the clarity text are left as they were.
        clarityItems.clear();
        clarityAdapter.notifyDataSetChanged();
    }


    /**
     * Positions past the end are ignored. The caller is responsible for setting the adapter
     * selection.
     */
    private void selectClarity(int position) {
        if (clarityItems.size() - 1 >= position) {
            String url = clarityItems.get(position).url;
            controller.switchClarityUrl(url);
            clarityText.setText(clarityItems.get(position).name);
        }
    }


    /**
     * Steps the selection to the next row. For example, with three items and index 1 it switches
     * to item 2; at index 2 nothing happens and no toast is shown. Which clarity counts as lower
     * therefore depends on the order of the list given to updateClarities.
     */
    public void lowerClarity() {
        int newIdx = clarityAdapter.getSelectedIndex() + 1;
        if (newIdx >= 0 && clarityItems.size() - 1 >= newIdx) {
            clarityAdapter.setSelectedIndex(newIdx);
            clarityAdapter.notifyDataSetChanged();
            String url = clarityItems.get(newIdx).url;
            controller.switchClarityUrl(url);
            clarityText.setText(clarityItems.get(newIdx).name);
            //自动降低一种清晰度，弹出Toast.
            ToastUtil.getInstance().showToast("当前网络不佳，已为您自动降低清晰度");
        }
    }
}
