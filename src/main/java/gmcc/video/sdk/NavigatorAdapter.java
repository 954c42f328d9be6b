/*
 * Feeds a MagicIndicator CommonNavigator with tabs built from the page group named "NavGroup". The
 * constructor reads that group's elements from PHMDataManager once and builds four lists indexed
 * by tab position. It loads title data first, then deselected, selected and indicator colors, each
 * color with a fixed hex default. getCount and getTitleView read the titles, each title view's
 * select callbacks look up the two text color lists by index, and getIndicator hands the indicator
 * colors to a BitmapPagerIndicator. Tab clicks go by index to an optional OnTitleClickListener,
 * and no code here reloads the lists after construction.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.ui.view.BitmapPagerIndicator;
import gmcc.home.phm.manager.PHMDataManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class NavigatorAdapter extends CommonNavigatorAdapter{
    /**
     * Robust patch slot for this class; while it is null, the PatchProxy checks that read it let
     * the original bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One entry per NavGroup element, in element order; stays null when the group is missing, and
     * getCount then returns 0.
     */
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean>titles;
    /**
     * Optional, and read at click time, so it may be set after the title views are built.
     */
    private OnTitleClickListener titleClickListener;
    /**
     * Text colors by tab index, used by onSelected; position i matches titles position i because
     * both are built from getElementsByGroupId for the same group id.
     */
    private List<Integer>selectedColors;
    /**
     * Text colors by tab index, used by onDeselected and built the same way.
     */
    private List<Integer>deselectedColors;
    /**
     * Indicator colors by tab index, passed to BitmapPagerIndicator in getIndicator; null when
     * NavGroup is missing.
     */
    private ArrayList<Integer>indicatorColors;
    /**
     * Titles load before the colors, and each loader looks the group up again, so findNavGroup
     * runs four times per construction.
     */
    public NavigatorAdapter(PHMDataManager mDataManager) {
        loadTitles(mDataManager);
        loadData(mDataManager);
    }

    /**
     * Deselected, selected, then indicator colors; none of these reads another's list, so the
     * order carries no dependency.
     */
    private void loadData(PHMDataManager mDataManager){
        if (PatchProxy.proxy(new Object[]{mDataManager}, this, changeQuickRedirect, false, 5360,
                new Class[]{PHMDataManager.class}, void.class).isSupported) {
            return;
        }
        loadDeselectedColors(mDataManager);
        loadSelectedColors(mDataManager);
        loadIndicatorColors(mDataManager);
    }

    private void loadIndicatorColors(PHMDataManager mDataManager) {
        if (PatchProxy.proxy(new Object[]{mDataManager}, this, changeQuickRedirect, false, 5361,
                new Class[]{PHMDataManager.class}, void.class).isSupported) {
            return;
        }
        // A missing group leaves indicatorColors null rather than empty.
        PHMEntity.GroupsBean group=findNavGroup(mDataManager);
        if(group==null){
            return;
        }
        List<PHMEntity.NavsBean.PageListBean.ElementsBean>elements=mDataManager.getElementsByGroupId(group.id);
        indicatorColors=new ArrayList<>();
        for(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean:elements){
            // #34A5FF is the default handed to the manager for each element; this lookup is an
            // instance call, while the two text color lookups are static.
            int color=mDataManager.getIndicatorColor(elementsBean, "#34A5FF");
            indicatorColors.add(color);
        }
    }

    private void loadSelectedColors(PHMDataManager mDataManager){
        if (PatchProxy.proxy(new Object[]{mDataManager}, this, changeQuickRedirect, false, 5362,
                new Class[]{PHMDataManager.class}, void.class).isSupported) {
            return;
        }
        PHMEntity.GroupsBean group=findNavGroup(mDataManager);
        if(group==null){
            return;
        }
        List<PHMEntity.NavsBean.PageListBean.ElementsBean>elements=mDataManager.getElementsByGroupId(group.id);
        selectedColors=new ArrayList<>();
        for(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean:elements){
            // #333333 is the default passed for each element's selected text color.
            int color=PHMDataManager.getSelectedColor(elementsBean, "#333333");
            selectedColors.add(color);
        }
    }

    /**
     * Returns the field itself, which is null when NavGroup was not found.
     */
    public List<Integer> getDeselectedColors() {
        return deselectedColors;
    }

    public List<PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean> getTitles() {
        return titles;
    }

    private void loadDeselectedColors(PHMDataManager mDataManager) {
        if (PatchProxy.proxy(new Object[]{mDataManager}, this, changeQuickRedirect, false, 5363,
                new Class[]{PHMDataManager.class}, void.class).isSupported) {
            return;
        }
        PHMEntity.GroupsBean group=findNavGroup(mDataManager);
        if(group==null){
            return;
        }
        List<PHMEntity.NavsBean.PageListBean.ElementsBean>elements=mDataManager.getElementsByGroupId(group.id);
        deselectedColors=new ArrayList<>();
        for(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean:elements){
            // #999999 is the default passed for each element's deselected text color.
            int color=PHMDataManager.getDeselectedColor(elementsBean, "#999999");
            deselectedColors.add(color);
        }
    }

    /**
     * Looks up the group named "NavGroup" among the manager's groups; every loader calls this and
     * stops early on null.
     */
    private PHMEntity.GroupsBean findNavGroup(PHMDataManager mDataManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mDataManager}, this, changeQuickRedirect, false, 5364,
                new Class[]{PHMDataManager.class}, PHMEntity.GroupsBean.class);
        if (result.isSupported) {
            // A patch that takes the call supplies the group in place of the lookup.
            return (PHMEntity.GroupsBean) result.result;
        }
        return PHMDataManager.findGroup(mDataManager.getGroups(), "NavGroup");
    }

    /**
     * Takes only the first elementData of each element as that tab's title. An element whose
     * elementDatas list is empty or null gets an empty entry, shown as empty text.
     */
    private void loadTitles(PHMDataManager mDataManager){
        if (PatchProxy.proxy(new Object[]{mDataManager}, this, changeQuickRedirect, false, 5365,
                new Class[]{PHMDataManager.class}, void.class).isSupported) {
            return;
        }
        PHMEntity.GroupsBean group=findNavGroup(mDataManager);
        if(group==null){
            return;
        }
        List<PHMEntity.NavsBean.PageListBean.ElementsBean>elements=mDataManager.getElementsByGroupId(group.id);
        // Presized to the element count, since the loop adds exactly one title per element.
        titles=new ArrayList<>(elements.size());
        for(int i=0;i<elements.size();i++){
            List<PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean> datas = elements.get(i).elementDatas;
            titles.add(datas == null || datas.isEmpty() ? new PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean() : datas.get(0));
        }
    }


    /**
     * Tab count comes from titles alone, so the color lists need an entry at each index for
     * onSelected and onDeselected to read.
     */
    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5366, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return titles==null?0:titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(index)}, this, changeQuickRedirect,
                false, 5367, new Class[]{Context.class, int.class}, IPagerTitleView.class);
        if (result.isSupported) {
            return (IPagerTitleView) result.result;
        }
        // A new title view is inflated from home_item_top_indicator_tab on every call; only the
        // text is shown and the image stays GONE.
        CommonPagerTitleView commonPagerTitleView=new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.home_item_top_indicator_tab);
        AppCompatTextView titleText=commonPagerTitleView.findViewById(R.id.home_text_tabTitle);
        AppCompatImageView tabImage=commonPagerTitleView.findViewById(R.id.home_iv_tabImg);
        tabImage.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        // tab统一采用文字显示
        if (titles!=null&&index < titles.size() && titles.get(index) != null) {
            // When specialContentURL is set, the first name is used if the name list has one. An
            // element with a URL but no names shows empty text.
            if (!TextUtils.isEmpty(titles.get(index).specialContentURL) && titles.get(index).name != null && titles.get(index).name.size() > 0) {
                titleText.setText(titles.get(index).name.get(0).value);
            } else if (titles.get(index).name != null && titles.get(index).name.size() > 0 && !TextUtils.isEmpty(titles.get(index).name.get(0).value)) {
                titleText.setText(titles.get(index).name.get(0).value);
            } else {
                titleText.setText("");
            }
        }else{
            // An index past the titles list, a null list or a null entry also shows empty text.
            titleText.setText("");
        }
        // Selection styling: the selected tab gets 20 sp text in its selectedColors entry and the
        // others get 16 sp in their deselectedColors entry, looked up by the index the navigator
        // passes in.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelected(int index, int totalCount) {
                if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, changeQuickRedirect, false,
                        5371, new Class[]{int.class, int.class}, void.class).isSupported) {
                    return;
                }
                titleText.setTextSize(20.0F);
                int color=selectedColors.get(index);
                titleText.setTextColor(color);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, changeQuickRedirect, false,
                        5372, new Class[]{int.class, int.class}, void.class).isSupported) {
                    return;
                }
                titleText.setTextSize(16.0F);
                int color=deselectedColors.get(index);
                titleText.setTextColor(color);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount), new Float(leavePercent),
                        new Byte(leftToRight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5373,
                        new Class[]{int.class, int.class, float.class, boolean.class}, void.class).isSupported) {
                    return;
                }
                // Scale shrinks linearly from 1.0 to 0.85 as leavePercent goes from 0 to 1; at 0.5
                // it is 1.0 - 0.15 * 0.5 = 0.925.
                tabImage.setScaleX(1.0f + (0.85f - 1.0f) * leavePercent);
                tabImage.setScaleY(1.0f + (0.85f - 1.0f) * leavePercent);
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount), new Float(enterPercent),
                        new Byte(leftToRight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5374,
                        new Class[]{int.class, int.class, float.class, boolean.class}, void.class).isSupported) {
                    return;
                }
                // Mirror of onLeave, growing from 0.85 at enterPercent 0 to 1.0 at 1, so halfway
                // gives 0.85 + 0.15 * 0.5 = 0.925.
                tabImage.setScaleX(0.85f + (1.0f - 0.85f) * enterPercent);
                tabImage.setScaleY(0.85f + (1.0f - 0.85f) * enterPercent);
            }
        });

        // The lambda captures this view's index; inside it, this is the adapter, so the PatchProxy
        // check uses the adapter's changeQuickRedirect.
        commonPagerTitleView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{new Integer(index), v}, this, changeQuickRedirect, false, 5370,
                    new Class[]{int.class, View.class}, void.class).isSupported) {
                return;
            }
            // Without a listener, clicks are ignored.
            if(titleClickListener!=null){
                titleClickListener.onTitleClick(index);
            }
        });

        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5368,
                new Class[]{Context.class}, IPagerIndicator.class);
        if (result.isSupported) {
            return (IPagerIndicator) result.result;
        }
        // Mode 2 is passed as is; the Y offset is 5 dp, converted to pixels for the screen density
        // by ConvertUtils.dp2px.
        BitmapPagerIndicator indicator = new BitmapPagerIndicator(context);
        indicator.setColors(indicatorColors);
        indicator.setMode(2);
        indicator.setYOffset(ConvertUtils.dp2px(5.0F));
        return indicator;
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnPagerTitleClickListener(OnTitleClickListener titleClickListener){
        this.titleClickListener=titleClickListener;
    }


    /**
     * Receives the tapped tab's position, the same index used by titles and the color lists.
     */
    public interface OnTitleClickListener{
        void onTitleClick(int index);
    }
}
