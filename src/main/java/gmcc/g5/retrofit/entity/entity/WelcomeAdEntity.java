/*
 * Models the response for the launch-screen ad: a return code, a message, a total and one nested
 * ad record. The nested record exposes its plain fields through getters: title, image, jump
 * settings, platform URLs, weights, time window and creator details. Several fields are typed
 * Object, so the model fixes no type for them.
 */
package gmcc.g5.retrofit.entity.entity;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 开屏广告接口实体类
 */
public class WelcomeAdEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Boxed Integer, so this can be null when the value is absent. Check for null or use equals
     * before unboxing it to int.
     */
    public Integer retCode;
    public String retMsg;
    /**
     * A single object rather than a list, so this response carries at most one ad record.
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
     * One ad record. Each getter simply returns the public field of the same name.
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
         * These Object-typed fields hold whatever value was assigned to them. Callers must check
         * the runtime type before casting.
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
         * The field is a String, but the getter's return type is Object. A caller needs a cast to
         * use the value as text.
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

        /**
         * These two fields have no getters and are read directly. maxplaytime is a primitive int,
         * so it reads 0 when it was never set.
         */
        public String videoid;
        public int maxplaytime;
    }

}
