/*
 * Adds to BaseResult a message of the nested VipInfo type, which holds a member name and an isVip
 * flag.
 */
package com.bratevel.parent.vo;

public class UserVipResponse extends BaseResult {
    private VipInfo message;

    public VipInfo getMessage() {
        return message;
    }

    public void setMessage(VipInfo message) {
        this.message = message;
    }

    public static class VipInfo {
        private String memberName;
        /**
         * Boxed Integer, so a value that was never set reads as null rather than 0.
         */
        private Integer isVip;

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public Integer getIsVip() {
            return isVip;
        }

        public void setIsVip(Integer isVip) {
            this.isVip = isVip;
        }
    }
}
