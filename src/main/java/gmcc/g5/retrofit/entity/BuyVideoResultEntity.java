package gmcc.g5.retrofit.entity;

/**
 * 刷刷 的购买 回调
 */
public class BuyVideoResultEntity {

    /**
     * price : 1.0
     * orderid : 11291
     * starttime : 2018-7-6 20:33:25
     * endtime : 2018-8-6 20:33:01
     */

    public float price;
    public String orderid;
    /**
     * Times stay strings in the server's format, for example "2018-7-6 20:33:25".
     */
    public String starttime;
    public String endtime;
}
