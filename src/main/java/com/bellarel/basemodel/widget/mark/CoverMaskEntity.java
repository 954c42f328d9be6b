/*
 * Holds the colour rules that CornerMarkView matches labels against, and carries them through
 * Android Parcels. Each MaskBean keeps a text colour, a background colour and a keys string as raw
 * strings, and turns the colours into ints only when asked, with fixed defaults. loadFromCache
 * rebuilds a stored entity from the CacheUtils store through CREATOR, so the write and read orders
 * in the Parcelable code must stay in step.
 */
package com.bellarel.basemodel.widget.mark;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.CacheUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.video.sdk.ParseUtils;

import java.util.ArrayList;
import java.util.List;

public class CoverMaskEntity implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty but becomes null when read from a Parcel that held a null list; CornerMarkView
     * checks for both.
     */
    public List<MaskBean> maskBeans = new ArrayList<>();

    public CoverMaskEntity() {
    }

    public CoverMaskEntity(Parcel in) {
        // createTypedArrayList rebuilds each bean through MaskBean.CREATOR and returns null when a
        // null list was written.
        this.maskBeans = in.createTypedArrayList(MaskBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1594, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // writeTypedList records the size and then each bean's own writeToParcel output, which the
        // Parcel constructor reads back in the same order.
        dest.writeTypedList(this.maskBeans);
    }

    /**
     * Used both by Android when unparcelling and by loadFromCache to rebuild an entity from cached
     * data.
     */
    public static final Parcelable.Creator<CoverMaskEntity> CREATOR = new Parcelable.Creator<CoverMaskEntity>() {


        @Override
        public CoverMaskEntity createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1598, new Class[]{Parcel.class}, CoverMaskEntity.class);
            if (result.isSupported) {
                return (CoverMaskEntity) result.result;
            }
            return new CoverMaskEntity(source);
        }

        @Override
        public CoverMaskEntity[] newArray(int size) {
            return new CoverMaskEntity[size];
        }
    };

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1595, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "CoverMaskEntity{" +
                "maskBeans=" + maskBeans +
                '}';
    }

    public static class MaskBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Colour strings are stored unparsed; getTextColorValue and getBgColorValue convert them
         * on every call.
         */
        private String textColor;
        private String bgColor;
        /**
         * One string of labels. CornerMarkView tests it with contains, so any substring matches,
         * and a bean holding other serves as the fallback.
         */
        private String keys;

        public MaskBean(String textColor, String bgColor, String keys) {
            this.textColor = textColor;
            this.bgColor = bgColor;
            this.keys = keys;
        }

        /**
         * Reads in the order writeToParcel writes: text colour, background colour, keys. Changing
         * one order without the other swaps the values.
         */
        public MaskBean(Parcel in) {
            this.textColor = in.readString();
            this.bgColor = in.readString();
            this.keys = in.readString();
        }

        public int getTextColorValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1599, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Parsed on each call with a default string, the same one
            // CornerMarkView.setDefaultColors uses for text.
            return ParseUtils.parseColorOrDefault(this.textColor, "#FFFFFF");
        }

        public int getBgColorValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1600, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Parsed on each call with the background default that CornerMarkView.setDefaultColors
            // also uses.
            return ParseUtils.parseColorOrDefault(this.bgColor, "#3C9DFF");
        }


        public String getKeys() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1601, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Never returns null, so callers can call contains on the result; a null or empty keys
            // string matches no non-empty label.
            return TextUtils.isEmpty(keys) ? "" : keys;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1602, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "CoverMaskEntity{" +
                    "textColor='" + textColor + '\'' +
                    ", bgColor='" + bgColor + '\'' +
                    ", keys='" + keys + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1603, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(this.textColor);
            dest.writeString(this.bgColor);
            dest.writeString(this.keys);
        }

        /**
         * Rebuilds beans for createTypedArrayList in the CoverMaskEntity Parcel constructor.
         */
        public static final Creator<MaskBean> CREATOR = new Creator<MaskBean>() {


            @Override
            public MaskBean createFromParcel(Parcel source) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1604, new Class[]{Parcel.class}, MaskBean.class);
                if (result.isSupported) {
                    return (MaskBean) result.result;
                }
                return new MaskBean(source);
            }

            @Override
            public MaskBean[] newArray(int size) {
                return new MaskBean[size];
            }
        };
    }


    /**
     * Returns the entity cached under cover_mask_config_cache_flag, rebuilt through CREATOR. Any
     * exception while reading gives null instead of propagating.
     */
    public static CoverMaskEntity loadFromCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1597, new Class[0], CoverMaskEntity.class);
        if (result.isSupported) {
            return (CoverMaskEntity) result.result;
        }
        try {
            return CacheUtils.getInstance().getParcelable("cover_mask_config_cache_flag", CREATOR);
        } catch (Exception e) {
            return null;
        }
    }

}
