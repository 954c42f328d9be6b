/*
 * Adds to BaseResult a message of the nested CloudDiskInfo type, which holds a bound flag and a
 * phone string.
 */
package com.bratevel.parent.vo;

public class CloudDiskInfoResponse extends BaseResult {
    private CloudDiskInfo message;

    public CloudDiskInfo getMessage() {
        return message;
    }

    public void setMessage(CloudDiskInfo message) {
        this.message = message;
    }

    /**
     * Static nested, so it needs no outer instance; isBound is a boxed Integer and reads null
     * until set.
     */
    public static class CloudDiskInfo {
        private Integer isBound;
        private String phone;

        public Integer getIsBound() {
            return isBound;
        }

        public void setIsBound(Integer isBound) {
            this.isBound = isBound;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
