/*
 * BaseResult subclass whose message is a ChildDetail. Check isOk before reading it, since a failed
 * call may carry no detail.
 */
package com.bratevel.parent.vo;

/**
 * Details of the current child, shown on the Mine tab.
 */
public class CurChildDetailResponse extends BaseResult {
    private ChildDetail message;

    public ChildDetail getMessage() {
        return message;
    }

    /**
     * A static nested class can be created by the parser without an outer instance.
     */
    public static class ChildDetail {
        private String userName;
        private String avatar;
        /**
         * 1 boy, 2 girl; null when unknown.
         */
        private Integer gender;
        private String className;
        /**
         * Age is text as sent, not worked out from a birth date.
         */
        private String age;

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public Integer getGender() {
            return gender;
        }

        public String getClassName() {
            return className;
        }

        public String getAge() {
            return age;
        }
    }
}
