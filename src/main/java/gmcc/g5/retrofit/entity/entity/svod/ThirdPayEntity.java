/*
 * Nested data holders for a third-party payment reply: order details in OrderInfo, a digest
 * wrapper in GenerateDigest and Digest, and PayResult with the outer shape minus generateDigest.
 */
package gmcc.g5.retrofit.entity.entity.svod;

public class ThirdPayEntity {

    public GenerateDigest generateDigest;
    public OrderInfo mainRetObj;
    public String code;
    public String message;
    public boolean success;

    public static class GenerateDigest {
        public Digest result;
        public String respcode;
        public String respdesc;
        public String resptype;
    }

    public static class Digest {
        /**
         * Here mainRetObj is a plain string, while in the outer class and PayResult it is an
         * OrderInfo object.
         */
        public String mainRetObj;
        public String code;
        public boolean success;
    }

    public static class OrderInfo {
        public String mobile;
        public String notifyUrl;
        public String orderTime;
        /**
         * amount is the one int in OrderInfo; every other value is a string.
         */
        public int amount;
        public String orderId;
        public String merchant;
        public String title;
        public String branchCode;
        public String bossid;
        public String payCity;
        public String payMethod;
        public String payChannel;
    }

    public static class PayResult {
        public OrderInfo mainRetObj;
        public String code;
        public String message;
        public boolean success;
    }
}
