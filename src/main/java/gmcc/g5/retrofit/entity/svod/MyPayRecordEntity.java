/*
 * One row of the purchase-record list. getItemType returns itemtype, which a multi-type adapter
 * uses to choose between the header layout and the record layout. Apart from name, the record
 * fields can only be read.
 */
package gmcc.g5.retrofit.entity.svod;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One purchase record of the user. In the list, itemtype 1 is a month header (only name is set)
 * and 2 a record.
 */
public class MyPayRecordEntity implements MultiItemEntity {

    /**
     * It is public so that code building the list can mark a row as a header; getItemType returns
     * it unchanged.
     */
    public int itemtype;
    private String name;
    /**
     * Record type; 1 and 2 carry a viewing period that ends at endtime.
     */
    private int type;
    private String createtime;
    private String endtime;
    /**
     * 1 WeChat, 2 Alipay, 3 UnionPay, 4 phone bill (price in fen), 5 points.
     */
    private int paytype;
    /**
     * For paytype 4 the value is in fen, so divide it by 100 to get yuan.
     */
    private double price;
    /**
     * 1 paid, 0 payment failed, 3 refunded, 4 refund failed.
     */
    private int status;

    @Override
    public int getItemType() {
        return itemtype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getPaytype() {
        return paytype;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }
}
