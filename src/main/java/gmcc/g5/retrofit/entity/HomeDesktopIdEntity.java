/*
 * Carries a response with an int return code, a message, a total and a RetObjBean. The RetObjBean
 * holds a list of AppmodulesBean entries, each pairing an int type with a name and a desktop id
 * string. All three classes are Parcelable: the outer class writes its scalars and then the
 * RetObjBean with writeParcelable, RetObjBean writes its list with writeTypedList, and each read
 * side mirrors that order through the matching CREATOR. Every createFromParcel, writeToParcel and
 * toString first asks PatchProxy whether a redirect handles the call, and uses its own body only
 * otherwise. The fourteen int constants, numbered 1 through 14, are plain codes with no logic
 * attached.
 */
package gmcc.g5.retrofit.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 获取主页观影、玩游戏、第二应用列表的ID
 */

public class HomeDesktopIdEntity implements Parcelable {

    public static final int TYPE_HOME = 1;
    public static final int TYPE_GAMING = 2; //游戏
    public static final int TYPE_VR = 3;
    public static final int TYPE_FOUND = 4;
    public static final int TYPE_FILTER = 5; //过滤器
    public static final int TYPE_RINGTONE_HOME = 6;
    public static final int TYPE_RINGTONE_CLASS = 7;
    public static final int TYPE_SDK_QIBO_VIDEO = 8;
    public static final int TYPE_SDK_GUIDE_VIDEO = 9; //电影导读
    public static final int TYPE_SDK_DAILY_MOVIE = 10; //电影日常
    public static final int TYPE_YOUKU = 11;
    public static final int TYPE_CHILD = 12;
    public static final int SMART_FOUND = 13;
    public static final int SMART_HOME = 14;
    /**
     * Redirect slot that PatchProxy consults for this class's writeToParcel and toString.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Without a setter call these fields default to 0, null, null and 0.
     */
    private int retCode;
    private String retMsg;
    private RetObjBean retObj;
    private int total;

    /**
     * Reads retCode, retMsg, total and then retObj; total comes before retObj, unlike the field
     * declaration order, because writeToParcel writes it that way.
     */
    public HomeDesktopIdEntity(Parcel in) {
        retCode = in.readInt();
        retMsg = in.readString();
        total = in.readInt();
        // The RetObjBean class loader resolves the class name that writeParcelable stored, and a
        // null retObj reads back as null.
        retObj = in.readParcelable(RetObjBean.class.getClassLoader());
    }

    /**
     * Empty response for filling through the setters; its ints stay 0 and its references stay
     * null.
     */
    public HomeDesktopIdEntity() {
    }

    /**
     * Android locates this CREATOR field by name when unparcelling a HomeDesktopIdEntity.
     */
    public static final Creator<HomeDesktopIdEntity> CREATOR = new Creator<HomeDesktopIdEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public HomeDesktopIdEntity createFromParcel(Parcel in) {
            // A supported redirect supplies the instance; otherwise the Parcel constructor reads
            // the four entries.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3170, new Class[]{Parcel.class}, HomeDesktopIdEntity.class);
            if (proxyResult.isSupported) {
                return (HomeDesktopIdEntity) proxyResult.result;
            } else {
                return new HomeDesktopIdEntity(in);
            }
        }

