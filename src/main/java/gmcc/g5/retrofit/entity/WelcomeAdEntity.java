/*
 * Holds a response with a return code, a message, a total and a single nested RetObjBean record.
 * Each getter returns its field unchanged, with no PatchProxy check, even though both classes
 * declare the static changeQuickRedirect.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;

public class WelcomeAdEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * retCode and total are boxed Integers, so they stay null when unset, and unboxing a null into
     * an int throws NullPointerException.
     */
    public Integer retCode;
    public String retMsg;
    /**
     * retObj holds one record, not a list, and is null when unset.
     */
    public RetObjBean retObj;
    public Integer total;

    public Integer getRetCode() {
        return retCode;
    }


    public String getRetMsg() {
        return retMsg;
    }


    public RetObjBean getRetObj() {
        return retObj;
    }


    public Integer getTotal() {
        return total;
    }


    /**
     * RetObjBean is static, so its instances hold no reference to an enclosing WelcomeAdEntity.
     */
    public static class RetObjBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String id;
        public String title;
        public String introduction;
        public String putPosition;
        public String advertisingType;
        public String status;
        public String img;
        public String jumpType;
        public String androidUrl;
        public String iosUrl;
        /**
         * These Object-typed fields keep whatever value is assigned, so callers must check the
         * runtime type before casting.
         */
        public Object thirdUrl;
        public Object ssoUrl;
        public Object jumpId;
        public Object weights;
        public Object startWeights;
        public Object endWeights;
        public String startTime;
        public String endTime;
        public String createTime;
        public String modifyTime;
        public String createUser;
        public Object modifyUser;
        /**
         * maxplaytime is a primitive int, so it reads 0 when never set. It has no getter and, like
         * videoid, is read directly as a field.
         */
        public int maxplaytime;
        public String videoid;
        public String apikeys;

        public String getId() {
            return id;
        }



        public String getTitle() {
            return title;
        }


        public String getIntroduction() {
            return introduction;
        }


        public String getPutPosition() {
            return putPosition;
        }


        public String getAdvertisingType() {
            return advertisingType;
        }


        public String getStatus() {
            return status;
        }


        public String getImg() {
            return img;
        }


        public String getJumpType() {
            return jumpType;
        }


        public String getAndroidUrl() {
            return androidUrl;
        }


        public String getIosUrl() {
            return iosUrl;
        }


        public Object getThirdUrl() {
            return thirdUrl;
        }


        public Object getSsoUrl() {
            return ssoUrl;
        }



        public Object getJumpId() {
            return jumpId;
        }


        public Object getWeights() {
            return weights;
        }


        public Object getStartWeights() {
            return startWeights;
        }


        public Object getEndWeights() {
            return endWeights;
        }


        public String getStartTime() {
            return startTime;
        }


        public String getEndTime() {
            return endTime;
        }

        public String getCreateTime() {
            return createTime;
        }


        /**
         * Declared to return Object although modifyTime is a String, so callers need a cast to use
         * it as text.
         */
        public Object getModifyTime() {
            return modifyTime;
        }

        public String getCreateUser() {
            return createUser;
        }


        public Object getModifyUser() {
            return modifyUser;
        }

        public String getApikeys() {
            return apikeys;
        }


    }
}
