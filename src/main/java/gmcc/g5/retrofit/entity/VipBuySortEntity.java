/*
 * Plain holder for a VIP purchase category: its display name, its classify code and whether it is
 * currently chosen.
 */
package gmcc.g5.retrofit.entity;

public class VipBuySortEntity {
    public String name;
    public int productclassify;
    public boolean isChoose;

    public VipBuySortEntity(String name, int productclassify, boolean isChoose) {
        this.name = name;
        this.productclassify = productclassify;
        this.isChoose = isChoose;
    }


}
