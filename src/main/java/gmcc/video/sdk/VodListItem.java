/*
 * Binds a group as a vertical list of VOD elements through HomeStyle50Adapter, then enriches the
 * elements with VOD details one position at a time, starting at 0. Each step first checks
 * SoftTimedCache under this class's key prefix plus the content id, and otherwise requests details
 * through VodApi2. A detail is written into the extraData of every element with a matching content
 * id, the adapter is notified, and the chain moves to the next position. A request error or a
 * non-success code skips to the next position, so one bad element does not stop the rest.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.FiveGVodDetailsEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VodListItem extends BaseItemHolder {
    private HomeStyle50Adapter adapter;
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;
    /**
     * Cache keys are the fully qualified class name, "_" and the content id, e.g.
     * "gmcc.video.sdk.VodListItem_123", keeping them apart from other keys in SoftTimedCache.
     */
    private static final String tagPrefix = VodListItem.class.getName() + "_";


    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder viewHolder, PHMEntity.GroupsBean groupsEntity, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment, viewHolder, groupsEntity, dataManager);
        List<PHMEntity.NavsBean.PageListBean.ElementsBean>  elements = dataManager.getElements(groupsEntity.id);
        // Only the first element's data is checked here. loadVodAt and bindVod still read
        // elementDatas.get(0) of every element.
        if (elements == null || elements.size() == 0 || elements.get(0).elementDatas == null || elements.get(0).elementDatas.size() == 0){
            viewHolder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        viewHolder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
        // The field is replaced only after the guard passes, so a hidden group leaves the previous
        // list in place.
        this.elements = elements;
        RecyclerView rv = viewHolder.getView(R.id.home_item_ver_cover_rv);
        setupList(fragment, rv, groupsEntity.extraData.Showmore);
    }

    private void setupList(Fragment fragment, RecyclerView rv, String showMore){
        // The adapter and layout manager are created once per holder. Later binds only swap the
        // data through setNewData.
        if (adapter == null){
            adapter = new HomeStyle50Adapter(fragment, elements);
            rv.setLayoutManager(new LinearLayoutManager(fragment.getContext(), RecyclerView.VERTICAL,false));
            rv.setAdapter(adapter);
        }else{
            adapter.setNewData(elements);
        }
        // A 10 dp right spacing, converted to pixels, is handed to the base holder's decoration
        // setup on every bind.
        HashMap<String, Integer> decMap = new HashMap<>();
        decMap.put("right_decoration", ConvertUtils.dp2px(10));
        addItemDecorations(rv, decMap, showMore);

        // Starts the detail chain at the first element. Each step triggers the next from bindVod
        // or from a skip.
        loadVodAt(0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String itemData = buildItemData(position, elements.get(position));
                // The listener reads the elements field when clicked. The cast requires
                // getElements to have returned an ArrayList.
                ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) elements);
                ElementManager.getInstance().jumpByElement(fragment, elements.get(position), itemData, cardInfo.id);
            }
        });
    }

    /**
     * The chain ends once position reaches the list size. A cache hit binds synchronously, and
     * bindVod calls the next position straight away, so a fully cached list of n elements recurses
     * n levels deep within this call. For example, with 3 elements and only element 1 cached: 0 is
     * requested, its bind calls 1, which binds from the cache and calls 2, which is requested.
     */
    void loadVodAt(int position) {
        if (position >= elements.size()) return;

        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean = elements.get(position).elementDatas.get(0);
        String contentId = ElementManager.getInstance().getContentId(elementDatasBean);

        // The cached value is cast back to VODsBean, so only VODDetail objects are stored under
        // this prefix.
        FiveGFeaturesEntity.VODsBean vodFromCache = (FiveGFeaturesEntity.VODsBean) SoftTimedCache.get(tagPrefix + contentId);
        if (vodFromCache != null) {
            bindVod(position, vodFromCache);
            return;
        }

        VodApi2.requestVodDetails(contentId, 0, new DisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleDetail((FiveGVodDetailsEntity) o);
                    }

                    public void handleDetail(FiveGVodDetailsEntity vodDetailsEntity) {
                        // Only the success code "000000000" is cached and bound. Any other code
                        // skips this element, and the chain goes on with the next one.
                        if (!"000000000".equals(vodDetailsEntity.result.retCode)) {
                            loadVodAt(position + 1);
                            return;
                        }
                        // The detail is cached under the same key that is checked above, with 60
                        // as the time argument, before binding.
                        SoftTimedCache.put(tagPrefix + contentId, vodDetailsEntity.VODDetail, 60);
                        bindVod(position, vodDetailsEntity.VODDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request skips this element and continues the chain with the
                        // next one.
                        loadVodAt(position + 1);
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    /**
     * The fetched bean is matched to elements by content id against bean.ID, so every element
     * sharing that id is filled from one request. The notification starts at position and uses
     * elements.size() - 1 as its item count.
     */
    private void bindVod(int position, FiveGFeaturesEntity.VODsBean bean) {
        for (PHMEntity.NavsBean.PageListBean.ElementsBean elementBean : elements) {
            PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean = elementBean.elementDatas.get(0);
            String contentId = ElementManager.getInstance().getContentId(elementDatasBean);
            if (contentId != null && contentId.equals(bean.ID)) {
                fillExtraData(elementBean, bean);
            }
        }
        adapter.notifyItemRangeChanged(position, elements.size() - 1);
        // Continues the chain after every bind, whether the bean came from the cache or the
        // network.
        loadVodAt(position + 1);
    }

    //填入ExtraData
    private void fillExtraData(PHMEntity.NavsBean.PageListBean.ElementsBean elementBean, FiveGFeaturesEntity.VODsBean bean) {
        String year = buildYear(bean);
        String areaName = buildAreaName(bean);
        String namesStr = buildGenreNames(bean);
        StringBuffer rpgName = new StringBuffer().append(year).append("/").append(areaName).append("/").append(namesStr);
        String actorName = buildActorNames(bean);
        String info = bean.introduce;

        elementBean.extraData.RPGName = rpgName.toString();
        elementBean.extraData.actorName = actorName;
        elementBean.extraData.introduce = info;
        if (bean.picture.stills.size() > 0) {
            elementBean.extraData.stillsUrl = bean.picture.stills.get(0);
        }
    }

    /**
     * Only roles whose roleType is "0" contribute. Their casts are joined with " / " within one
     * role, and two such roles are appended without a separator between them. A missing or empty
     * role list gives the fixed no-actor text, while roles with none of type "0" give "".
     */
    private String buildActorNames(FiveGFeaturesEntity.VODsBean data) {
        StringBuilder castNames = new StringBuilder();

        if (data.castRoles != null && data.castRoles.size() > 0) {
            for (int i = 0; i < data.castRoles.size(); i++) {
                if (data.castRoles.get(i).roleType.equals("0") && data.castRoles.get(i).casts != null && data.castRoles.get(i).casts.size() > 0) {
                    for (int j = 0; j < data.castRoles.get(i).casts.size(); j++) {
                        if (j == data.castRoles.get(i).casts.size() - 1) {
                            castNames.append(data.castRoles.get(i).casts.get(j).castName);
                        } else {
                            castNames.append(data.castRoles.get(i).casts.get(j).castName);
                            castNames.append(" / ");
                        }
                    }
                }
            }
        } else {
            castNames.append("暂无演员信息");
        }
        return castNames.toString();
    }

    /**
     * Each genre name is followed by one space, so a non-empty result ends with a space. No genres
     * give "".
     */
    private String buildGenreNames(FiveGFeaturesEntity.VODsBean data) {
        StringBuilder namesStr = new StringBuilder();

        if (data.genres != null && data.genres.size() > 0) {
            for (FiveGFeaturesEntity.GenresBean info : data.genres) {
                namesStr.append(info.genreName);
                namesStr.append(" ");
            }
        }

        return namesStr.toString();
    }

    /**
     * Uses only the first production zone's name. A missing list or an empty name falls back to
     * "未知".
     */
    private String buildAreaName(FiveGFeaturesEntity.VODsBean data) {
        String areaName = data.produceZones != null && data.produceZones.size() > 0 ? data.produceZones.get(0).name : "";
        areaName = areaName.equals("") ? "未知" : areaName;

        return areaName;
    }

    /**
     * Takes the first four characters of produceDate, so "20190512" gives "2019". A null date or
     * one shorter than four characters gives "未知".
     */
    private String buildYear(FiveGFeaturesEntity.VODsBean data) {
        String year = !TextUtils.isEmpty(data.produceDate) && data.produceDate.length() >= 4 ? data.produceDate.substring(0, 4) : "";
        year = year.equals("") ? "未知" : year;
        return year;
    }
}
