/*
 * Pairs a detail result header with a list of simple VOD records.
 */
package gmcc.g5.retrofit.entity.entity;

import java.util.List;

public class VodListEntity {
    public   FiveGVodDetailsEntity.ResultBean result;
    public List<FiveGFeaturesEntity.VODsBean> simpleVODList;
}
