package gmcc.g5.retrofit.entity.entity;

public class BuyVideoResultEntity {
    /**
     *  回参:
     orderid 商品订单id
     price 购买价格
     starttime 商品开始时间
     endtime 商品结束时间
     *
     *
     */


    public String orderid;

    /**
     * Parsed into a float, so decimal prices can lose precision.
     */
    public float price;

    public String starttime;

    public String endtime;
}
