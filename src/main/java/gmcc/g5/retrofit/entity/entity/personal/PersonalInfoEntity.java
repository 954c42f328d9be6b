/*
 * Holds a user's profile as parsed from JSON, where Gson maps each key to its field through
 * @SerializedName, and copies it through Android Parcels. getUserInfo and saveUserInfo load and
 * store the profile through AppPrefs, reached by way of ServiceLocator, and the loader receives
 * CREATOR. The Parcel constructor and writeToParcel share one fixed field order.
 */
package gmcc.g5.retrofit.entity.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import gmcc.video.sdk.AppPrefs;
import gmcc.video.sdk.ServiceLocator;

/**
 * 智能电视-个人信息
 *
 */

public class PersonalInfoEntity implements Parcelable {
    /**
     * phonenum : xxxxxxx // 欧视号 8位数字
     * name : xxxxxx // 昵称
     * portrait : http://xxxxxxxx.xxxx.xxx // 头像
     * usersign : xxxxxxxx // 个人说明
     * area : 中国 // 地区
     * gender : 1 // 0无1男2女
     * birthday : 0000-00-00 // 生日
     * isVip：是否VIP 0否1是，在已认证时才显示
     * collect：收藏数量
     * newPortrait：修改头像时的头像url（旧头像解析失败时使用）
     * portraitStatus：解析头像的结果 只有toast提示用 0为失败 1为成功
     */

    @SerializedName("phonenum")
    public String mPhoneNum;
    @SerializedName("name")
    public String mName;
    @SerializedName("portrait")
    public String mPortrait;
    @SerializedName("usersign")
    public String mUserSign;
    @SerializedName("area")
    public String mAddress;
    //0无1男2女
    @SerializedName("gender")
    public int mGender;
    @SerializedName("birthday")
    public String mBirthday;
    @SerializedName("isvip")
    public int isVip;
    @SerializedName("vipendtime")
    public String mVipEndTime;
    @SerializedName("collects")
    public int mCollectNum;
    @SerializedName("portraitStatus")
    public int mPortraitStatus;
    @SerializedName("newPortrait")
    public String mNewPortrait;


    /**
     * Robust hot-patch hook; while it is null, each PatchProxy.isSupport check below returns false
     * and the normal code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static methods pass a null target and true to PatchProxy because there is no instance.
     * Without a patch, this returns the stored profile from AppPrefs, cast to this type.
     */
    public static PersonalInfoEntity getUserInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 3539, new Class[0], PersonalInfoEntity.class)) {
            return (PersonalInfoEntity) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 3539, new Class[0], PersonalInfoEntity.class);
        }
        return (PersonalInfoEntity) ServiceLocator.getAppPrefs().getUserInfo(CREATOR);
    }

    /**
     * Without a patch, the entity passed in is handed to the static AppPrefs.saveUserInfo.
     */
    public static void saveUserInfo(PersonalInfoEntity enity) {
        if (PatchProxy.isSupport(new Object[]{enity}, null, changeQuickRedirect, true, 3540, new Class[]{PersonalInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{enity}, null, changeQuickRedirect, true, 3540, new Class[]{PersonalInfoEntity.class}, Void.TYPE);
        } else {
            ServiceLocator.getAppPrefs();
            AppPrefs.saveUserInfo(enity);
        }
    }

    /**
     * Leaves every string null and every int 0.
     */
    public PersonalInfoEntity() {
    }

    /**
     * Reads twelve values in the order writeToParcel writes them: four ints (gender, VIP flag,
     * collect count, portrait status) and eight strings.
     */
    public PersonalInfoEntity(Parcel in) {
        mPhoneNum = in.readString();
        mName = in.readString();
        mPortrait = in.readString();
        mUserSign = in.readString();
        mAddress = in.readString();
        mGender = in.readInt();
        mBirthday = in.readString();
        isVip = in.readInt();
        mVipEndTime = in.readString();
        mCollectNum = in.readInt();
        mPortraitStatus = in.readInt();
        mNewPortrait = in.readString();
    }

    /**
     * Rebuilds profiles from a Parcel; getUserInfo also passes this creator to AppPrefs.
     */
    public static final Creator<PersonalInfoEntity> CREATOR = new Creator<PersonalInfoEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PersonalInfoEntity createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 3542, new Class[]{Parcel.class}, PersonalInfoEntity.class)) {
                return (PersonalInfoEntity) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 3542, new Class[]{Parcel.class}, PersonalInfoEntity.class);
            }
            return new PersonalInfoEntity(in);
        }

        @Override
        public PersonalInfoEntity[] newArray(int size) {
            return new PersonalInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3541, new Class[]{Parcel.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3541, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A change to this sequence needs the same change in the Parcel constructor; otherwise
        // every later field is read from the wrong slot.
        dest.writeString(mPhoneNum);
        dest.writeString(mName);
        dest.writeString(mPortrait);
        dest.writeString(mUserSign);
        dest.writeString(mAddress);
        dest.writeInt(mGender);
        dest.writeString(mBirthday);
        dest.writeInt(isVip);
        dest.writeString(mVipEndTime);
        dest.writeInt(mCollectNum);
        dest.writeInt(mPortraitStatus);
        dest.writeString(mNewPortrait);
    }
}