        @Override
        public HomeDesktopIdEntity[] newArray(int size) {
            // Returns a null-filled array of the given size.
            return new HomeDesktopIdEntity[size];
        }
    };

    public int getRetCode() {
        return retCode;
    }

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        // A value of 0 declares that no file descriptors are in the written data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When the redirect handles the write, nothing below runs.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3168, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The write order is int, string, int, then parcelable; changing it without changing the
        // Parcel constructor shifts every later read.
        dest.writeInt(retCode);
        dest.writeString(retMsg);
        dest.writeInt(total);
        dest.writeParcelable(retObj, flags);
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3169, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // An empty instance prints HomeDesktopIdEntity{retCode=0, retMsg='null', retObj=null,
            // total=0}.
            return "HomeDesktopIdEntity{" + "retCode=" + retCode + ", retMsg='" + retMsg + '\'' + ", retObj=" + retObj + ", total=" + total + '}';
        }
    }

    /**
     * Wraps the module list; its Parcel layout is one typed list.
     */
    public static class RetObjBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<AppmodulesBean> appmodules;

        public RetObjBean(Parcel in) {
            // createTypedArrayList reads a count and then builds each element through
            // AppmodulesBean.CREATOR; a count of -1, written for a null list, gives null, and 0
            // gives an empty list.
            appmodules = in.createTypedArrayList(AppmodulesBean.CREATOR);
        }

        public RetObjBean() {
        }

        /**
         * Looked up by the outer class's readParcelable through the class name stored in the
         * Parcel.
         */
        public static final Creator<RetObjBean> CREATOR = new Creator<RetObjBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public RetObjBean createFromParcel(Parcel in) {
                // A supported redirect supplies the RetObjBean; otherwise the list is read.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3173, new Class[]{Parcel.class}, RetObjBean.class);
                if (proxyResult.isSupported) {
                    return (RetObjBean) proxyResult.result;
                } else {
                    return new RetObjBean(in);
                }
            }

            @Override
            public RetObjBean[] newArray(int size) {
                // Returns a null-filled array of the given size.
                return new RetObjBean[size];
            }
        };

        public List<AppmodulesBean> getAppmodules() {
            return appmodules;
        }

        public void setAppmodules(List<AppmodulesBean> appmodules) {
            this.appmodules = appmodules;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Returns without writing when the redirect handles the write.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3171, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // writeTypedList writes the element count and then each element's writeToParcel output
            // without a class name, so elements are always read back as plain AppmodulesBean.
            dest.writeTypedList(appmodules);
        }

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3172, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                // The list prints through each element's toString, for example
                // RetObjBean{appmodules=[]} for an empty list.
                return "RetObjBean{" + "appmodules=" + appmodules + '}';
            }
        }

        /**
         * One module entry; its Parcel layout is an int followed by two strings.
         */
        public static class AppmodulesBean implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int appmoduletype;
            private String appmodulename;
            private String desktopid;

            /**
             * Reads in the write order of appmoduletype, appmodulename, desktopid.
             */
            public AppmodulesBean(Parcel in) {
                appmoduletype = in.readInt();
                appmodulename = in.readString();
                desktopid = in.readString();
            }

            /**
             * Empty entry with type 0 and null strings.
             */
            public AppmodulesBean() {
            }

            public static final Creator<AppmodulesBean> CREATOR = new Creator<AppmodulesBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public AppmodulesBean createFromParcel(Parcel in) {
                    // A supported redirect supplies the entry; otherwise the Parcel constructor
                    // reads it.
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3176, new Class[]{Parcel.class}, AppmodulesBean.class);
                    if (proxyResult.isSupported) {
                        return (AppmodulesBean) proxyResult.result;
                    } else {
                        return new AppmodulesBean(in);
                    }
                }

                @Override
                public AppmodulesBean[] newArray(int size) {
                    // Returns a null-filled array of the given size.
                    return new AppmodulesBean[size];
                }
            };

            public int getAppmoduletype() {
                return appmoduletype;
            }

            public void setAppmoduletype(int appmoduletype) {
                this.appmoduletype = appmoduletype;
            }

            public String getAppmodulename() {
                return appmodulename;
            }

            public void setAppmodulename(String appmodulename) {
                this.appmodulename = appmodulename;
            }

            public String getDesktopid() {
                return desktopid;
            }

            public void setDesktopid(String desktopid) {
                this.desktopid = desktopid;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Returns without writing when the redirect handles the write.
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3174, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Must stay in the same order as the Parcel constructor, because readers take
                // fields positionally.
                dest.writeInt(appmoduletype);
                dest.writeString(appmodulename);
                dest.writeString(desktopid);
            }

            @Override
            public String toString() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3175, new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                } else {
                    // desktopid prints without quotes, so type 2 and name "x" print
                    // AppmodulesBean{appmoduletype=2, appmodulename='x', desktopid=null}.
                    return "AppmodulesBean{" + "appmoduletype=" + appmoduletype + ", appmodulename='" + appmodulename + '\'' + ", desktopid=" + desktopid + '}';
                }
            }
        }
    }
}
