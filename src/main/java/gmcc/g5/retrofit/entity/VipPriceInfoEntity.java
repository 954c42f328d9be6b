/*
 * Plain holder for one VIP product's price record; costprice and specialprice are plain ints, and
 * isChoose marks the current selection.
 */
package gmcc.g5.retrofit.entity;

public class VipPriceInfoEntity {

    public int productid;
    public String productname;
    public int prodtype;
    public String productclassifycode;
    public int costprice;
    public int specialprice;
    public String ruleexplain;
    public int sortid;
    public int islongtime;
    public String vipsubtitle;
    public int verticalvipflag;
    public String chiplibrary;
    public boolean isChoose;
}
