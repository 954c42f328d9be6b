/*
 * Models a reply that holds a return code, a message, a total and a RetObjBean, whose list of
 * AppmodulesBean entries pairs an int module type and a name with a desktop id. All three levels
 * implement Parcelable. Each level writes its children through the child's writeToParcel and reads
 * them back through the child's CREATOR, so the layout must stay in step at every level. Each
 * toString, writeToParcel and createFromParcel first offers the call to the Robust PatchProxy and
 * runs its own body only when no patch takes it. The class also defines twelve int codes for
 * desktop kinds.
 */
package gmcc.g5.retrofit.entity.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class HomeDesktopIdEntity implements Parcelable {

    /**
     * Compile-time constants, so callers get the values inlined; renumbering one takes effect in a
     * caller only after that caller is rebuilt.
     */
    public static final int TYPE_HOME = 1;              //首页
    public static final int TYPE_GAMING = 2;            //游戏
    public static final int TYPE_VR = 3;                //VR
    public static final int TYPE_FOUND = 4;             //发现
    public static final int TYPE_FILTER = 5;            //过滤
    public static final int TYPE_RINGTONE_HOME = 6;     //彩铃首页
    public static final int TYPE_RINGTONE_CLASS = 7;    //彩铃分类
    public static final int TYPE_SDK_QIBO_VIDEO = 8;    //SDK_奇播视频
    public static final int TYPE_SDK_GUIDE_VIDEO = 9;   //SDK_导播视频
    public static final int TYPE_SDK_DAILY_MOVIE = 10;  //SDK_每日影视
    public static final int TYPE_YOUKU = 11;            //优酷
    public static final int TYPE_CHILD = 12;            //儿童

    /**
     * Static and null until patch code assigns it; while null, every proxied method below runs its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int retCode;
    private String retMsg;
    private RetObjBean retObj;
    private int total;

    /**
     * Reads retCode, retMsg, total and then retObj. In the Parcel, total comes before retObj even
     * though the fields are declared the other way round, matching writeToParcel.
     */
    public HomeDesktopIdEntity(Parcel in) {
        retCode = in.readInt();
        retMsg = in.readString();
        total = in.readInt();
        // Uses RetObjBean's class loader; a null written for retObj reads back as null.
        retObj = in.readParcelable(RetObjBean.class.getClassLoader());
    }

    public HomeDesktopIdEntity() {
    }

    /**
     * Android calls this to rebuild the entity from a Parcel; a patch may return its own instance
     * instead of running the Parcel constructor.
     */
    public static final Creator<HomeDesktopIdEntity> CREATOR = new Creator<HomeDesktopIdEntity>() {
        @Override
        public HomeDesktopIdEntity createFromParcel(Parcel in) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3396, new Class[]{Parcel.class}, HomeDesktopIdEntity.class);
            if (proxyResult.isSupported) {
                return (HomeDesktopIdEntity) proxyResult.result;
            } else {
                return new HomeDesktopIdEntity(in);
            }
        }

        @Override
        public HomeDesktopIdEntity[] newArray(int size) {
            // Not proxied; returns an array of the requested size filled with nulls.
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
    public void writeToParcel(Parcel dest, int flags) {
        // A supported patch replaces the whole write, and nothing below runs.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3394, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeInt(retCode);
        dest.writeString(retMsg);
        dest.writeInt(total);
        // The nested object is written last with the same flags, so RetObjBean's list follows the
        // two ints and the message in the Parcel.
        dest.writeParcelable(retObj, flags);
    }


    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3395, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // retObj prints through RetObjBean.toString, which in turn prints each AppmodulesBean.
            return "HomeDesktopIdEntity{" +
                    "retCode=" + retCode +
                    ", retMsg='" + retMsg + '\'' +
                    ", retObj=" + retObj +
                    ", total=" + total +
                    '}';
        }
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written values.
        return 0;
    }

    /**
     * Wrapper whose only content is the module list.
     */
    public static class RetObjBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private List<AppmodulesBean> appmodules;

        public RetObjBean(Parcel in) {
            // Reads a list written by writeTypedList; a null list comes back as null and an empty
            // one as an empty ArrayList.
            appmodules = in.createTypedArrayList(AppmodulesBean.CREATOR);
        }

        public RetObjBean() {
        }

        public static final Creator<RetObjBean> CREATOR = new Creator<RetObjBean>() {
            @Override
            public RetObjBean createFromParcel(Parcel in) {
                // When a patch supplies the object, the Parcel is not read here at all.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3399, new Class[]{Parcel.class}, RetObjBean.class);
                if (proxyResult.isSupported) {
                    return (HomeDesktopIdEntity.RetObjBean) proxyResult.result;
                } else {
                    return new RetObjBean(in);
                }
            }

            @Override
            public RetObjBean[] newArray(int size) {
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
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3397, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Writes the list size, then each element through AppmodulesBean.writeToParcel;
            // createTypedArrayList uses that size to rebuild the list.
            dest.writeTypedList(appmodules);
        }

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3398, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "RetObjBean{" +
                        "appmodules=" + appmodules +
                        '}';
            }
        }

        /**
         * One module entry: an int type plus a name and a desktop id string.
         */
        public static class AppmodulesBean implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int appmoduletype;
            private String appmodulename;
            private String desktopid;

            /**
             * Reads int, string, string in the order writeToParcel writes them; reordering one
             * side alone mixes up name and desktop id.
             */
            public AppmodulesBean(Parcel in) {
                appmoduletype = in.readInt();
                appmodulename = in.readString();
                desktopid = in.readString();
            }

            public static final Creator<AppmodulesBean> CREATOR = new Creator<AppmodulesBean>() {
                @Override
                public AppmodulesBean createFromParcel(Parcel in) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3402, new Class[]{Parcel.class}, AppmodulesBean.class);
                    if (proxyResult.isSupported) {
                        return (HomeDesktopIdEntity.RetObjBean.AppmodulesBean) proxyResult.result;
                    } else {
                        return new AppmodulesBean(in);
                    }
                }

                @Override
                public AppmodulesBean[] newArray(int size) {
                    return new AppmodulesBean[size];
                }
            };

            public AppmodulesBean() {
            }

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
                // A supported patch skips these three writes entirely.
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3400, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                dest.writeInt(appmoduletype);
                dest.writeString(appmodulename);
                dest.writeString(desktopid);
            }

            @Override
            public String toString() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3401, new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                } else {
                    // Prints appmodulename in quotes; desktopid is printed without quotes.
                    return "AppmodulesBean{" +
                            "appmoduletype=" + appmoduletype +
                            ", appmodulename='" + appmodulename + '\'' +
                            ", desktopid=" + desktopid +
                            '}';
                }
            }
        }
    }
}
