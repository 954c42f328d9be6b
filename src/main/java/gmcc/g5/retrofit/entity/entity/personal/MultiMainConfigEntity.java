/*
 * Describes one configurable floor: its id, type and name, a list of named parameters, and a list
 * of MultiUIConfigEntity entries. getExtraValue looks up one parameter's content by name. Both the
 * outer class and the nested parameter bean are Parcelable, with writeToParcel, readFromParcel and
 * the Parcel constructor sharing one field order. The two lists go through the parcel in different
 * ways, as described in the parcel methods below.
 */
package gmcc.g5.retrofit.entity.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import gmcc.g5.retrofit.entity.entity.G5BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class MultiMainConfigEntity extends G5BaseEntity implements Parcelable {
    public List<FloorParametelistSubBean> floorParametelist;
    public List<MultiUIConfigEntity> paramlist;
    public int id;

    public int type;

    public String floorname;

    /**
     * Scans the parameter list in order and returns the content of the first entry whose name
     * equals key. The comparison is case-sensitive, so later duplicates are never reached. It
     * returns null when the list is null or empty, when nothing matches, or when key is null,
     * because equals(null) is false.
     */
    public String getExtraValue(String key) {
        if (floorParametelist == null || floorParametelist.size() == 0) {
            return null;
        }
        for (FloorParametelistSubBean item : floorParametelist) {
            if (item.parametername.equals(key)) {
                return item.parameterconetnt;
            }
        }
        return null;
    }

    /**
     * Parameter-name strings; passing one to getExtraValue returns the matching entry's content,
     * if any. They are static but not final.
     */
    public static String PAGEBACKGROUNDCOLOR = "pageBackgroundColor";
    public static String PAGEBACKGROUNDPHOTO = "pageBackgroundPhoto";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element's class name and needs a class loader on reading.
        // writeTypedList stores no class names and is read back with the element CREATOR. A null
        // floorParametelist comes back as an empty list, because readList fills the new ArrayList.
        // A null paramlist comes back as null from createTypedArrayList.
        dest.writeList(this.floorParametelist);
        dest.writeTypedList(this.paramlist);
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.floorname);
    }

    /**
     * Same reads, in the same order, as the Parcel constructor. It replaces both lists with new
     * instances rather than appending to the old ones.
     */
    public void readFromParcel(Parcel source) {
        this.floorParametelist = new ArrayList<FloorParametelistSubBean>();
        source.readList(this.floorParametelist, FloorParametelistSubBean.class.getClassLoader());
        this.paramlist = source.createTypedArrayList(MultiUIConfigEntity.CREATOR);
        this.id = source.readInt();
        this.type = source.readInt();
        this.floorname = source.readString();
    }

    public MultiMainConfigEntity() {
    }

    public MultiMainConfigEntity(Parcel in) {
        this.floorParametelist = new ArrayList<FloorParametelistSubBean>();
        // The class loader lets readList resolve the nested Parcelable elements written by
        // writeList.
        in.readList(this.floorParametelist, FloorParametelistSubBean.class.getClassLoader());
        this.paramlist = in.createTypedArrayList(MultiUIConfigEntity.CREATOR);
        this.id = in.readInt();
        this.type = in.readInt();
        this.floorname = in.readString();
    }

    public static final Parcelable.Creator<MultiMainConfigEntity> CREATOR = new Parcelable.Creator<MultiMainConfigEntity>() {
        @Override
        public MultiMainConfigEntity createFromParcel(Parcel source) {
            return new MultiMainConfigEntity(source);
        }

        @Override
        public MultiMainConfigEntity[] newArray(int size) {
            return new MultiMainConfigEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One named floor parameter. The parcel order is int type, then content, then name, and every
     * reader must keep it.
     */
    public static class FloorParametelistSubBean implements Parcelable {


        public int parametertype;

        public String parameterconetnt;

        public String parametername;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.parametertype);
            dest.writeString(this.parameterconetnt);
            dest.writeString(this.parametername);
        }

        /**
         * Refills this entry from a parcel in the same int, string, string order that
         * writeToParcel uses.
         */
        public void readFromParcel(Parcel source) {
            this.parametertype = source.readInt();
            this.parameterconetnt = source.readString();
            this.parametername = source.readString();
        }

        public FloorParametelistSubBean() {
        }

        public FloorParametelistSubBean(Parcel in) {
            this.parametertype = in.readInt();
            this.parameterconetnt = in.readString();
            this.parametername = in.readString();
        }

        public static final Creator<FloorParametelistSubBean> CREATOR = new Creator<FloorParametelistSubBean>() {
            @Override
            public FloorParametelistSubBean createFromParcel(Parcel source) {
                return new FloorParametelistSubBean(source);
            }

            @Override
            public FloorParametelistSubBean[] newArray(int size) {
                return new FloorParametelistSubBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
