/*
 * Read-only reply holder: the private fields have getters but no setters.
 */
package gmcc.g5.retrofit.entity;

/**
 * Reply to replacing a logged-in device; retCode "000000000" is success.
 */
public class LoginHwReplaceEntity {

    /**
     * result : {"retCode":"000000000","retMsg":"OK"}
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        /**
         * retCode stays text here, so success is a string match on "000000000", not the numeric 0
         * that G5HwBaseEntity uses.
         */
        private String retCode;
        private String retMsg;

        public String getRetCode() {
            return retCode;
        }

        public String getRetMsg() {
            return retMsg;
        }
    }
}
