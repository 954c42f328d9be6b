/*
 * Models one zone row of a multi-type list, with its MUIItem cards, a rank, a style code and named
 * MenuItem parameters. getItemType turns stylecode into the numeric view type that the
 * quick-adapter library dispatches on through MultiItemEntity. getExtraValue looks up a
 * parameter's content by name. All three types are Parcelable, each with a hand-written write and
 * read pair. The outer parcel nests the inner types through writeTypedList and
 * createTypedArrayList with each nested CREATOR. Many methods first offer the call to the Robust
 * PatchProxy and return its result when the proxy reports the call as handled.
 */
package gmcc.g5.retrofit.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * List-row model for one zone of a personal page. The parcel carries list, rank, stylecode and
 * menuparametelist.
 */
public class MultiUIConfigEntity implements Parcelable, MultiItemEntity {

    /**
     * Static patch hook passed to each PatchProxy.proxy call of the outer class; the nested types
     * and each anonymous CREATOR carry their own hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its value is the same string as the name of MUIItem's activityRules field.
     */
    public static String ACTIVITY_RULE = "activityRules";
    /**
     * Read by getItemType. "ZoneStyle5" is not one of its cases, so this value maps to 3005, the
     * same as null or any unknown code.
     */
    public String stylecode = "ZoneStyle5";
    public int rank;
    /**
     * Written with writeTypedList and rebuilt through MUIItem.CREATOR, so a null list goes through
     * the parcel and comes back as null, not as an empty list.
     */
    public ArrayList<MUIItem> list;
    /**
     * The name and content pairs searched by getExtraValue. A null or empty list just yields no
     * match.
     */
    public ArrayList<MenuItem> menuparametelist;

    /**
     * Walks menuparametelist in order and returns the parameterconetnt of the first MenuItem whose
     * parametername equals the argument. It returns null when the list is null or empty or nothing
     * matches. The match is case-sensitive, and the break makes the first duplicate win: for
     * entries ("a","x") and ("a","y"), asking for "a" gives "x". Each item's parametername must be
     * non-null, because equals is called on it, not on the argument.
     */
    public String getExtraValue(String parametername) {
        String result = null;
        // When the patch proxy reports this call as handled, its result is returned and the lookup
        // below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parametername}, this,
                changeQuickRedirect, false, 3593,
                new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (menuparametelist != null && menuparametelist.size() != 0) {
            for (MenuItem item : menuparametelist) {
                if (item.parametername.equals(parametername)) {
                    result = item.parameterconetnt;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Sets only the style code. list and menuparametelist stay null and rank stays 0 until the
     * caller assigns them.
     */
    public MultiUIConfigEntity(String style) {
        stylecode = style;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, flags}, this,
                changeQuickRedirect, false, 3594,
                new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return;
        }
        // The write order must match the Parcel constructor exactly: typed list, then rank, then
        // stylecode, then the menu parameter list. Reordering these silently corrupts every field
        // that follows.
        dest.writeTypedList(list);
        dest.writeInt(rank);
        dest.writeString(stylecode);
        dest.writeTypedList(menuparametelist);

    }

    /**
     * Used by Parcel and by createTypedArrayList in enclosing parcels. It rebuilds an instance
     * through the Parcel constructor unless the proxy supplies one.
     */
    public static final Creator<MultiUIConfigEntity> CREATOR = new Creator<MultiUIConfigEntity>() {
        // Instance field of the anonymous creator, separate from the class's static hook;
        // createFromParcel passes it as the hook.
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MultiUIConfigEntity createFromParcel(Parcel in) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this,
                    changeQuickRedirect, false, 3596,
                    new Class[]{Parcel.class}, MultiUIConfigEntity.class);
            if (proxyResult.isSupported) {
                return (MultiUIConfigEntity) proxyResult.result;
            }
            return new MultiUIConfigEntity(in);
        }

        @Override
        public MultiUIConfigEntity[] newArray(int size) {
            return new MultiUIConfigEntity[size];
        }
    };

