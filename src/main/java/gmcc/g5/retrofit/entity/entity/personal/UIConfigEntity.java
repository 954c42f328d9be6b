/*
 * Carries two lists of UI entries, floor and style1, across Android Parcels. writeToParcel writes
 * floor and then style1 as typed lists, and the Parcel constructor reads them back in that same
 * order through UIItem.CREATOR. UIItem in turn writes and reads its scalar fields in one fixed
 * sequence, so both sides of each class must change together. The parcel methods first ask
 * PatchProxy and return early when it reports isSupported.
 */
package gmcc.g5.retrofit.entity.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class UIConfigEntity implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<UIItem> floor;
    public ArrayList<UIItem> style1;

    public static final String USER_CENTER_ICON_FLAG = "USER_CENTER_ICON_FLAG";

    /**
     * The read order must match writeToParcel exactly; a list written as null reads back as null,
     * not as an empty list.
     */
    public UIConfigEntity(Parcel in) {
        floor = in.createTypedArrayList(UIItem.CREATOR);
        style1 = in.createTypedArrayList(UIItem.CREATOR);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 3547, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        parcel.writeTypedList(this.floor);
        parcel.writeTypedList(this.style1);
    }

    public int describeContents() {
        // 0 states that the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<UIConfigEntity> CREATOR = new Creator<UIConfigEntity>() {
        public ChangeQuickRedirect changeQuickRedirect;

        public UIConfigEntity createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3548, new Class[]{Parcel.class}, UIConfigEntity.class);
            if (result.isSupported) {
                return (UIConfigEntity) result.result;
            }
            return new UIConfigEntity(source);
        }

        public UIConfigEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract expects.
            return new UIConfigEntity[size];
        }
    };

    public static class UIItem implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String menuid;
        public int id;
        public String icon;
        public String name;
        public int relationtype;
        public String relation;
        public String rank;
        public String stylename;
        public String stylecode;
        public int styleid;
        public String image;

        public int resIconId;

        /**
         * Builds an entry locally from three values; id, relationtype and styleid stay 0 and the
         * other strings stay null.
         */
        public UIItem(String name, int resIconId, String relation) {
            this.name = name;
            this.relation = relation;
            this.resIconId = resIconId;
        }

        /**
         * Reads int, then string, then alternating types exactly as writeToParcel writes them;
         * reordering or adding a field on one side shifts every later value.
         */
        public UIItem(Parcel in) {
            id = in.readInt();
            icon = in.readString();
            name = in.readString();
            relationtype = in.readInt();
            relation = in.readString();
            rank = in.readString();
            stylename = in.readString();
            stylecode = in.readString();
            styleid = in.readInt();
            image = in.readString();
        }

        public void writeToParcel(Parcel parcel, int i) {
            if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 3549, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The order of these writes is the format the Parcel constructor reads.
            parcel.writeInt(id);
            parcel.writeString(icon);
            parcel.writeString(name);
            parcel.writeInt(relationtype);
            parcel.writeString(relation);
            parcel.writeString(rank);
            parcel.writeString(stylename);
            parcel.writeString(stylecode);
            parcel.writeInt(styleid);
            parcel.writeString(image);
        }

        public int describeContents() {
            return 0;
        }

        public static final Creator<UIItem> CREATOR = new Creator<UIItem>() {
            public ChangeQuickRedirect changeQuickRedirect;

            public UIItem createFromParcel(Parcel source) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3550, new Class[]{Parcel.class}, UIItem.class);
                if (result.isSupported) {
                    return (UIItem) result.result;
                }
                return new UIItem(source);
            }

            public UIItem[] newArray(int size) {
                return new UIItem[size];
            }
        };
    }
}
