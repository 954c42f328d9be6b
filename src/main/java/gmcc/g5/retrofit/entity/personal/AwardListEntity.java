/*
 * Describes one award and makes it Parcelable, including an optional Bitmap. writeToParcel writes
 * twenty-four values in a fixed order: ten Strings, twelve ints, one float and the Bitmap last.
 * Both the Parcel constructor used by CREATOR and readFromParcel read them back in exactly that
 * order. Since the parcel holds no field names, the three must change together; a mismatch
 * silently shifts values, for example reading an int where a String was written.
 */
package gmcc.g5.retrofit.entity.personal;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import gmcc.g5.retrofit.entity.G5BaseEntity;

public class AwardListEntity extends G5BaseEntity implements Parcelable {

    public String awardid;
    public int newuser;
    public String createtime;
    public String comments;
    public String awardcode;
    public String modifytime;
    public String awardimage;
    public String modifyuser;
    public int blacklist;
    public int type;
    public String createuser;
    public int nogdmobile;
    public int daylimit;
    public int totallimit;
    public int downcount;
    public int weeklimit;
    public int islastaward;
    /**
     * surplusstock is a String while stock is an int, so they go through writeString and writeInt
     * respectively and hold different slots in the parcel order.
     */
    public String surplusstock;
    /**
     * awardchance travels through writeFloat and readFloat, which keep its exact value.
     */
    public float awardchance;
    public int grade;
    public String awardname;
    public int stock;
    public int status;
    /**
     * Bitmap is itself Parcelable, so it is written into the same parcel after the other fields;
     * it may be null.
     */
    public Bitmap bitmap;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.awardid);
        dest.writeInt(this.newuser);
        dest.writeString(this.createtime);
        dest.writeString(this.comments);
        dest.writeString(this.awardcode);
        dest.writeString(this.modifytime);
        dest.writeString(this.awardimage);
        dest.writeString(this.modifyuser);
        dest.writeInt(this.blacklist);
        dest.writeInt(this.type);
        dest.writeString(this.createuser);
        dest.writeInt(this.nogdmobile);
        dest.writeInt(this.daylimit);
        dest.writeInt(this.totallimit);
        dest.writeInt(this.downcount);
        dest.writeInt(this.weeklimit);
        dest.writeInt(this.islastaward);
        dest.writeString(this.surplusstock);
        dest.writeFloat(this.awardchance);
        dest.writeInt(this.grade);
        dest.writeString(this.awardname);
        dest.writeInt(this.stock);
        dest.writeInt(this.status);
        // writeParcelable writes the class name and then the bitmap's data. A null bitmap writes a
        // null marker that readParcelable turns back into null.
        dest.writeParcelable(bitmap,flags);
    }

    /**
     * Performs the same reads as the Parcel constructor; keep the two and writeToParcel in step.
     */
    public void readFromParcel(Parcel source) {
        this.awardid = source.readString();
        this.newuser = source.readInt();
        this.createtime = source.readString();
        this.comments = source.readString();
        this.awardcode = source.readString();
        this.modifytime = source.readString();
        this.awardimage = source.readString();
        this.modifyuser = source.readString();
        this.blacklist = source.readInt();
        this.type = source.readInt();
        this.createuser = source.readString();
        this.nogdmobile = source.readInt();
        this.daylimit = source.readInt();
        this.totallimit = source.readInt();
        this.downcount = source.readInt();
        this.weeklimit = source.readInt();
        this.islastaward = source.readInt();
        this.surplusstock = source.readString();
        this.awardchance = source.readFloat();
        this.grade = source.readInt();
        this.awardname = source.readString();
        this.stock = source.readInt();
        this.status = source.readInt();
        // Bitmap's class loader is passed so that readParcelable can resolve the Bitmap class
        // named in the parcel.
        this.bitmap = source.readParcelable(Bitmap.class.getClassLoader());
    }


    /**
     * Leaves every field at its default, including a null bitmap, for callers that fill the public
     * fields themselves.
     */
    public AwardListEntity() {
    }

    public AwardListEntity(Parcel source) {
        this.awardid = source.readString();
        this.newuser = source.readInt();
        this.createtime = source.readString();
        this.comments = source.readString();
        this.awardcode = source.readString();
        this.modifytime = source.readString();
        this.awardimage = source.readString();
        this.modifyuser = source.readString();
        this.blacklist = source.readInt();
        this.type = source.readInt();
        this.createuser = source.readString();
        this.nogdmobile = source.readInt();
        this.daylimit = source.readInt();
        this.totallimit = source.readInt();
        this.downcount = source.readInt();
        this.weeklimit = source.readInt();
        this.islastaward = source.readInt();
        this.surplusstock = source.readString();
        this.awardchance = source.readFloat();
        this.grade = source.readInt();
        this.awardname = source.readString();
        this.stock = source.readInt();
        this.status = source.readInt();
        this.bitmap = source.readParcelable(Bitmap.class.getClassLoader());
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of nulls of
     * the given size.
     */
    public static final Parcelable.Creator<AwardListEntity> CREATOR = new Parcelable.Creator<AwardListEntity>() {
        public AwardListEntity createFromParcel(Parcel source) {
            return new AwardListEntity(source);
        }

        public AwardListEntity[] newArray(int size) {
            return new AwardListEntity[size];
        }
    };
}
