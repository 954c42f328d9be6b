/*
 * Holds one configuration entry (a name, an integer category, a string value and lists of link,
 * image and file entries) so that Gson can fill it from JSON and Android components can pass it as
 * a Parcelable. Each class writes its fields to a Parcel in a fixed order, and its Parcel
 * constructor reads them back in that same order. The outer class reads and writes its three lists
 * through the nested classes' CREATOR objects. createFromParcel, writeToParcel and toString first
 * call PatchProxy.proxy and, when it reports a supported result, return that instead of running
 * their own bodies.
 */
package com.evledex.commonmodel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SimpleConfigEntity implements Parcelable{

    /**
     * Passed to every PatchProxy.proxy call in the outer class; each nested class and each CREATOR
     * keeps its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String name;
    public int category;
    public String value;
    /**
     * Any of the three lists may be null; writeTypedList and createTypedArrayList carry a null
     * list through a Parcel as null, not as an empty list.
     */
    public List<UrlsBean> urls;
    public List<ImagesBean> images;
    public List<FilesBean> files;

    /**
     * Rebuilds instances from a Parcel; newArray only allocates an array of nulls of the requested
     * size, as the Parcelable contract expects.
     */
    public static final Creator<SimpleConfigEntity> CREATOR = new Creator<SimpleConfigEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public SimpleConfigEntity createFromParcel(Parcel in) {
            // When the proxy reports a supported result, that object is returned and the Parcel is
            // not read here.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 1803, new Class[]{Parcel.class}, SimpleConfigEntity.class);
            if (result.isSupported) {
                return (SimpleConfigEntity) result.result;
            }
            return new SimpleConfigEntity(in);
        }

        @Override
        public SimpleConfigEntity[] newArray(int size) {
            return new SimpleConfigEntity[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: string, int, string, then the url, image
     * and file lists. Moving any read misaligns every field after it.
     */
    public SimpleConfigEntity(Parcel in) {
        this.name = in.readString();
        this.category = in.readInt();
        this.value = in.readString();
        // Each list is decoded with its element class's CREATOR, so the writer must have used
        // writeTypedList with that same element type at this position.
        this.urls = in.createTypedArrayList(UrlsBean.CREATOR);
        this.images = in.createTypedArrayList(ImagesBean.CREATOR);
        this.files = in.createTypedArrayList(FilesBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If the proxy handles the call, nothing is written and the Parcel receives none of this
        // object's fields.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1799, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(this.name);
        dest.writeInt(this.category);
        dest.writeString(this.value);
        // Lists are written last and in urls, images, files order so they match the constructor's
        // reads.
        dest.writeTypedList(this.urls);
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.files);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1800, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The lists print through their elements' toString; the nested classes do not override it,
        // so elements appear as class name and hash.
        return "ConfigBean{" +
                "name='" + name + '\'' +
                ", category=" + category +
                ", value='" + value + '\'' +
                ", urls=" + urls +
                ", images=" + images +
                ", files=" + files +
                '}';
    }

    /**
     * One link entry, filled by Gson from the JSON keys url_name, url_rank, url_id and url_url.
     * Its Parcel order is name, rank, id, url.
     */
    public static class UrlsBean implements Parcelable{

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("url_name")
        public String name;
        @SerializedName("url_rank")
        public int rank;
        @SerializedName("url_id")
        public int id;
        @SerializedName("url_url")
        public String url;

        public static final Creator<UrlsBean> CREATOR = new Creator<UrlsBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public UrlsBean createFromParcel(Parcel in) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 1809, new Class[]{Parcel.class}, UrlsBean.class);
                if (result.isSupported) {
                    return (UrlsBean) result.result;
                }
                return new UrlsBean(in);
            }

            @Override
            public UrlsBean[] newArray(int size) {
                return new UrlsBean[size];
            }
        };

        /**
         * Must mirror writeToParcel: string, int, int, string. rank and id are both ints, so
         * swapping their reads would not fail; it would silently exchange the two values.
         */
        public UrlsBean(Parcel in) {
            name = in.readString();
            rank = in.readInt();
            id = in.readInt();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1808, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(name);
            dest.writeInt(rank);
            dest.writeInt(id);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One image entry, filled from the keys image_name, image_url, image_id and image_rank. Its
     * Parcel order is name, url, id, rank, which differs from UrlsBean's order, so the two
     * CREATORs cannot be used for each other's data.
     */
    public static class ImagesBean implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("image_name")
        public String name;
        @SerializedName("image_url")
        public String url;
        @SerializedName("image_id")
        public int id;
        @SerializedName("image_rank")
        public int rank;

        public static final Creator<ImagesBean> CREATOR = new Creator<ImagesBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ImagesBean createFromParcel(Parcel in) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 1807, new Class[]{Parcel.class}, ImagesBean.class);
                if (result.isSupported) {
                    return (ImagesBean) result.result;
                }
                return new ImagesBean(in);
            }

            @Override
            public ImagesBean[] newArray(int size) {
                return new ImagesBean[size];
            }
        };

        /**
         * Reads string, string, int, int, matching writeToParcel below.
         */
        public ImagesBean(Parcel in) {
            name = in.readString();
            url = in.readString();
            id = in.readInt();
            rank = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1806, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(name);
            dest.writeString(url);
            dest.writeInt(id);
            dest.writeInt(rank);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One file entry, filled from the keys file_url, file_original_name, file_rank, file_name and
     * file_id.
     */
    public static class FilesBean implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("file_url")
        public String url;
        @SerializedName("file_original_name")
        public String originalName;
        @SerializedName("file_rank")
        public int rank;
        @SerializedName("file_name")
        public String name;
        @SerializedName("file_id")
        public int id;

        public static final Creator<FilesBean> CREATOR = new Creator<FilesBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public FilesBean createFromParcel(Parcel in) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 1805, new Class[]{Parcel.class}, FilesBean.class);
                if (result.isSupported) {
                    return (FilesBean) result.result;
                }
                return new FilesBean(in);
            }

            @Override
            public FilesBean[] newArray(int size) {
                return new FilesBean[size];
            }
        };

        /**
         * Reads url, originalName, rank, name, id. Strings and ints alternate in that exact order,
         * the same order writeToParcel uses.
         */
        public FilesBean(Parcel in) {
            url = in.readString();
            originalName = in.readString();
            rank = in.readInt();
            name = in.readString();
            id = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1804, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(url);
            dest.writeString(originalName);
            dest.writeInt(rank);
            dest.writeString(name);
            dest.writeInt(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
