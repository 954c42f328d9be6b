/*
 * Holds the user's profile, which Gson binds from JSON keys named by @SerializedName and which is
 * parcelled in a fixed order. getUserInfo and saveUserInfo read and store the current profile
 * through AppPrefs, obtained via ServiceLocator. getUserInfo passes CREATOR to AppPrefs so it can
 * rebuild the object. The static helpers, writeToParcel and createFromParcel first let the Robust
 * PatchProxy handle the call.
 */
package gmcc.g5.retrofit.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.video.sdk.AppPrefs;
import gmcc.video.sdk.ServiceLocator;

public class PersonalInfoEntity implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("phonenum")
    public String mPhoneNum;

    @SerializedName("name")
    public String mName;

    @SerializedName("portrait")
    public String mPortrait;

    @SerializedName("usersign")
    public String mUserSign;

    /**
     * The JSON key and the Java name differ here: "area" fills mAddress, just as "isvip" fills
     * isVip below.
     */
    @SerializedName("area")
    public String mAddress;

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
    public int mPortraitStatus;  // 头像是否有更新

    @SerializedName("newPortrait")
    public String mNewPortrait;  // 新的头像


    /**
     * Hands CREATOR to AppPrefs.getUserInfo and casts what comes back. What is returned when
     * nothing is stored is decided by AppPrefs.
     */
    public static PersonalInfoEntity getUserInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3603, new Class[0], PersonalInfoEntity.class);
        if (proxyResult.isSupported) {
            return (PersonalInfoEntity) proxyResult.result;
        }
        return (PersonalInfoEntity) ServiceLocator.getAppPrefs().getUserInfo(PersonalInfoEntity.CREATOR);
    }

    /**
     * Calls ServiceLocator.getAppPrefs() and ignores the result, then stores the profile through
     * the static AppPrefs.saveUserInfo. The located instance is not used for the write.
     */
    public static void saveUserInfo(PersonalInfoEntity info) {
        if (PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 3604, new Class[]{PersonalInfoEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        ServiceLocator.getAppPrefs();
        AppPrefs.saveUserInfo(info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int flags is boxed with Integer.valueOf, while Integer.TYPE describes it as a
        // primitive int in the signature array.
        if (PatchProxy.proxy(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 3605, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Writes twelve values, strings and ints interleaved. The Parcel constructor reads them in
        // the same order, so a new field must go at the same position in both.
        dest.writeString(this.mPhoneNum);
        dest.writeString(this.mName);
        dest.writeString(this.mPortrait);
        dest.writeString(this.mUserSign);
        dest.writeString(this.mAddress);
        dest.writeInt(this.mGender);
        dest.writeString(this.mBirthday);
        dest.writeInt(this.isVip);
        dest.writeString(this.mVipEndTime);
        dest.writeInt(this.mCollectNum);
        dest.writeInt(this.mPortraitStatus);
        dest.writeString(this.mNewPortrait);
    }

    /**
     * Leaves every string null and every int 0 until the fields are set, by Gson or by hand.
     */
    public PersonalInfoEntity() {
    }

    public PersonalInfoEntity(Parcel in) {
        this.mPhoneNum = in.readString();
        this.mName = in.readString();
        this.mPortrait = in.readString();
        this.mUserSign = in.readString();
        this.mAddress = in.readString();
        this.mGender = in.readInt();
        this.mBirthday = in.readString();
        this.isVip = in.readInt();
        this.mVipEndTime = in.readString();
        this.mCollectNum = in.readInt();
        this.mPortraitStatus = in.readInt();
        this.mNewPortrait = in.readString();
    }

    /**
     * Rebuilds a profile through the Parcel constructor unless the patch proxy supplies the
     * instance. getUserInfo also passes this creator to AppPrefs.
     */
    public static final Creator<PersonalInfoEntity> CREATOR = new Creator<PersonalInfoEntity>() {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PersonalInfoEntity createFromParcel(Parcel source) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3606, new Class[]{Parcel.class}, PersonalInfoEntity.class);
            if (proxyResult.isSupported) {
                return (PersonalInfoEntity) proxyResult.result;
            }
            return new PersonalInfoEntity(source);
        }

        @Override
        public PersonalInfoEntity[] newArray(int size) {
            return new PersonalInfoEntity[size];
        }
    };
}
