/*
 * Enumeration of content type codes, each constant tied to a numeric string. getInstance maps such
 * a string back to its constant, and the Parcelable support writes only that string and rebuilds
 * the constant through getInstance, so a parcelled value comes back as the same constant.
 */
package gmcc.home.phm.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 点播类型
 */
public enum VodType implements Parcelable {
    /**
     * Codes run 0 to 14, then 18 and 20; 15 to 17 and 19 have no constant and map to TYPE_UNKNOWN.
     */
    TYPE_UNKNOWN("0"),
    TYPE_2D("1"),
    TYPE_TELEPLAY("2"),
    TYPE_VR("3"),
    TYPE_LIVE_BROADCAST("4"),
    TYPE_VR_LIVE_BROADCAST("5"),
    TYPE_MULTI("6"),
    TYPE_CLOUD_GAME("7"),
    TYPE_H5("8"),
    TYPE_APP("9"),
    TYPE_2D_LIVE("10"),
    TYPE_VR_LIVE("11"),
    TYPE_NOTHING("12"),
    TYPE_ONE_LEVEL("13"),
    TYPE_SECOND_LEVEL("14"),
    TYPE_TX_FREE("18"),
    TYPE_TX_LIVE("20");
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The string compared in getInstance and the only data written to a Parcel.
     */
    private String type;

    VodType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * A null or empty string returns TYPE_UNKNOWN before the switch, which would otherwise throw
     * on null. Matching is exact, so " 1" or "01" also gives TYPE_UNKNOWN.
     */
    public static VodType getInstance(String type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 6102, new Class[]{String.class}, VodType.class);
        if (proxy.isSupported) {
            return (VodType) proxy.result;
        }
        if (TextUtils.isEmpty(type))
            return VodType.TYPE_UNKNOWN;
        // 未列出的取值（包括 "0"）均返回 TYPE_UNKNOWN
        switch (type) {
            // Each case returns the constant whose type string is identical, so
            // getInstance(x.getType()) gives back x for every constant.
            case "1":
                return TYPE_2D;
            case "2":
                return TYPE_TELEPLAY;
            case "3":
                return TYPE_VR;
            case "4":
                return TYPE_LIVE_BROADCAST;
            case "5":
                return TYPE_VR_LIVE_BROADCAST;
            case "6":
                return TYPE_MULTI;
            case "7":
                return TYPE_CLOUD_GAME;
            case "8":
                return TYPE_H5;
            case "9":
                return TYPE_APP;
            case "10":
                return TYPE_2D_LIVE;
            case "11":
                return TYPE_VR_LIVE;
            case "12":
                return TYPE_NOTHING;
            case "13":
                return TYPE_ONE_LEVEL;
            case "14":
                return TYPE_SECOND_LEVEL;
            case "18":
                return TYPE_TX_FREE;
            case "20":
                return TYPE_TX_LIVE;
            default:
                return VodType.TYPE_UNKNOWN;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6103, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Writes the code string rather than the name or ordinal, so reordering constants keeps
        // parcelled values readable as long as the codes are unchanged.
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Raw Creator whose untyped methods delegate to typed helpers; newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<VodType> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object createFromParcel(Parcel in) {
            return readVodType(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newVodTypeArray(size);
        }

        public VodType readVodType(Parcel in) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 6104, new Class[]{Parcel.class}, VodType.class);
            // Rebuilt through getInstance from the parcelled type string.
            return proxy.isSupported ? (VodType) proxy.result : VodType.getInstance(in.readString());
        }

        public VodType[] newVodTypeArray(int size) {
            return new VodType[size];
        }

    };
}
