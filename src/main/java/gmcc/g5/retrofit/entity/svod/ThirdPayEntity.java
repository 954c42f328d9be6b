/*
 * Plain public-field holders for a payment response, with no logic. The top level carries code,
 * success and message, a GenerateDigest whose result is a Digest with a string mainRetObj, and an
 * OrderInfo. PayResult reuses OrderInfo for its own mainRetObj.
 */
package gmcc.g5.retrofit.entity.svod;

public class ThirdPayEntity {
    public String code;
    public boolean success;
    public String message;
    public GenerateDigest generateDigest;
    public OrderInfo mainRetObj;

    public static class GenerateDigest {
        public String respcode;
        public String respdesc;
        public String resptype;
        public Digest result;
    }

    public static class Digest {
        public String code;
        public boolean success;
        public String mainRetObj;
    }

    public static class OrderInfo {
        public String orderTime;
        public String orderId;
        public String branchCode;
        public String bossid;
        public String mobile;
        public int amount;
        public String merchant;
        public String payMethod;
        public String payChannel;
        public String payCity;
        public String notifyUrl;
        public String title;
    }

    public static class PayResult {
        public String code;
        public String message;
        public boolean success;
        public OrderInfo mainRetObj;
    }
}
