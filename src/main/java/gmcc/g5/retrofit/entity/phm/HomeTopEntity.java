/*
 * Holds a response made of a return code, a message, a nested RetObjBean payload and a total, and
 * moves it across Android Parcels. writeToParcel writes retCode, retMsg, retObj and total in that
 * order, and the Parcel constructor reads them back in the same order. RetObjBean does the same
 * for cityID, desktopid and launcher. Each method that calls PatchProxy first asks the static
 * changeQuickRedirect hook whether a patch handles the call; if it does, the patch's result is
 * returned and the body is skipped.
 */
package gmcc.g5.retrofit.entity.phm;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.PHMEntity;

public class HomeTopEntity implements Parcelable {

    /**
     * Patch hook shared by all instances; while no patch is installed, PatchProxy reports calls as
     * unsupported and the normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int retCode;
    public String retMsg;
    public RetObjBean retObj;
    public int total;

    /**
     * Payload type; its only declared constructor reads from a Parcel.
     */
    public static class RetObjBean implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public int cityID;
        public String desktopid;
        public PHMEntity launcher;

        /**
         * Reads an int, a string, then a Parcelable, mirroring writeToParcel below; changing
         * either order without the other shifts every later field.
         */
        public RetObjBean(Parcel in) {
            cityID = in.readInt();
            desktopid = in.readString();
            // PHMEntity's class loader is passed so the nested Parcelable's class can be resolved
            // when reading.
            launcher = in.readParcelable(PHMEntity.class.getClassLoader());
        }

        public static final Creator<RetObjBean> CREATOR = new Creator<RetObjBean>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public RetObjBean createFromParcel(Parcel in) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3623, new Class[]{Parcel.class}, RetObjBean.class);
                if (proxy.isSupported) {
                    return (RetObjBean) proxy.result;
                }
                return new RetObjBean(in);
            }

            @Override
            public RetObjBean[] newArray(int size) {
                return new RetObjBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // When a patch claims this call nothing is written here, so the patch must write all
            // three fields itself for the reader to stay aligned.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3621, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeInt(cityID);
            dest.writeString(desktopid);
            // A null launcher is written as a null marker and is read back as null by the
            // constructor.
            dest.writeParcelable(launcher, flags);
        }

        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3622, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "RetObjBean{" +
                    "cityID=" + cityID +
                    ", desktopid='" + desktopid + '\'' +
                    ", launcher=" + launcher +
                    '}';
        }
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3619, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "HomeTopEntity{" +
                "retCode=" + retCode +
                ", retMsg='" + retMsg + '\'' +
                ", retObj=" + retObj +
                ", total=" + total +
                '}';
    }

    public HomeTopEntity() {
    }

    /**
     * Order must match writeToParcel exactly; for example, writing retObj before retMsg would make
     * this constructor read the payload's bytes as the message string.
     */
    public HomeTopEntity(Parcel in) {
        retCode = in.readInt();
        retMsg = in.readString();
        retObj = in.readParcelable(RetObjBean.class.getClassLoader());
        total = in.readInt();
    }

    /**
     * Parcel uses this to rebuild instances and to size typed arrays.
     */
    public static final Creator<HomeTopEntity> CREATOR = new Creator<HomeTopEntity>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public HomeTopEntity createFromParcel(Parcel in) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3620, new Class[]{Parcel.class}, HomeTopEntity.class);
            if (proxy.isSupported) {
                return (HomeTopEntity) proxy.result;
            }
            return new HomeTopEntity(in);
        }

        @Override
        public HomeTopEntity[] newArray(int size) {
            return new HomeTopEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3618, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeInt(retCode);
        dest.writeString(retMsg);
        dest.writeParcelable(retObj, flags);
        dest.writeInt(total);
    }
}
