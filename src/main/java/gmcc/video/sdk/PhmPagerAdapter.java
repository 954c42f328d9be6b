/*
 * Pager adapter that turns a list of page elements into channel fragments, one page per element.
 * The constructor takes the tab id from the first element's desktop id, and createFragment passes
 * it to each channel fragment it builds. In display mode 1, building page 0 also posts a session
 * event once per adapter, which needs setDataManager to have been called first. Elements without a
 * desktop id fall back to a recommend-content fragment.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.helper.G5PhmHelper;
import gmcc.home.phm.bean.PhmPbsShareEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.List;

public class PhmPagerAdapter extends EmptyPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;
    private String channelId;
    private int displayMode;
    private String sourceTag;
    /**
     * Guards the page-0 session event so it is posted only once per adapter, even when the pager
     * builds page 0 again.
     */
    private boolean reported;//上报等于true
    protected String headTitle;
    private PHMDataManager dataManager;

    public PhmPagerAdapter(FragmentManager fragmentManager, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements, int displayMode, String channelId) {
        super(fragmentManager);
        this.elements = elements;
        this.channelId = channelId;
        this.displayMode = displayMode;
        if (elements != null) {
            // Only the first element seeds headTitle; setHeadTitle can replace it before pages are
            // built.
            headTitle = PHMDataManager.getDesktopId(elements.get(0));
        }
    }

    public void setSourceTag(String tag) {
        sourceTag = tag;
    }

    public void setDataManager(PHMDataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public Fragment getItem(int i) {
        return createFragment(i);
    }

    public BaseFragment createFragment(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2424,
                new Class[]{int.class}, BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean = elements.get(i);
        // The element name becomes the first argument of PhmChannelFragment.newInstance.
        String element808id = PHMDataManager.getElementName(elementsBean);
        // 首个页面在平铺模式下只上报一次
        if (i == 0 && displayMode == 1 && !reported) {
            // Runs only for position 0 in display mode 1, and dataManager must already be set,
            // since the page id is looked up from the element's groupID.
            String name = PHMDataManager.getElementName(elementsBean);
            String desktopId = PHMDataManager.getDesktopId(elementsBean);
            String pageId = dataManager.getPageIdOfGroup(elementsBean.groupID);
            /********************1，行动轨迹上报pageid**************************************/
            EventPoster.postSessionEvent(channelId, name, desktopId, sourceTag, pageId, elementsBean.index);
            // Set after posting, so later rebuilds of page 0 skip the event.
            reported = true;
        }
        String contentUrl= "";
        // Each pass overwrites contentUrl, so it ends as the name of the last sub-element; with no
        // sub-elements it stays the empty string.
        for (PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean subElement : elementsBean.elementDatas) {
            contentUrl=subElement.getName();
        }

        BaseFragment fragment = null;
        // A channel fragment is built only when the element has a non-empty desktop id; that same
        // id fills two argument slots, and the share entity bundles the element's content and
        // share fields.
        if (!TextUtils.isEmpty(PHMDataManager.getDesktopId(elementsBean))) {
          PhmPbsShareEntity entityShare=new PhmPbsShareEntity(ElementManager.getInstance().getSpecialContentUrl(elementsBean),contentUrl,
                  PHMDataManager.getPbsH5Url(elementsBean),PHMDataManager.getPbsDescription(elementsBean),PHMDataManager.isShareButton(elementsBean));
            fragment = (BaseFragment) PhmChannelFragment.newInstance(element808id, PHMDataManager.getDesktopId(elementsBean), i, PHMDataManager.getDesktopId(elementsBean), channelId, null, elementsBean.index, entityShare);
            ((PhmChannelFragment) fragment).setTabId(headTitle);
        }
        // Elements without a desktop id get the helper's recommend-content fragment in their
        // place.
        if (fragment == null) {

            fragment = (BaseFragment) G5PhmHelper.getRecommendContent();
        }

        return fragment;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2425, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null element list gives zero pages.
        int i = 0;
        if (elements != null) {
            i = elements.size();
        }
        return i;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }
}
