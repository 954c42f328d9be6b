/*
 * Carries a list of cached video records across Android process or component boundaries by
 * flattening them into a Parcel. The outer entity writes its list as a typed list. Each element
 * writes its URL, its local path, a downloaded flag as one byte and its nested VOD record, in a
 * fixed order that its Parcel constructor reads back in the same order. Every patched method first
 * offers the call to PatchProxy and returns early when it reports the call as supported, so the
 * body below it runs only otherwise.
 */
package com.kk.taurus.boot.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;

import java.util.List;

public class MP4DownloadEntity implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel and
     * newArray simply forward to readEntity and newEntityArray.
     */
    public static final Creator<MP4DownloadEntity> CREATOR = new Creator<MP4DownloadEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MP4DownloadEntity readEntity(Parcel source) {
            // When PatchProxy handles the call, its result is returned as the rebuilt entity and
            // the Parcel is not read here.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 125, new Class[]{Parcel.class}, MP4DownloadEntity.class);
            if (result.isSupported) {
                return (MP4DownloadEntity) result.result;
            }
            return new MP4DownloadEntity(source);
        }

        public MP4DownloadEntity[] newEntityArray(int size) {
            // The array holds size null slots for the caller to fill.
            return new MP4DownloadEntity[size];
        }

        public MP4DownloadEntity createFromParcel(Parcel source) {
            return this.readEntity(source);
        }

        public MP4DownloadEntity[] newArray(int size) {
            return this.newEntityArray(size);
        }
    };
    /**
     * May be null: writeTypedList records a null list with a marker and createTypedArrayList
     * returns null for it, so a null survives the round trip.
     */
    public List<CacheVideoEntity> cacheVideos;

    public MP4DownloadEntity(Parcel source) {
        // Each element is rebuilt through CacheVideoEntity.CREATOR, so the element layout must
        // match what CacheVideoEntity.writeToParcel wrote.
        this.cacheVideos = source.createTypedArrayList(MP4DownloadEntity.CacheVideoEntity.CREATOR);
    }

    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 124, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeTypedList(this.cacheVideos);
    }

    public int describeContents() {
        // No file descriptors are flattened, so no content flags are reported.
        return 0;
    }

    public static class CacheVideoEntity implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Creator<CacheVideoEntity> CREATOR = new Creator<CacheVideoEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public CacheVideoEntity readEntity(Parcel source) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 127, new Class[]{Parcel.class}, CacheVideoEntity.class);
                if (result.isSupported) {
                    return (CacheVideoEntity) result.result;
                }
                return new CacheVideoEntity(source);
            }

            public CacheVideoEntity[] newEntityArray(int size) {
                return new CacheVideoEntity[size];
            }

            public CacheVideoEntity createFromParcel(Parcel source) {
                return this.readEntity(source);
            }

            public CacheVideoEntity[] newArray(int size) {
                return this.newEntityArray(size);
            }
        };
        public String url;
        public String localPath;
        public boolean downloaded;
        public FiveGFeaturesEntity.VODsBean vodInfo;

        public CacheVideoEntity() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; reordering or adding a
         * field on one side only shifts every later read.
         */
        public CacheVideoEntity(Parcel source) {
            this.url = source.readString();
            this.localPath = source.readString();
            // Any nonzero byte counts as true; writeToParcel only writes 1 or 0.
            this.downloaded = source.readByte() != 0;
            // The class loader of VODsBean is used to find its CREATOR; a null vodInfo written by
            // writeParcelable reads back as null.
            this.vodInfo = source.readParcelable(FiveGFeaturesEntity.VODsBean.class.getClassLoader());
        }

        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 126, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(this.url);
            dest.writeString(this.localPath);
            dest.writeByte(this.downloaded ? (byte) 1 : 0);
            // flags is passed on so the nested record is written in the same context as this one.
            dest.writeParcelable(this.vodInfo, flags);
        }

        public int describeContents() {
            return 0;
        }
    }
}
