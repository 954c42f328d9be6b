/*
 * Carries a status block, a total count kept as a string, and a list of subject entries. All three
 * types are Parcelable, so an instance can be packed into a Parcel and rebuilt from it. Each
 * writeToParcel writes its fields in exactly the order its Parcel constructor reads them. The
 * outer object hands its nested parts to ResultBean and SubjectsBean. Every non-trivial method
 * first asks the Robust PatchProxy whether a replacement applies, and when isSupported is true it
 * returns that result instead of running its own body.
 */
package gmcc.g5.retrofit.entity.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 主界面点播分类电影 下的列表信息
 */

public class HomeVODListEntity implements Parcelable {
    /**
     * Shared by every PatchProxy call in the outer class; the nested classes and each CREATOR keep
     * their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ResultBean result;
    /**
     * The total arrives as text, not a number, so callers parse it themselves; it stays null until
     * set.
     */
    public String total;
    public List<SubjectsBean> subjects;

    /**
     * Parcel uses CREATOR to rebuild instances. createFromParcel defers to a patch when one is
     * supported and otherwise calls the Parcel constructor, so that constructor alone defines the
     * reading order.
     */
    public static final Creator<HomeVODListEntity> CREATOR = new Creator<HomeVODListEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public HomeVODListEntity createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3411, new Class[]{Parcel.class}, HomeVODListEntity.class);
            if (result.isSupported) {
                return (HomeVODListEntity) result.result;
            }
            return new HomeVODListEntity(in);
        }

        @Override
        public HomeVODListEntity[] newArray(int size) {
            return new HomeVODListEntity[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are part of the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If the patch handles the write, nothing is written here, so the patched code has to keep
        // the order the Parcel constructor expects.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3409, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The order is result, total, subjects, and the constructor reads them in the same order,
        // so adding or moving a field means changing both. A null result is written as a null
        // marker. writeTypedList writes -1 for a null list, which createTypedArrayList turns back
        // into null, and an empty list comes back empty.
        dest.writeParcelable(result, flags);
        dest.writeString(total);
        dest.writeTypedList(subjects);
    }

    public HomeVODListEntity(Parcel in) {
        // The ResultBean class loader is passed so readParcelable can find the class whose name
        // writeParcelable stored ahead of the fields.
        result = in.readParcelable(ResultBean.class.getClassLoader());
        total = in.readString();
        // Each subject is rebuilt through SubjectsBean.CREATOR. For example, a parcel written from
        // two subjects yields a new ArrayList of two new SubjectsBean objects, not the original
        // instances.
        subjects = in.createTypedArrayList(SubjectsBean.CREATOR);
    }

    /**
     * Leaves all fields null, for callers that fill them directly.
     */
    public HomeVODListEntity () {

    }


    @Override
    public String toString() {
        // The patched result wins; otherwise the nested beans print through their own toString,
        // giving text like HomeVODListEntity{result=ResultBean{...}, total='5',
        // subjects=[SubjectsBean{...}]}.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3410, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return "HomeVODListEntity{result=" + this.result + ", total=\'" + this.total + '\'' + ", subjects=" + this.subjects + '}';
        }
    }

    /**
     * A status pair of message and code strings, written and read as retMsg then retCode.
     */
    public static class ResultBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ResultBean createFromParcel(Parcel in) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3414, new Class[]{Parcel.class}, ResultBean.class);
                if (result.isSupported) {
                    return (ResultBean) result.result;
                } else {
                    return new ResultBean(in);
                }
            }

            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        public String retMsg;
        public String retCode;

        public ResultBean() {
        }

        /**
         * Reads retMsg before retCode, matching writeToParcel; swapping them would exchange the
         * two values after a round trip.
         */
        public ResultBean(Parcel in) {

            retMsg = in.readString();
            retCode = in.readString();

        }


        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3412, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            } else {
                return "ResultBean{retMsg=\'" + this.retMsg + '\'' + ", retCode=\'" + this.retCode + '\'' + '}';
            }
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3413, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            dest.writeString(retMsg);
            dest.writeString(retCode);
        }
    }

    /**
     * One subject entry of five strings. hasChildren is kept as text, "0" in the sample, so any
     * check against it compares strings.
     */
    public static class SubjectsBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final Creator<SubjectsBean> CREATOR = new Creator<SubjectsBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public SubjectsBean createFromParcel(Parcel in) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3417, new Class[]{Parcel.class}, SubjectsBean.class);
                if (result.isSupported) {
                    return (SubjectsBean) result.result;
                } else {
                    return new SubjectsBean(in);
                }
            }

            @Override
            public SubjectsBean[] newArray(int size) {
                return new SubjectsBean[size];
            }
        };

        /**
         * code : Subject2893
         * parentSubjectID : Subject162474042
         * hasChildren : 0
         * name : 战争片美国
         * ID : Subject3972425747
         */

        public String code;
        public String parentSubjectID;
        public String hasChildren;
        public String name;
        public String ID;

        public SubjectsBean() {

        }

        /**
         * The order code, parentSubjectID, hasChildren, name, ID must match writeToParcel exactly.
         * Because all five are strings, swapping two reads would raise no error and would silently
         * put one value into another field.
         */
        public SubjectsBean(Parcel in) {

            code = in.readString();
            parentSubjectID = in.readString();
            hasChildren = in.readString();
            name = in.readString();
            ID = in.readString();

        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3415, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            } else {
                return "SubjectsBean{code=\'" + this.code + '\'' + ", parentSubjectID=\'" + this.parentSubjectID + '\'' + ", hasChildren=\'" + this.hasChildren + '\'' + ", name=\'" + this.name + '\'' + ", ID=\'" + this.ID + '\'' + '}';
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3416, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(code);
            dest.writeString(parentSubjectID);
            dest.writeString(hasChildren);
            dest.writeString(name);
            dest.writeString(ID);
        }
    }

}