    /**
     * Reads the four values back in write order. Each nested list is rebuilt through its own
     * CREATOR, which must mirror that type's writeToParcel. Unlike createFromParcel, this
     * constructor is not routed through the patch proxy.
     */
    public MultiUIConfigEntity(Parcel in) {
        list = in.createTypedArrayList(MUIItem.CREATOR);
        rank = in.readInt();
        stylecode = in.readString();
        menuparametelist = in.createTypedArrayList(MenuItem.CREATOR);
    }

    /**
     * One card within a zone, holding image, icon, name, ids, link data and subhead and button
     * fields. Every field is parcelled as a String or an int.
     */
    public static class MUIItem implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String image;
        public int relationtype;
        public int styleid;
        public String icon;
        public String name;
        public int rank;
        public String menuid;
        public int id;
        public int paramid;
        public String stylecode;
        public String relation;
        public String subheadContent;
        public String subheadLogoImage;
        public String btnUrl;
        public String btnImage;
        public String activityRules;
        public String subheadImage;
        public String subheadUrl;


        public MUIItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, flags}, this,
                    changeQuickRedirect, false, 3597,
                    new Class[]{Parcel.class, int.class}, void.class).isSupported) {
                return;
            }
            // The write order differs from the declaration order: btnImage comes before btnUrl,
            // and subheadImage before subheadLogoImage. The Parcel constructor and readFromParcel
            // follow this write order, so all three must change together.
            dest.writeString(this.image);
            dest.writeInt(this.relationtype);
            dest.writeInt(this.styleid);
            dest.writeString(this.icon);
            dest.writeString(this.name);
            dest.writeInt(this.rank);
            dest.writeString(this.menuid);
            dest.writeInt(this.id);
            dest.writeInt(this.paramid);
            dest.writeString(this.stylecode);
            dest.writeString(this.relation);
            dest.writeString(this.subheadContent);
            dest.writeString(this.btnImage);
            dest.writeString(this.btnUrl);
            dest.writeString(this.subheadImage);
            dest.writeString(this.subheadLogoImage);
            dest.writeString(this.subheadUrl);
            dest.writeString(this.activityRules);

        }

        /**
         * Mirrors writeToParcel's 18 reads exactly, 5 ints and 13 strings. A shifted read hands
         * each later field its neighbour's value, or the wrong type.
         */
        public MUIItem(Parcel in) {
            this.image = in.readString();
            this.relationtype = in.readInt();
            this.styleid = in.readInt();
            this.icon = in.readString();
            this.name = in.readString();
            this.rank = in.readInt();
            this.menuid = in.readString();
            this.id = in.readInt();
            this.paramid = in.readInt();
            this.stylecode = in.readString();
            this.relation = in.readString();
            this.subheadContent = in.readString();
            this.btnImage = in.readString();
            this.btnUrl = in.readString();
            this.subheadImage = in.readString();
            this.subheadLogoImage = in.readString();
            this.subheadUrl = in.readString();
            this.activityRules = in.readString();
        }

        /**
         * Refills an existing MUIItem in place with the same sequence as the Parcel constructor.
         * CREATOR does not call it, and it is separately routed through the patch proxy.
         */
        public void readFromParcel(Parcel in) {
            if (PatchProxy.proxy(new Object[]{in}, this,
                    changeQuickRedirect, false, 3598,
                    new Class[]{Parcel.class}, void.class).isSupported) {
                return;
            }
            this.image = in.readString();
            this.relationtype = in.readInt();
            this.styleid = in.readInt();
            this.icon = in.readString();
            this.name = in.readString();
            this.rank = in.readInt();
            this.menuid = in.readString();
            this.id = in.readInt();
            this.paramid = in.readInt();
            this.stylecode = in.readString();
            this.relation = in.readString();
            this.subheadContent = in.readString();
            this.btnImage = in.readString();
            this.btnUrl = in.readString();
            this.subheadImage = in.readString();
            this.subheadLogoImage = in.readString();
            this.subheadUrl = in.readString();
            this.activityRules = in.readString();
        }

        public static final Creator<MUIItem> CREATOR = new Creator<MUIItem>() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public MUIItem createFromParcel(Parcel source) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this,
                        changeQuickRedirect, false, 3599,
                        new Class[]{Parcel.class}, MUIItem.class);
                if (proxyResult.isSupported) {
                    return (MUIItem) proxyResult.result;
                }
                return new MUIItem(source);
            }

            @Override
            public MUIItem[] newArray(int size) {
                return new MUIItem[size];
            }
        };
    }

    /**
     * A named parameter. parametername is the key getExtraValue compares against, and
     * parameterconetnt is the value it returns. parametertype is an int that only travels through
     * the parcel here.
     */
    public static class MenuItem implements Parcelable {
        public int parametertype;
        public String parameterconetnt;
        public String parametername;
        public static ChangeQuickRedirect changeQuickRedirect;

        public MenuItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, flags}, this,
                    changeQuickRedirect, false, 3600,
                    new Class[]{Parcel.class, int.class},
                    void.class).isSupported) {
                return;
            }
            // The order is int, then the two strings. The constructor and readFromParcel read in
            // this same order.
            dest.writeInt(this.parametertype);
            dest.writeString(this.parameterconetnt);
            dest.writeString(this.parametername);
        }

        /**
         * Overwrites all three fields from the parcel in place, using the same order as the Parcel
         * constructor.
         */
        public void readFromParcel(Parcel in) {
            if (PatchProxy.proxy(new Object[]{in}, this,
                    changeQuickRedirect, false, 3601,
                    new Class[]{Parcel.class}, void.class).isSupported) {
                return;
            }
            this.parametertype = in.readInt();
            this.parameterconetnt = in.readString();
            this.parametername = in.readString();
        }

        public MenuItem(Parcel in) {
            this.parametertype = in.readInt();
            this.parameterconetnt = in.readString();
            this.parametername = in.readString();
        }

        public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public MenuItem createFromParcel(Parcel source) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this,
                        changeQuickRedirect, false, 3602,
                        new Class[]{Parcel.class}, MenuItem.class);
                if (proxyResult.isSupported) {
                    return (MenuItem) proxyResult.result;
                }
                return new MenuItem(source);
            }

            @Override
            public MenuItem[] newArray(int size) {
                return new MenuItem[size];
            }
        };
    }


    // Maps the zone style code to the list adapter's view type.
    @Override
    public int getItemType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 3595,
                new Class[]{}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Copies the field into a local so the null check and the switch both see one value.
        String code = stylecode;
        // A switch on a null String throws NullPointerException, so null is caught first. It gets
        // 3005, the same type as an unknown code.
        if (code == null)
            return 3005;
        // The matching is exact and case-sensitive. ZoneHead gives 3000, ZoneStyle6 to ZoneStyle11
        // give 3006 to 3011, ZoneStyle12 to ZoneStyle15 give 4001 to 4004, and ZoneStyle16 gives
        // 5001. For example, "ZoneStyle13" yields 4002, while "zonestyle13" or "ZoneStyle5" falls
        // to default and yields 3005.
        switch (code) {
            case "ZoneHead":
                return 3000;
            case "ZoneStyle6":
                return 3006;
            case "ZoneStyle7":
                return 3007;
            case "ZoneStyle8":
                return 3008;
            case "ZoneStyle9":
                return 3009;
            case "ZoneStyle10":
                return 3010;
            case "ZoneStyle11":
                return 3011;
            case "ZoneStyle12":
                return 4001;
            case "ZoneStyle13":
                return 4002;
            case "ZoneStyle14":
                return 4003;
            case "ZoneStyle15":
                return 4004;
            case "ZoneStyle16":
                return 5001;
            default:
                return 3005;

        }
    }
}
