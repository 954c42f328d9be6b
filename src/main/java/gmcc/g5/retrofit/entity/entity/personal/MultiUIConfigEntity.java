/*
 * Describes one configurable zone of a personal page and moves it across Android Parcels and into
 * a multi-type list adapter. A zone holds a style code, a rank, MUIItem entries to show and
 * MenuItem name/content parameters. getExtraValue finds a parameter by name, and getItemType turns
 * the style code into the adapter's integer view type. Each nested type writes and reads its own
 * fields in one fixed order, and the outer entity embeds them as typed lists, so each writer and
 * its reader must change together.
 */
package gmcc.g5.retrofit.entity.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 个人信息、视频、封面样式配置项
 *
 */

public class MultiUIConfigEntity implements Parcelable, MultiItemEntity {
    /**
     * StyleCode : ZoneStyle1
     * /ZoneStyle2 男版头部
     *
     * /ZoneStyle3 女版头部
     *
     * /ZoneStyle4 视频
     *
     *  /ZoneStyle5 封面
     *
     *  /ZoneStyle6 男版 会员信息
     *
     *  /ZoneStyle7 男版 话费流量查询
     *
     *  /ZoneStyle8 男版 推荐服务
     *
     *  /ZoneStyle9 男版 退订服务
     *
     *  /ZoneStyle10 女版 会员信息
     *
     *  /ZoneStyle11 女版 化妆品
     *
     *  /ZoneStyle12 轮次圆角精选第一个
     *
     *  /ZoneStyle13 轮次圆角精选第一个
     *
     *  /ZoneStyle14 轮次圆角精选第一个
     *
     *  /ZoneStyle15 轮次圆角精选第一个
     *
     *  /ZoneStyle16 底部详情广告
     *
     */
    public String stylecode = "ZoneStyle5";
    /**
     * Parcelled as an int between the item list and the style code; the String constructor leaves
     * it at 0.
     */
    public int rank;
    /**
     * Hook that the Robust hot-patch library sets when a patch for this class is loaded; while it
     * is null, each PatchProxy.isSupport check returns false and the method's own code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String ACTIVITY_RULE = "activityRules";


    /**
     * Name and content pairs that getExtraValue searches; parcelled after stylecode.
     */
    public ArrayList<MenuItem> menuparametelist;

    /**
     * Items shown in this zone; parcelled first.
     */
    public ArrayList<MUIItem> list;




