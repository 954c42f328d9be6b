/*
 * Holds a subject list response (a result status, a total count string and a list of subjects) and
 * lets it travel through an Android Parcel. Each class writes its fields in writeToParcel and
 * reads them back, in the same order, in its Parcel constructor, which its CREATOR calls. The
 * outer object hands result to ResultBean and each list entry to SubjectsBean. Before running
 * their own body, writeToParcel, createFromParcel and toString ask Robust's PatchProxy whether a
 * hot patch takes over. toString nests the same way, so printing the outer object prints every
 * subject.
 */
package gmcc.g5.retrofit.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class HomeVODListEntity implements Parcelable {

    /**
     * Robust patch hook used by the outer class's methods and by its CREATOR; while it is null
     * every PatchProxy check reports unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles this call it does all the writing and the body is skipped, so the
        // field order below only holds on the unpatched path.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3183, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Write order result, total, subjects must match the Parcel constructor exactly;
            // swapping two writes would make the reader take one field's bytes as another's.
            dest.writeParcelable(this.result, flags);
            dest.writeString(this.total);
            // writeTypedList stores the size first (-1 for a null list) and then each entry
            // through SubjectsBean.writeToParcel.
            dest.writeTypedList(this.subjects);
        }
    }

    public HomeVODListEntity() {

    }

    /**
     * Reads in the same order writeToParcel wrote; it has no patch check of its own, so
     * createFromParcel is where a patch can intercept unparceling.
     */
    public HomeVODListEntity(Parcel in) {
        // The class loader lets readParcelable resolve ResultBean; a null result written by
        // writeParcelable comes back as null.
        this.result = in.readParcelable(ResultBean.class.getClassLoader());
        this.total = in.readString();
        // Reads the stored size and calls SubjectsBean.CREATOR once per entry; a size of -1 yields
        // a null list, not an empty one.
        this.subjects = in.createTypedArrayList(SubjectsBean.CREATOR);
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public ResultBean result;
    /**
     * Kept as the string received; nothing here checks it against the size of subjects.
     */
    public String total;
    public List<SubjectsBean> subjects;




    /**
     * Android finds this static field by the name CREATOR when rebuilding the object from a
     * Parcel, so it must keep that name.
     */
    public static final Parcelable.Creator<HomeVODListEntity> CREATOR = new Parcelable.Creator<HomeVODListEntity>() {
        @Override
        public HomeVODListEntity createFromParcel(Parcel source) {
            // Inside the anonymous Creator, changeQuickRedirect resolves to the outer class's
            // static field, so one hook covers both.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3185, new Class[]{Parcel.class}, HomeVODListEntity.class);
            if (proxyResult.isSupported) {
                return (HomeVODListEntity) proxyResult.result;
            } else {
                return new HomeVODListEntity(source);
            }
        }

        @Override
        public HomeVODListEntity[] newArray(int size) {
            return new HomeVODListEntity[size];
        }
    };

    /**
     * Status part of the response, parcelled as two strings.
     */
    public static class ResultBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ResultBean() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3187, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                return;
            } else {
                // retMsg then retCode, the same order the Parcel constructor reads them.
                dest.writeString(this.retMsg);
                dest.writeString(this.retCode);
            }
        }

        public ResultBean(Parcel in) {
            this.retMsg = in.readString();
            this.retCode = in.readString();
        }



        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * retMsg : null
         * retCode : 0
         */

        public String retMsg;
        public String retCode;


        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3188, new Class[]{Parcel.class}, ResultBean.class);
                if (proxyResult.isSupported) {
                    return (ResultBean) proxyResult.result;
                } else {
                    return new ResultBean(source);
                }
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3186, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                // Null fields print as the text null, e.g. ResultBean{retMsg='null', retCode='0'}.
                return "ResultBean{" +
                        "retMsg='" + retMsg + '\'' +
                        ", retCode='" + retCode + '\'' +
                        '}';
            }

        }
    }

    /**
     * One subject entry; all five fields, hasChildren included, are parcelled and printed as
     * strings.
     */
    public static class SubjectsBean implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3190, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                return;
            } else {
                // Order code, parentSubjectID, hasChildren, name, ID must stay identical to the
                // reads in the Parcel constructor.
                dest.writeString(this.code);
                dest.writeString(this.parentSubjectID);
                dest.writeString(this.hasChildren);
                dest.writeString(this.name);
                dest.writeString(this.ID);
            }
        }

        public SubjectsBean() {

        }

        public SubjectsBean(Parcel in) {
            this.code = in.readString();
            this.parentSubjectID = in.readString();
            this.hasChildren = in.readString();
            this.name = in.readString();
            this.ID = in.readString();
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * code : 0992001
         * parentSubjectID : 099200
         * hasChildren : false
         * name : 高清院线
         * ID : 099200100002
         */

        public String code;
        public String parentSubjectID;
        public String hasChildren;
        public String name;
        public String ID;

        public static final Parcelable.Creator<SubjectsBean> CREATOR = new Parcelable.Creator<SubjectsBean>() {
            @Override
            public SubjectsBean createFromParcel(Parcel source) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3191, new Class[]{Parcel.class}, SubjectsBean.class);
                if (proxyResult.isSupported) {
                    return (SubjectsBean) proxyResult.result;
                } else {
                    return new SubjectsBean(source);
                }
            }

            @Override
            public SubjectsBean[] newArray(int size) {
                return new SubjectsBean[size];
            }
        };

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3189, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "SubjectsBean{" +
                        "code='" + code + '\'' +
                        ", parentSubjectID='" + parentSubjectID + '\'' +
                        ", hasChildren='" + hasChildren + '\'' +
                        ", name='" + name + '\'' +
                        ", ID='" + ID + '\'' +
                        '}';
            }

        }
    }

    @Override
    public String toString() {
        // Without a patch the text embeds ResultBean.toString and the list's toString, which calls
        // SubjectsBean.toString for each entry, e.g. subjects=[SubjectsBean{...},
        // SubjectsBean{...}].
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3184, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return "HomeVODListEntity{" +
                    "result=" + result +
                    ", total='" + total + '\'' +
                    ", subjects=" + subjects +
                    '}';
        }

    }
}
