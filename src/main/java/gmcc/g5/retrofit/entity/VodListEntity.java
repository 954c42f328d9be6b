/*
 * Pairs one ResultBean result with a list of VODsBean items, with no logic.
 */
package gmcc.g5.retrofit.entity;

import java.util.List;

public class VodListEntity {
    public FiveGVodDetailsEntity.ResultBean result;
    public List<FiveGFeaturesEntity.VODsBean> simpleVODList;
}