    /**
     * Returns the content of the first MenuItem whose name equals key, or null when the list is
     * null, empty or has no match. Example: with entries (a, x) and (a, y), key a gives x because
     * the loop returns on the first hit, and key b gives null.
     */
    public String getExtraValue(String key) {
        // When a loaded patch supports this method, its result is returned and the lookup below is
        // skipped; the same guard, with its own fixed arguments, opens each method below that
        // starts with PatchProxy.isSupport.
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 3529, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 3529, new Class[]{String.class}, String.class);
        }
        // A null list would throw in the for-each below, so it returns here; an empty list also
        // returns null.
        if(menuparametelist == null || menuparametelist.size() == 0) {
            return null;
        }
        for (MenuItem item : menuparametelist) {
            // equals is called on the stored name, so a null key never matches and the method ends
            // with null.
            if (item.parametername.equals(key)) {
                return item.parameterconetnt;
            }
        }
        return null;
    }

    /**
     * Sets only the style code; rank stays 0 and both lists stay null, so getExtraValue returns
     * null until menuparametelist is assigned.
     */
    public MultiUIConfigEntity(String stylecode) {
        this.stylecode = stylecode;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: list, rank, stylecode, then
     * menuparametelist. Changing one side without the other misreads every later field.
     */
    public MultiUIConfigEntity(Parcel in) {
        // A list written as null comes back as null, because writeTypedList writes -1 for it and
        // createTypedArrayList returns null for that count; an empty list comes back as an empty
        // ArrayList.
        list = in.createTypedArrayList(MUIItem.CREATOR);
        rank = in.readInt();
        stylecode = in.readString();
        menuparametelist = in.createTypedArrayList(MenuItem.CREATOR);
    }

    /**
     * The Parcelable contract needs a public static field named CREATOR for Android to rebuild
     * instances.
     */
    public static final Creator<MultiUIConfigEntity> CREATOR = new Creator<MultiUIConfigEntity>() {
        // Separate Robust hook for the anonymous creator, guarding createFromParcel apart from the
        // entity's own hook.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MultiUIConfigEntity createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 3532, new Class[]{Parcel.class}, MultiUIConfigEntity.class)) {
                return (MultiUIConfigEntity) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 3532, new Class[]{Parcel.class}, MultiUIConfigEntity.class);
            }
            return new MultiUIConfigEntity(in);
        }

        @Override
        public MultiUIConfigEntity[] newArray(int size) {
            return new MultiUIConfigEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3530, new Class[]{Parcel.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3530, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Each typed list is written as its count followed by every element's own writeToParcel
        // output, so the nested classes' field orders become part of this entity's layout.
        dest.writeTypedList(list);
        dest.writeInt(rank);
        dest.writeString(stylecode);
        dest.writeTypedList(menuparametelist);
    }


    /**
     * One entry of a zone: image, icon, name, ids, style values and several sub-heading and button
     * strings, parcelled field by field.
     */
    public static class MUIItem implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String image;

        /**
         * 区域样式资源code对应2001
         */
        public String stylecode;

        public int relationtype;

        public int styleid;

        /**
         * 图标url地址对应2001
         */
        public String icon;
        public String name;
        public int rank;

        /**
         * 区域id,询问需求
         */
        public String menuid;
        public int id;

        /**
         * 区域参数id，请求时用到
         */
        public int paramid;


        //emplaynewsstyledt 新闻样式字段
        public String relation;
        public String subheadContent;
        public String btnImage;
        public String btnUrl;
        public String subheadImage;
        public String subheadLogoImage;
        public String subheadUrl;

        //2001
        public String activityRules; //{"badgeInfo":"badgeInfo","allTuanPrice":"allTuanPrice","showAddNum":"showAddNum","minTuan":"minTuan","fakeTime":"fakeTime","keyActivityRules":"keyActivityRules","redTeam":"redTeam","headImg":"headImg","bargainPrice":"bargainPrice","buy_img":"buy_img","job":"job","sharePrice":"sharePrice","haveValidPrice":"haveValidPrice","shareJoinNum":"shareJoinNum","toBuyLink":"toBuyLink"}


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3533, new Class[]{Parcel.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3533, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // This sequence is the wire format: ints and strings interleave, and stylecode comes
            // after paramid rather than where it is declared. readFromParcel and the Parcel
            // constructor read in exactly this order; a mismatch shifts every later field.
            dest.writeString(image);
            dest.writeInt(relationtype);
            dest.writeInt(styleid);
            dest.writeString(icon);
            dest.writeString(name);
            dest.writeInt(rank);
            dest.writeString(menuid);
            dest.writeInt(id);
            dest.writeInt(paramid);
            dest.writeString(stylecode);
            dest.writeString(relation);
            dest.writeString(subheadContent);
            dest.writeString(btnImage);
            dest.writeString(btnUrl);
            dest.writeString(subheadImage);
            dest.writeString(subheadLogoImage);
            dest.writeString(subheadUrl);
            dest.writeString(activityRules);
        }

        /**
         * Refills an existing instance in place from a parcel positioned at an MUIItem; CREATOR
         * does not call it and builds new instances through the Parcel constructor instead.
         */
        public void readFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, 3534, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{source}, this, changeQuickRedirect, false, 3534, new Class[]{Parcel.class}, Void.TYPE);
                return;
            }
            image = source.readString();
            relationtype = source.readInt();
            styleid = source.readInt();
            icon = source.readString();
            name = source.readString();
            rank = source.readInt();
            menuid = source.readString();
            id = source.readInt();
            paramid = source.readInt();
            stylecode = source.readString();
            relation = source.readString();
            subheadContent = source.readString();
            btnImage = source.readString();
            btnUrl = source.readString();
            subheadImage = source.readString();
            subheadLogoImage = source.readString();
            subheadUrl = source.readString();
            activityRules = source.readString();
        }

        public MUIItem() {
        }

        /**
         * Reads the same eighteen values as readFromParcel in the same order; both must follow
         * writeToParcel.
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

            //emplaynewsstyledt 新闻样式字段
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
         * The outer entity's createTypedArrayList(MUIItem.CREATOR) uses this to rebuild each item
         * of list.
         */
        public static final Creator<MUIItem> CREATOR = new Creator<MUIItem>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public MUIItem createFromParcel(Parcel in) {
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 3535, new Class[]{Parcel.class}, MUIItem.class)) {
                    return (MUIItem) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 3535, new Class[]{Parcel.class}, MUIItem.class);
                }
                return new MUIItem(in);
            }

            @Override
            public MUIItem[] newArray(int size) {
                return new MUIItem[size];
            }
        };
    }


    /**
     * Gives the list adapter a view type from stylecode. Examples: ZoneStyle13 returns 4002,
     * ZoneStyle16 returns 5001, and the default ZoneStyle5, ZoneStyle1 or any unknown code returns
     * 3005.
     */
    @Override
    public int getItemType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3531, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3531, new Class[0], Integer.TYPE)).intValue();
        }
        // A switch on a null String throws NullPointerException, so this check sends a null style
        // code straight to the 3005 fallback.
        if (stylecode!=null)
            switch (stylecode) {
                // Matching is exact and case-sensitive: ZoneHead gives 3000, ZoneStyle6 to
                // ZoneStyle11 give 3006 to 3011, and ZoneStyle12 to ZoneStyle15 give 4001 to 4004
                // in order.
                case "ZoneHead"://头部
                    return 3000;
                case "ZoneStyle6"://男版 会员信息
                    return 3006;
                case "ZoneStyle7"://男版 话费流量查询
                    return 3007;
                case "ZoneStyle8"://男版 推荐服务
                    return 3008;
                case "ZoneStyle9"://男版 退订服务
                    return 3009;
                case "ZoneStyle10"://女版 会员信息
                    return 3010;
                case "ZoneStyle11"://女版 化妆品
                    return 3011;

                case "ZoneStyle12":
                    return 4001;
                case "ZoneStyle13":
                    return 4002;
                case "ZoneStyle14":
                    return 4003;
                case "ZoneStyle15":
                    return 4004;
                case "ZoneStyle16"://底部详情广告
                    return 5001;





            }

        // Every case above returns, so only null or unmatched codes reach this line.
        return 3005;
    }

    /**
     * Named parameter of a zone (type, content and name) that getExtraValue searches by name.
     */
    public static class MenuItem implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int parametertype;
        public String parameterconetnt;
        public String parametername;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3536, new Class[]{Parcel.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3536, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Order is type, content, name; readFromParcel and the Parcel constructor read the
            // same way.
            dest.writeInt(parametertype);
            dest.writeString(parameterconetnt);
            dest.writeString(parametername);
        }

        /**
         * Refills this instance in place; CREATOR uses the Parcel constructor instead.
         */
        public void readFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, 3537, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{source}, this, changeQuickRedirect, false, 3537, new Class[]{Parcel.class}, Void.TYPE);
                return;
            }
            parametertype = source.readInt();
            parameterconetnt = source.readString();
            parametername = source.readString();
        }

        public MenuItem() {
        }

        public MenuItem(Parcel in) {
            this.parametertype = in.readInt();
            this.parameterconetnt = in.readString();
            this.parametername = in.readString();
        }

        /**
         * The outer entity's createTypedArrayList(MenuItem.CREATOR) uses this to rebuild
         * menuparametelist.
         */
        public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public MenuItem createFromParcel(Parcel source) {
                if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, 3538, new Class[]{Parcel.class}, MenuItem.class)) {
                    return (MenuItem) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, 3538, new Class[]{Parcel.class}, MenuItem.class);
                }
                return new MenuItem(source);
            }

            @Override
            public MenuItem[] newArray(int size) {
                return new MenuItem[size];
            }
        };
    }
}
