/*
 * Holds a list of recommended items and makes each item parcelable. The outer holder is not
 * Parcelable itself; its vods list holds RecommendEntity objects. Each RecommendEntity parcels its
 * strings, one PictureEntity through writeParcelable and a list of ExtraEntity key/value pairs
 * through writeTypedList. Every writeToParcel and createFromParcel first asks Robust's PatchProxy
 * whether a hot patch takes over, and each Parcel constructor must read fields in exactly the
 * order its writeToParcel wrote them.
 */
package gmcc.g5.retrofit.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class HuaweiRecomList {

    /**
     * Only the entries are Parcelable; this holder has no writeToParcel of its own.
     */
    public List<RecommendEntity> vods;

    public static class RecommendEntity implements Parcelable {

        /**
         * Robust patch hook for this class and its CREATOR; while null every check falls through
         * to the normal body.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3196, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                return;
            } else {
                // Seven writes in this order (cpId, introduce, picture, vodCode, vodId, vodName,
                // extensionInfo), read back one for one by the Parcel constructor; adding a field
                // in only one of the two places shifts every later read.
                dest.writeString(this.cpId);
                dest.writeString(this.introduce);
                // A null picture is written as a null marker and read back as null; otherwise the
                // class name goes first, then PictureEntity.writeToParcel adds its nine strings.
                dest.writeParcelable(this.picture, flags);
                dest.writeString(this.vodCode);
                dest.writeString(this.vodId);
                dest.writeString(this.vodName);
                // Stores the size (-1 when extensionInfo is null), then each ExtraEntity through
                // its own writeToParcel.
                dest.writeTypedList(this.extensionInfo);
            }
        }

        public RecommendEntity() {

        }

        public RecommendEntity(Parcel in) {
            this.cpId = in.readString();
            this.introduce = in.readString();
            // The class loader lets readParcelable resolve the class name written at this same
            // position.
            this.picture = in.readParcelable(PictureEntity.class.getClassLoader());
            this.vodCode = in.readString();
            this.vodId = in.readString();
            this.vodName = in.readString();
            // Calls ExtraEntity.CREATOR once per stored entry; a size of -1 gives null, not an
            // empty list.
            this.extensionInfo = in.createTypedArrayList(ExtraEntity.CREATOR);
        }


        @Override
        public int describeContents() {
            return 0;
        }

        public String cpId;
        public String introduce;
        public PictureEntity picture;
        public String vodCode;
        public String vodId;
        public String vodName;
        public List<ExtraEntity> extensionInfo;


        /**
         * Android locates this static field by the name CREATOR when rebuilding RecommendEntity
         * objects from a Parcel.
         */
        public static final Creator<RecommendEntity> CREATOR = new Creator<RecommendEntity>() {
            @Override
            public RecommendEntity createFromParcel(Parcel source) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3197, new Class[]{Parcel.class}, RecommendEntity.class);
                if (proxyResult.isSupported) {
                    return (RecommendEntity) proxyResult.result;
                } else {
                    return new RecommendEntity(source);
                }
            }

            @Override
            public RecommendEntity[] newArray(int size) {
                return new RecommendEntity[size];
            }
        };
    }

    /**
     * Nine image strings parcelled as a flat sequence; the read order in the Parcel constructor
     * mirrors the write order.
     */
    public static class PictureEntity implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3194, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                return;
            } else {
                dest.writeString(this.deflate);
                dest.writeString(this.poster);
                dest.writeString(this.still);
                dest.writeString(this.icon);
                dest.writeString(this.title);
                dest.writeString(this.ad);
                dest.writeString(this.draft);
                dest.writeString(this.background);
                dest.writeString(this.other);
            }
        }

        public PictureEntity() {

        }

        public PictureEntity(Parcel in) {
            this.deflate = in.readString();
            this.poster = in.readString();
            this.still = in.readString();
            this.icon = in.readString();
            this.title = in.readString();
            this.ad = in.readString();
            this.draft = in.readString();
            this.background = in.readString();
            this.other = in.readString();
        }


        @Override
        public int describeContents() {
            return 0;
        }

        public String deflate;
        public String poster;
        public String still;
        public String icon;
        public String title;
        public String ad;
        public String draft;
        public String background;
        public String other;

        public static final Creator<PictureEntity> CREATOR = new Creator<PictureEntity>() {
            @Override
            public PictureEntity createFromParcel(Parcel source) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3195, new Class[]{Parcel.class}, PictureEntity.class);
                if (proxyResult.isSupported) {
                    return (PictureEntity) proxyResult.result;
                } else {
                    return new PictureEntity(source);
                }
            }

            @Override
            public PictureEntity[] newArray(int size) {
                return new PictureEntity[size];
            }
        };
    }

    /**
     * One key/value string pair, parcelled as two strings with key first.
     */
    public static class ExtraEntity implements Parcelable {


        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3192, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                return;
            } else {
                dest.writeString(this.key);
                dest.writeString(this.value);
            }
        }

        public ExtraEntity() {

        }

        public ExtraEntity(Parcel in) {
            this.key = in.readString();
            this.value = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * key : interaction.enable
         * value : true
         */

        public String key;
        public String value;

        public static final Creator<ExtraEntity> CREATOR = new Creator<ExtraEntity>() {
            @Override
            public ExtraEntity createFromParcel(Parcel source) {
                // changeQuickRedirect here is ExtraEntity's own static hook, so a patch for this
                // class also covers its CREATOR.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3193, new Class[]{Parcel.class}, ExtraEntity.class);
                if (proxyResult.isSupported) {
                    return (ExtraEntity) proxyResult.result;
                } else {
                    return new ExtraEntity(source);
                }
            }

            @Override
            public ExtraEntity[] newArray(int size) {
                return new ExtraEntity[size];
            }
        };
    }
}
