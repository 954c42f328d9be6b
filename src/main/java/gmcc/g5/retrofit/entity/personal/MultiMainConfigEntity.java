/*
 * Describes one configuration entry named by floorname, with an id and a type, a list of
 * name/content parameters looked up by getExtraValue, and a list of MultiUIConfigEntity items. The
 * outer class and its nested parameter bean are both Parcelable, and each writes its fields in a
 * fixed order that its Parcel constructor and readFromParcel read back. The parameter list goes
 * through writeList and readList, which store each element's class, while paramlist goes through
 * the typed-list calls that rely on MultiUIConfigEntity.CREATOR.
 */
package gmcc.g5.retrofit.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import gmcc.g5.retrofit.entity.G5BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class MultiMainConfigEntity extends G5BaseEntity implements Parcelable {
    public static String PAGEBACKGROUNDCOLOR = "pageBackgroundColor";
    public static String PAGEBACKGROUNDPHOTO = "pageBackgroundPhoto";
    public List<FloorParametelistSubBean> floorParametelist;
    public List<MultiUIConfigEntity> paramlist;
    public int id;
    public int type;
    public String floorname;

    // Returns the content of the first floor parameter with the given name, or null.
    public String getExtraValue(String name){
        // A null or empty list gives null. equals is called on each entry's parametername, so that
        // field must not be null, while a null name argument just matches nothing.
        if(floorParametelist != null && floorParametelist.size() != 0){
            for(FloorParametelistSubBean floorParametelistSubBean:floorParametelist){
                if(floorParametelistSubBean.parametername.equals(name)){
                    return floorParametelistSubBean.parameterconetnt;
                }
            }
        }

        return null;
    }

    public static final Creator<MultiMainConfigEntity> CREATOR = new Creator<MultiMainConfigEntity>() {
        @Override
        public MultiMainConfigEntity createFromParcel(Parcel parcel) {
            return new MultiMainConfigEntity(parcel);
        }

        @Override
        public MultiMainConfigEntity[] newArray(int i) {
            return new MultiMainConfigEntity[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList stores each element's class, so readList needs a class loader that can find
        // FloorParametelistSubBean. writeTypedList stores no class names, so the reader must pass
        // MultiUIConfigEntity.CREATOR.
        parcel.writeList(this.floorParametelist);
        parcel.writeTypedList(this.paramlist);
        parcel.writeInt(this.id);
        parcel.writeInt(this.type);
        parcel.writeString(this.floorname);
    }

    /**
     * Replaces both lists and every scalar field of this instance, reading in writeToParcel's
     * order.
     */
    public void readFromParcel(Parcel parcel) {
        // readList adds to the list it is given, which is why a fresh ArrayList comes first. A
        // null parameter list written out comes back empty, but a null paramlist comes back as
        // null from createTypedArrayList.
        this.floorParametelist = new ArrayList<>();
        parcel.readList(this.floorParametelist, FloorParametelistSubBean.class.getClassLoader());
        this.paramlist = parcel.createTypedArrayList(MultiUIConfigEntity.CREATOR);
        this.id = parcel.readInt();
        this.type = parcel.readInt();
        this.floorname = parcel.readString();
    }

    public MultiMainConfigEntity() {
    }

    /**
     * Does the same reads as readFromParcel; CREATOR builds instances through this constructor.
     */
    public MultiMainConfigEntity(Parcel parcel) {
        this.floorParametelist = new ArrayList<>();
        parcel.readList(this.floorParametelist, FloorParametelistSubBean.class.getClassLoader());
        this.paramlist = parcel.createTypedArrayList(MultiUIConfigEntity.CREATOR);
        this.id = parcel.readInt();
        this.type = parcel.readInt();
        this.floorname = parcel.readString();
    }


    /**
     * One named parameter: a type code, the content string that getExtraValue returns, and the
     * name that getExtraValue matches on. It is parcelled as int, content, then name, and
     * readFromParcel and the Parcel constructor read in that order.
     */
    public static class FloorParametelistSubBean implements Parcelable {
        public int parametertype;
        public String parameterconetnt;
        public String parametername;

        public static final Creator<FloorParametelistSubBean> CREATOR = new Creator<FloorParametelistSubBean>() {
            @Override
            public FloorParametelistSubBean createFromParcel(Parcel parcel) {
                return new FloorParametelistSubBean(parcel);
            }

            @Override
            public FloorParametelistSubBean[] newArray(int i) {
                return new FloorParametelistSubBean[i];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.parametertype);
            parcel.writeString(this.parameterconetnt);
            parcel.writeString(this.parametername);
        }

        public void readFromParcel(Parcel parcel) {
            this.parametertype = parcel.readInt();
            this.parameterconetnt = parcel.readString();
            this.parametername = parcel.readString();
        }

        public FloorParametelistSubBean() {
        }

        public FloorParametelistSubBean(Parcel parcel) {
            this.parametertype = parcel.readInt();
            this.parameterconetnt = parcel.readString();
            this.parametername = parcel.readString();
        }
    }
}
