/*
 * Plain data holder for one membership price option, with prices, months and durations as ints and
 * pay ways as strings; it has no behavior.
 */
package gmcc.g5.retrofit.entity.entity;

public class VipPriceInfoEntity {

    //会员开通金额实体

    public String productname;
    public String productid;
    public int productmonth;
    public String assistanttitle;//辅助标题
    public int specialprice;
    public int productclassify;
    public String productclassifycode;
    public int costprice;
    public String payway;//支付方式
    public String hidepayway;
    public String ruleexplain;
    public int sortid;
    public int isseriesmonth;
    public int vipduration;
    public int pointsprice;

    public String title;

    //标志这个价格项是否是选中
    public boolean isChoose;
}
