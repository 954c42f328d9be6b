/*
 * Plain mutable holder: the constructor copies its twelve arguments into the public fields of the
 * same names, and resubmit stays false until a caller sets it.
 */
package gmcc.video.sdk;

/**
 * A pay-per-view order built by the player from the pay info and posted on the EventBus. Prices
 * are in the units the pay info gives; resubmit marks an order sent again after a rotation.
 */
public class PayOrder {
    public int retailPrice;
    /**
     * Held as text, unlike the int retail and sale prices.
     */
    public String pointPrice;
    public int salePrice;
    public String vodId;
    public String seriesPayId;
    public int payType;
    public int productType;
    public String title;
    public int payMode;
    public String showPayment;
    public String description;
    public String extra;
    public boolean resubmit;

    /**
     * Arguments are positional and several share a type (the int prices, the String ids), so
     * swapping two still compiles; keep the order of the signature.
     */
    public PayOrder(int retailPrice, String pointPrice, int salePrice, String vodId, String seriesPayId, int payType,
                    int productType, String title, int payMode, String showPayment, String description, String extra) {
        this.retailPrice = retailPrice;
        this.pointPrice = pointPrice;
        this.salePrice = salePrice;
        this.vodId = vodId;
        this.seriesPayId = seriesPayId;
        this.payType = payType;
        this.productType = productType;
        this.title = title;
        this.payMode = payMode;
        this.showPayment = showPayment;
        this.description = description;
        this.extra = extra;
    }
}
