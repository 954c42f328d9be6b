/*
 * Parcelable screen configuration made of two UIItem lists, floor and style1. writeToParcel writes
 * floor and then style1 with writeTypedList. The Parcel constructor, reached through CREATOR,
 * reads them back in that same order with createTypedArrayList, and UIItem follows the same
 * pattern field by field. The only constructor of UIConfigEntity reads from a Parcel. Methods
 * guarded by PatchProxy return its result when it reports support.
 */
package gmcc.g5.retrofit.entity.personal;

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
     * One configurable entry, either built locally from a name, a resource icon id and a route, or
     * restored from a Parcel.
     */
    public static class UIItem  implements Parcelable{

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Local entries set only name, relation and resIconId. id, relationtype and styleid stay
         * 0, and the other strings stay null.
         */
        public UIItem(String name, int res, String relation){
            this.name = name;
            this.relation = relation;
            this.resIconId = res;
        }

        public int id;
        public String icon; //后台返回的地址
        public int resIconId; //加载本地的数据
        public String name;
        public int relationtype;
        public String relation; //路由路径
        public String rank;
        public String stylename;
        public String stylecode;
        public int styleid;
        public String menuid;
        public String image;

        /**
         * Reads ten fields in exactly the order writeToParcel writes them. resIconId and menuid
         * are not in the parcel, so after a round trip they are 0 and null. Reordering either side
         * alone would shift every later value into the wrong field.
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each list element.
         */
        public static final Creator<UIItem> CREATOR = new Creator<UIItem>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public UIItem createFromParcel(Parcel in) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3614,
                        new Class[]{Parcel.class}, UIItem.class);
                if (result.isSupported) {
                    return (UIItem) result.result;
                }
                return new UIItem(in);
            }

            @Override
            public UIItem[] newArray(int size) {
                return new UIItem[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3613,
                    new Class[]{Parcel.class, int.class}, void.class).isSupported) {
                return;
            }
            dest.writeInt(id);
            dest.writeString(icon);
            dest.writeString(name);
            dest.writeInt(relationtype);
            dest.writeString(relation);
            dest.writeString(rank);
            dest.writeString(stylename);
            dest.writeString(stylecode);
            dest.writeInt(styleid);
            dest.writeString(image);
        }
    };


    /**
     * Order must match writeToParcel: floor first, then style1.
     */
    public UIConfigEntity(Parcel in) {
        floor = in.createTypedArrayList(UIItem.CREATOR);
        style1 = in.createTypedArrayList(UIItem.CREATOR);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UIConfigEntity> CREATOR = new Creator<UIConfigEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public UIConfigEntity createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3612,
                    new Class[]{Parcel.class}, UIConfigEntity.class);
            if (result.isSupported) {
                return (UIConfigEntity) result.result;
            }
            return new UIConfigEntity(in);
        }

        @Override
        public UIConfigEntity[] newArray(int size) {
            return new UIConfigEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3611,
                new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return;
        }
        dest.writeTypedList(floor);
        dest.writeTypedList(style1);
    }
}
