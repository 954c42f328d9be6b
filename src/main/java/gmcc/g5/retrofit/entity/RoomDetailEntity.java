/*
 * Holds a live-room detail reply: an int retCode, a message, a total and one RetObjBean carrying
 * the room's stream URLs, owner, counters and status fields. Every field is public and also has a
 * getter and setter that read or write it unchanged, except getLivelogid, which turns a null or
 * empty value into an empty string. Both toString methods and getLivelogid first pass their
 * class's static changeQuickRedirect to PatchProxy.proxy. They return its result when isSupported
 * is true and fall back to their own body otherwise. The outer toString embeds RetObjBean's text
 * through string concatenation.
 */
package gmcc.g5.retrofit.entity;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RoomDetailEntity {

    /**
     * Read only by the outer toString. RetObjBean keeps a separate static field of the same name,
     * so each class's methods are rerouted independently.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Numeric here, unlike the String retCode of the other reply beans in this package, so
     * comparisons use int values.
     */
    public int retCode;
    public String retMsg;
    /**
     * Stays null until set. toString then prints retObj=null and getRetObj returns null, so
     * callers check it before reading room fields.
     */
    public RetObjBean retObj;
    public int total;

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3286,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // String concatenation turns a null retMsg into the text null inside the quotes, and it
        // calls retObj.toString only when retObj is non-null.
        return "RoomDetailEntity{" +
                "retCode=" + retCode +
                ", retMsg='" + retMsg + '\'' +
                ", retObj=" + retObj +
                ", total=" + total +
                '}';
    }

    /**
     * Accessors return and store the public fields directly, so writing through the setter and
     * writing the field are equivalent.
     */
    public int getRetCode() {
        return retCode;
    }

    /**
     * Accepts any int, including negative codes; nothing here checks ranges.
     */
    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public RetObjBean getRetObj() {
        return retObj;
    }

    public void setRetObj(RetObjBean retObj) {
        this.retObj = retObj;
    }

    /**
     * total is a separate top-level int with no link in code to RetObjBean's audiencetotal or
     * audiencenum.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Carries one live room's data. Only getLivelogid and toString do more than read or write a
     * field.
     */
    public static class RetObjBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        public int audiencetotal;
        public String groupId;
        public String userreportcount;
        public String starttime;
        public String title;
        public int type;
        public String liveid;
        public String pullurl;
        public String cover;
        public String password;
        public String tag;
        public int livestatus;
        /**
         * appName, groupName and domainName are typed Object, so their accessors pass any value
         * through unchecked. toString prints them with the value's own toString, unquoted.
         */
        public Object appName;
        public int giftcount;
        public String livereportcount;
        public int livetype;
        public String endtime;
        public String phonenum;
        public String ownerid;
        public String portrait;
        public String streamName;
        public Object groupName;
        public String pushurl;
        public String commentreportcount;
        public Object domainName;
        public String name;
        public String iconurl;
        public String category;
        public int audiencenum;
        public int lightcount;
        public int status;

        /**
         * May be null; read it through getLivelogid to get an empty string instead.
         */
        public String livelogid;

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so null gives "", ""
         * gives "", and "abc" is returned as is. The field itself still holds null after the call,
         * so direct reads of livelogid can still see null.
         */
        public String getLivelogid() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3287,
                    new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            if (TextUtils.isEmpty(livelogid)) {
                return "";
            }
            return livelogid;
        }

        /**
         * Stores the value unchanged, null included. The null-to-empty mapping happens only on
         * read, in getLivelogid.
         */
        public void setLivelogid(String livelogid) {
            this.livelogid = livelogid;
        }

        /**
         * Unlike getLivelogid, this and the other plain getters return null for unset String and
         * Object fields and 0 for unset int fields.
         */
        public int getAudiencetotal() {
            return audiencetotal;
        }

        public void setAudiencetotal(int audiencetotal) {
            this.audiencetotal = audiencetotal;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getUserreportcount() {
            return userreportcount;
        }

        public void setUserreportcount(String userreportcount) {
            this.userreportcount = userreportcount;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * liveid, pullurl and pushurl are plain strings with no format check here; an unset URL
         * comes back as null.
         */
        public String getLiveid() {
            return liveid;
        }

        public void setLiveid(String liveid) {
            this.liveid = liveid;
        }

        public String getPullurl() {
            return pullurl;
        }

        public void setPullurl(String pullurl) {
            this.pullurl = pullurl;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * livestatus, livetype, type and status are raw ints with no range check; an unset one
         * reads as 0.
         */
        public int getLivestatus() {
            return livestatus;
        }

        public void setLivestatus(int livestatus) {
            this.livestatus = livestatus;
        }

        public Object getAppName() {
            return appName;
        }

        public void setAppName(Object appName) {
            this.appName = appName;
        }

        public int getGiftcount() {
            return giftcount;
        }

        public void setGiftcount(int giftcount) {
            this.giftcount = giftcount;
        }

        /**
         * userreportcount, livereportcount and commentreportcount are kept as Strings, while
         * giftcount, lightcount, audiencenum and audiencetotal are ints, so arithmetic on the
         * former needs parsing first.
         */
        public String getLivereportcount() {
            return livereportcount;
        }

        public void setLivereportcount(String livereportcount) {
            this.livereportcount = livereportcount;
        }

        public int getLivetype() {
            return livetype;
        }

        public void setLivetype(int livetype) {
            this.livetype = livetype;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getPhonenum() {
            return phonenum;
        }

        public void setPhonenum(String phonenum) {
            this.phonenum = phonenum;
        }

        public String getOwnerid() {
            return ownerid;
        }

        public void setOwnerid(String ownerid) {
            this.ownerid = ownerid;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getStreamName() {
            return streamName;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
        }

        public Object getGroupName() {
            return groupName;
        }

        public void setGroupName(Object groupName) {
            this.groupName = groupName;
        }

        public String getPushurl() {
            return pushurl;
        }

        public void setPushurl(String pushurl) {
            this.pushurl = pushurl;
        }

        public String getCommentreportcount() {
            return commentreportcount;
        }

        public void setCommentreportcount(String commentreportcount) {
            this.commentreportcount = commentreportcount;
        }

        public Object getDomainName() {
            return domainName;
        }

        public void setDomainName(Object domainName) {
            this.domainName = domainName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public int getAudiencenum() {
            return audiencenum;
        }

        public void setAudiencenum(int audiencenum) {
            this.audiencenum = audiencenum;
        }

        public int getLightcount() {
            return lightcount;
        }

        public void setLightcount(int lightcount) {
            this.lightcount = lightcount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3288,
                    new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // Most String fields are wrapped in single quotes, but password and the three Object
            // fields are printed unquoted. A null password therefore shows as password=null, and
            // an empty one as password= with nothing after it. livelogid is not part of the
            // output.
            return "RetObjBean{" +
                    "audiencetotal=" + audiencetotal +
                    ", groupId='" + groupId + '\'' +
                    ", userreportcount='" + userreportcount + '\'' +
                    ", starttime='" + starttime + '\'' +
                    ", title='" + title + '\'' +
                    ", type=" + type +
                    ", liveid='" + liveid + '\'' +
                    ", pullurl='" + pullurl + '\'' +
                    ", cover='" + cover + '\'' +
                    ", password=" + password +
                    ", tag='" + tag + '\'' +
                    ", livestatus=" + livestatus +
                    ", appName=" + appName +
                    ", giftcount=" + giftcount +
                    ", livereportcount='" + livereportcount + '\'' +
                    ", livetype=" + livetype +
                    ", endtime='" + endtime + '\'' +
                    ", phonenum='" + phonenum + '\'' +
                    ", ownerid='" + ownerid + '\'' +
                    ", portrait='" + portrait + '\'' +
                    ", streamName='" + streamName + '\'' +
                    ", groupName=" + groupName +
                    ", pushurl='" + pushurl + '\'' +
                    ", commentreportcount='" + commentreportcount + '\'' +
                    ", domainName=" + domainName +
                    ", name='" + name + '\'' +
                    ", iconurl='" + iconurl + '\'' +
                    ", category='" + category + '\'' +
                    ", audiencenum=" + audiencenum +
                    ", lightcount=" + lightcount +
                    ", status=" + status +
                    '}';
        }
    }
}
