/*
 * Holds a user's VIP and product details together with profile fields, exposed through getters and
 * setters and copied through Android Parcels. It also implements Serializable, so the same object
 * can go through Java serialization. writeToParcel and the Parcel constructor share one fixed
 * order that differs from the declaration order.
 */
package gmcc.g5.retrofit.entity.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * Java serialization writes only the instance fields; the static patch hook and the int constants
 * are not part of that output.
 */
public class PersonalVipInfoEntity implements Parcelable, Serializable {
    /**
     * 游客
     */
    public static final int VIP_NON = -1;
    /**
     * 黄金VIP
     */
    public static final int VIP_GOLD = 1;
    /**
     * 钻石VIP
     */
    public static final int VIP_DIAMOND = 2;
    /**
     * 优酷VIP
     */
    public static final int VIP_YOUKU = 3;

    /**
     * Robust hot-patch hook; while it is null, the PatchProxy.isSupport checks below return false
     * and the normal code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Declared first but parcelled last.
     */
    private String isremove;
    private String birthday;
    private String area;
    private String usersign;
    private int gender;
    private String name;
    private String productname;
    private int isseriesmonth;
    private String title;
    private String assistanttitle;
    private String vipstarttime;
    private String vipendtime;
    /**
     * The int productclassify and the String productclassifycode are separate fields, each
     * parcelled on its own.
     */
    private int productclassify;
    private String phonenum;
    private String portrait;
    private String userid;
    private String productclassifycode;
    private int productid;

    /**
     * The accessors that follow read or write one private field each, with no checks or
     * conversion.
     */
    public String getProductclassifycode() {
        return productclassifycode;
    }

    public void setProductclassifycode(String productclassifycode) {
        this.productclassifycode = productclassifycode;
    }

    public int getProductid() {
        return productid;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public String getIsremove() {
        return isremove;
    }

    public void setIsremove(String isremove) {
        this.isremove = isremove;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUsersign() {
        return usersign;
    }

    public void setUsersign(String usersign) {
        this.usersign = usersign;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public int getIsseriesmonth() {
        return isseriesmonth;
    }

    public void setIsseriesmonth(int isseriesmonth) {
        this.isseriesmonth = isseriesmonth;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAssistanttitle() {
        return assistanttitle;
    }

    public void setAssistanttitle(String assistanttitle) {
        this.assistanttitle = assistanttitle;
    }

    public String getVipstarttime() {
        return vipstarttime;
    }

    public void setVipstarttime(String vipstarttime) {
        this.vipstarttime = vipstarttime;
    }

    public String getVipendtime() {
        return vipendtime;
    }

    public void setVipendtime(String vipendtime) {
        this.vipendtime = vipendtime;
    }

    public int getProductclassify() {
        return productclassify;
    }

    public void setProductclassify(int productclassify) {
        this.productclassify = productclassify;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Returns the same field as getProductclassifycode, so a value set through
     * setProductclassifycode shows up under both names.
     */
    public String getProductClassifyCode() {
        return productclassifycode;
    }

    /**
     * Returns the same field as getProductid.
     */
    public int getProductId() {
        return productid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This lookup lists Integer.TYPE for flags; Integer.TYPE is int.class, so it names the
        // same parameter type as the int.class form used elsewhere.
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3543, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3543, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Order runs from birthday first to isremove last, with ints for gender, isseriesmonth,
        // productclassify and productid in between; the Parcel constructor reads exactly this
        // sequence.
        dest.writeString(this.birthday);
        dest.writeString(this.area);
        dest.writeString(this.usersign);
        dest.writeInt(this.gender);
        dest.writeString(this.name);
        dest.writeString(this.productname);
        dest.writeInt(this.isseriesmonth);
        dest.writeString(this.title);
        dest.writeString(this.assistanttitle);
        dest.writeString(this.vipstarttime);
        dest.writeString(this.vipendtime);
        dest.writeInt(this.productclassify);
        dest.writeString(this.phonenum);
        dest.writeString(this.portrait);
        dest.writeString(this.userid);
        dest.writeString(this.productclassifycode);
        dest.writeInt(this.productid);
        dest.writeString(this.isremove);
    }

    /**
     * Leaves strings null and ints 0.
     */
    public PersonalVipInfoEntity() {
    }

    /**
     * Mirrors writeToParcel field for field, eighteen values in all; adding a field means adding
     * it at the same position in both places.
     */
    public PersonalVipInfoEntity(Parcel in) {
        this.birthday = in.readString();
        this.area = in.readString();
        this.usersign = in.readString();
        this.gender = in.readInt();
        this.name = in.readString();
        this.productname = in.readString();
        this.isseriesmonth = in.readInt();
        this.title = in.readString();
        this.assistanttitle = in.readString();
        this.vipstarttime = in.readString();
        this.vipendtime = in.readString();
        this.productclassify = in.readInt();
        this.phonenum = in.readString();
        this.portrait = in.readString();
        this.userid = in.readString();
        this.productclassifycode = in.readString();
        this.productid = in.readInt();
        this.isremove = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel, as the Parcelable contract requires of a public static
     * CREATOR field.
     */
    public static final Creator<PersonalVipInfoEntity> CREATOR = new Creator<PersonalVipInfoEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PersonalVipInfoEntity createFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, 3544, new Class[]{Parcel.class}, PersonalVipInfoEntity.class)) {
                return (PersonalVipInfoEntity) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, 3544, new Class[]{Parcel.class}, PersonalVipInfoEntity.class);
            }
            return new PersonalVipInfoEntity(source);
        }

        @Override
        public PersonalVipInfoEntity[] newArray(int size) {
            return new PersonalVipInfoEntity[size];
        }
    };
}
