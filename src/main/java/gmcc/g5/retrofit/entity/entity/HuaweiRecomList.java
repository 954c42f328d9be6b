/*
 * Holds a list of recommended programmes. Each RecommendEntity bundles identifiers, an
 * introduction, a PictureEntity of image strings and a list of key/value ExtraEntity items. The
 * outer class is a plain holder, while the three nested types are Parcelable. RecommendEntity
 * writes its picture through writeParcelable and its extras through writeTypedList, so rebuilding
 * it from a Parcel goes through PictureEntity's class loader and ExtraEntity.CREATOR. Each write
 * and create method yields to a Robust patch when PatchProxy reports isSupported.
 */
package gmcc.g5.retrofit.entity.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 获取华为推荐节目列表
 */

public class HuaweiRecomList {

    /**
     * The holder itself is not Parcelable; only the entries in vods are.
     */
    public List<RecommendEntity> vods;

    public static class RecommendEntity implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Rebuilds entries through the Parcel constructor unless a patch supplies the object.
         */
        public static final Creator<RecommendEntity> CREATOR = new Creator<RecommendEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public RecommendEntity createFromParcel(Parcel in) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3423, new Class[]{Parcel.class}, RecommendEntity.class);
                if (result.isSupported) {
                    return (RecommendEntity) result.result;
                } else {
                    return new RecommendEntity(in);
                }
            }

            @Override
            public RecommendEntity[] newArray(int size) {
                return new RecommendEntity[size];
            }
        };

        public RecommendEntity() {
        }

        /**
         * The read order cpId, introduce, picture, vodCode, vodId, vodName, extensionInfo mirrors
         * writeToParcel. The picture needs PictureEntity's class loader because writeParcelable
         * stored its class name ahead of its fields.
         */
        public RecommendEntity(Parcel in) {
            cpId = in.readString();
            introduce = in.readString();
            picture = in.readParcelable(PictureEntity.class.getClassLoader());
            vodCode = in.readString();
            vodId = in.readString();
            vodName = in.readString();
            // A null extensionInfo was written as -1 and comes back null; otherwise each item is
            // rebuilt through ExtraEntity.CREATOR.
            extensionInfo = in.createTypedArrayList(ExtraEntity.CREATOR);
        }


        public String cpId;
        public String introduce;
        public PictureEntity picture;
        public String vodCode;
        public String vodId;
        public String vodName;
        public List<ExtraEntity> extensionInfo;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // When the patch handles the call, the else branch is skipped and nothing is written.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3422, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            } else {
                dest.writeString(cpId);
                dest.writeString(introduce);
                // A null picture is written as a null marker, so readParcelable returns null for
                // it.
                dest.writeParcelable(picture, flags);
                dest.writeString(vodCode);
                dest.writeString(vodId);
                dest.writeString(vodName);
                dest.writeTypedList(extensionInfo);
            }

        }


    }

    /**
     * One key/value pair of strings. In the sample, one value holds several comma-separated IDs in
     * a single string, and it is stored unsplit.
     */
    public static class ExtraEntity implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final Creator<ExtraEntity> CREATOR = new Creator<ExtraEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ExtraEntity createFromParcel(Parcel in) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3419, new Class[]{Parcel.class}, ExtraEntity.class);
                if (result.isSupported) {
                    return (ExtraEntity) result.result;
                } else {
                    return new ExtraEntity(in);
                }
            }

            @Override
            public ExtraEntity[] newArray(int size) {
                return new ExtraEntity[size];
            }
        };
        /**
         * key : subjectCategoryId
         * value : Subject3812272078,Subject4072935306
         */

        public String key;
        public String value;

        /**
         * key is read before value, the order writeToParcel uses.
         */
        public ExtraEntity(Parcel in) {
            key = in.readString();
            value = in.readString();
        }

        public ExtraEntity() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3418, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(key);
            dest.writeString(value);
        }
    }

    /**
     * Nine strings, all written and read in the same fixed order: deflate, poster, still, icon,
     * title, ad, draft, background, other.
     */
    public static class PictureEntity implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final Creator<PictureEntity> CREATOR = new Creator<PictureEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public PictureEntity createFromParcel(Parcel in) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3421, new Class[]{Parcel.class}, PictureEntity.class);
                if (result.isSupported) {
                    return (PictureEntity) result.result;
                } else {
                    return new PictureEntity(in);
                }
            }

            @Override
            public PictureEntity[] newArray(int size) {
                return new PictureEntity[size];
            }
        };

        public PictureEntity() {

        }

        /**
         * Leaving a field out of this list or out of writeToParcel shifts every later field by one
         * slot when read back, since all nine share the String type.
         */
        public PictureEntity(Parcel in) {
            deflate = in.readString();
            poster = in.readString();
            still = in.readString();
            icon = in.readString();
            title = in.readString();
            ad = in.readString();
            draft = in.readString();
            background = in.readString();
            other = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3420, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(deflate);
            dest.writeString(poster);
            dest.writeString(still);
            dest.writeString(icon);
            dest.writeString(title);
            dest.writeString(ad);
            dest.writeString(draft);
            dest.writeString(background);
            dest.writeString(other);
        }

        /**
         * Each field holds an image URL.
         */

        public String deflate;
        public String poster;
        public String still;
        public String icon;
        public String title;
        public String ad;
        public String draft;
        public String background;
        public String other;
    }

}
