/*
 * Plain data holder with no logic: a list of ProductInfo entries, each with a product name and two
 * end-time strings.
 */
package gmcc.g5.retrofit.entity.personal;

import java.util.List;

/**
 * 垂直化产品会员信息
 */

public class VerticalVipInfoEntity {
    public List<ProductInfo> childCareProducts;  //目前已开通的垂直化产品

    public static class ProductInfo{
        public String productName;
        public String vipEndTime; //到期时间
        public String vipEndTimeRemark; //格式化后的到期时间+备注
    }


}
