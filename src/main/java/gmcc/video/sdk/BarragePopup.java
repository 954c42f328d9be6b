/*
 * Shows a drop-down list of preset barrage texts under an anchor view and writes the picked text
 * into the anchor TextView. The constructor builds the PopupWindow and its RecyclerView adapter
 * once. Each show() then reads the "RANDOM_BARRAGE" config value, splits it into lines, sizes the
 * popup and fills the adapter. closeIcon acts as a state marker: showPopup switches it to the
 * close image, and onDismiss puts the default image back. Each method other than the constructor
 * first asks PatchProxy whether a patch handles the call, and returns early if one does.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.evledex.commonmodel.bean.NewConfigSet;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * @desc 默认弹幕弹窗
 */

public class BarragePopup implements PopupWindow.OnDismissListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Static hook handed to every PatchProxy.proxy call below, each with its own numeric id; while
     * it is unset, the normal method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PopupWindow popupWindow;
    private TextView anchorText;
    private View anchorView;
    private Context context;
    private RecyclerView recyclerView;
    private BarrageAdapter adapter;
    private int selectedPosition = -1;
    private ImageView closeIcon;

    public BarragePopup(TextView anchorText, View anchorView, Context context, ImageView closeIcon){
        this.anchorText = anchorText;
        this.anchorView = anchorView;
        this.context = context;
        this.closeIcon = closeIcon;

        // Runs last because initPopup reads anchorView and context, and initList reads anchorText.
        initPopup();
    }

    private void initPopup(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2371, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_default_barrage,null);
        popupWindow = new PopupWindow(contentView);
        // Width is the anchor's measured width at construction time; setWidth can replace it
        // later.
        popupWindow.setWidth(anchorView.getMeasuredWidth());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // The dismiss callback is what restores the default close icon.
        popupWindow.setOnDismissListener(this);

        recyclerView = contentView.findViewById(R.id.rv_player_barrage_list);

        // recyclerView must be found before initList attaches the layout manager and adapter to
        // it.
        initList();
    }

    private void initList(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2372, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // The adapter starts with no rows and gets the anchor's text as it stands now; rows arrive
        // in showPopup.
        adapter = new BarrageAdapter(null, anchorText.getText().toString());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    public void show(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2373, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
         // A second call while the popup is open does nothing, so the config is not read again.
         if (!popupWindow.isShowing()){
            showPopup();
        }
    }

    private void showPopup(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2374, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        String randomBarrage = NewConfigSet.getValue("RANDOM_BARRAGE");

        // With no configured texts, nothing is shown and the icon keeps its default image.
        if (randomBarrage == null || TextUtils.isEmpty(randomBarrage)){
            return;
        }

        closeIcon.setImageResource(R.mipmap.icon_video_close_barrage);

        // The regex "\\n" splits on newline characters; for example, "a\nb\nc" gives three rows,
        // and the list Arrays.asList returns is fixed-size.
        List<String> barrageList = Arrays.asList(randomBarrage.split("\\n").clone());

        // 弹窗高度不超过屏幕高度的一半
        int viewHeight = barrageList.size() * UIUtil.dip2px(context, 35);
        // Each row is given 35dp. At a density of 3, 20 rows need 2100px; on a 2400px screen the
        // cap is 1200px, so the popup is 1200px high and the list scrolls.
        int maxViewHeight = (int) (ScreenHeightHelper.getScreenHeight(context) / 2.0f);

        viewHeight = viewHeight > maxViewHeight ? maxViewHeight : viewHeight;

        popupWindow.setHeight(viewHeight);
        // Drops directly below the anchor with zero x/y offset and no extra gravity.
        popupWindow.showAsDropDown(anchorView, 0,0,0);

        // Rows are set after the window is shown, replacing whatever the previous show() loaded.
        adapter.setNewData(barrageList);
    }

    public void dismiss(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2375, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 2376, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        BarrageAdapter barrageAdapter = (BarrageAdapter) adapter;
        // The adapter is told the new selection before the anchor text changes; the popup stays
        // open after a pick.
        barrageAdapter.updateSelected(position, (String) barrageAdapter.getData().get(position));
        String barrageTxt = (String) ((BarrageAdapter) adapter).getData().get(position);
        anchorText.setText(barrageTxt);
        // The picked text is also passed to BarrageTracker, not only shown in the anchor.
        BarrageTracker.saveBarrageText(barrageTxt);
    }

    public boolean isShowing(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2377, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Guards callers that query before or without a popup.
        if (popupWindow == null){
            return false;
        }
        return popupWindow.isShowing();
    }

    public void setWidth(int width){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, 2378, new Class[]{Integer.TYPE}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        if (popupWindow != null){
            popupWindow.setWidth(width);
        }
    }

    @Override
    public void onDismiss() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2379, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Runs however the popup closes, either through dismiss() or the window's own dismissal.
        closeIcon.setImageResource(R.mipmap.icon_video_default_barrage);
    }
}
