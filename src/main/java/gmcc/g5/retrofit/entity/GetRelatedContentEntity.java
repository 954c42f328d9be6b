/*
 * Holds a related-content response made of a Result with a return code and message, plus a list of
 * Contents items. Each Contents carries a content type string, a flag string and VOD and Channel
 * references, any of which may be null. Contents, VOD and Channel can cross a Parcel: Contents
 * writes its two references with writeParcelable, so the VOD and Channel creators rebuild them
 * when a Contents is read back. Every toString, createFromParcel and writeToParcel first asks
 * PatchProxy whether a redirect handles the call, and runs its own body only when the returned
 * result is not supported. The outer class and Result are plain holders with no Parcel support.
 */
package gmcc.g5.retrofit.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 相关推荐的数据实体
 */
public class GetRelatedContentEntity {
    /**
     * Static redirect slot that PatchProxy reads in this class's toString; while it is null,
     * PatchProxy reports the call as unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both fields stay null until their setters run, and toString then prints them as "null".
     */
    private Result result;
    private List<Contents> contents;

    public GetRelatedContentEntity.Result getResult() {
        return result;
    }

    public void setResult(GetRelatedContentEntity.Result result) {
        this.result = result;
    }

    public List<Contents> getContents() {
        return contents;
    }

    public void setContents(List<Contents> contents) {
        this.contents = contents;
    }

    @Override
    public String toString() {
        // When isSupported is true, the redirect has produced the string and it is returned with a
        // cast; otherwise the concatenation below is built.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3157, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Nested values print through their own toString, and the list prints as [a, b]; an
            // empty instance gives GetRelatedContentEntity{result=null, contents=null}.
            return "GetRelatedContentEntity{result=" + result + ", contents=" + contents + "}";
        }
    }

    /**
     * Non-static inner class, so every Result is bound to an enclosing GetRelatedContentEntity and
     * must be created as outer.new Result().
     */
    public class Result{
        /**
         * A separate redirect slot from the outer class's slot, consulted only by this class's
         * toString.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Defaults to 0 when never set, so an unset code cannot be told apart from a real 0.
         */
        private int retCode;
        private String retMsg;

        public String getRetMsg() {
            return retMsg;
        }

        public void setRetMsg(String retMsg) {
            this.retMsg = retMsg;
        }

        public int getRetCode() {
            return retCode;
        }

        public void setRetCode(int retCode) {
            this.retCode = retCode;
        }

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3164, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                // Prints retMsg before retCode, the reverse of field order; for example, an unset
                // Result gives Result{retMsg='null', retCode=0}.
                return "Result{" + "retMsg='" + retMsg + '\'' + ", retCode=" + retCode + '}';
            }
        }
    }


    /**
     * The Parcel layout is four entries in a fixed order: contentType, VOD, channel, contentflag.
     * writeToParcel and the Parcel constructor must keep that order in step.
     */
    public static class Contents implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String contentType;
        /**
         * The field has the same name as the nested type VOD, and the accessors and the Parcel
         * constructor spell the type with a qualified name.
         */
        private VOD VOD; //点播信息
        private Channel channel;
        private String contentflag;

        /**
         * Android looks up this public static final CREATOR field by name when unparcelling a
         * Contents, including through writeParcelable and readParcelable.
         */
        public static final Creator<Contents> CREATOR = new Creator<Contents>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Contents createFromParcel(Parcel source) {
                // A supported redirect supplies the Contents; otherwise the Parcel constructor
                // reads the fields in written order.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3163, new Class[]{Parcel.class}, Contents.class);
                if (proxyResult.isSupported) {
                    return (Contents) proxyResult.result;
                } else {
                    return new Contents(source);
                }
            }

            @Override
            public Contents[] newArray(int size) {
                // Returns an array of nulls of the requested size, for the caller to fill.
                return new Contents[size];
            }
        };


        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }


        public GetRelatedContentEntity.VOD getVOD() {
            return VOD;
        }

        public void setVOD(GetRelatedContentEntity.VOD VOD) {
            this.VOD = VOD;
        }

        public Channel getChannel() {
            return channel;
        }

        public void setChannel(Channel channel) {
            this.channel = channel;
        }


        public String getContentflag() {
            return contentflag;
        }

        public void setContentflag(String contentflag) {
            this.contentflag = contentflag;
        }

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3161, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "Contents{" + "contentType='" + contentType + '\'' + ", VOD=" + VOD + ", channel=" + channel + ", contentflag='" + contentflag + '\'' + '}';
            }
        }

        @Override
        public int describeContents() {
            // A value of 0 declares that no file descriptors are among the written contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // When a redirect handles the write, this method returns without writing anything, so
            // the reader must match whatever layout the redirect produced.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3162, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(this.contentType);
            // writeParcelable writes the object's class name before its body; a null reference
            // writes a null name and is read back as null.
            dest.writeParcelable(this.VOD, flags);
            dest.writeParcelable(this.channel, flags);
            dest.writeString(this.contentflag);
        }

        /**
         * Creates an empty item with all four fields null, for filling through the setters.
         */
        public Contents() {
        }

        public Contents(Parcel in) {
            this.contentType = in.readString();
            // The class loader of VOD resolves the class name that writeParcelable stored; reading
            // must come second, after contentType, to match the write order.
            this.VOD = in.readParcelable(gmcc.g5.retrofit.entity.GetRelatedContentEntity.VOD.class.getClassLoader());
            // Channel comes third, directly after VOD, mirroring the third write in writeToParcel.
            this.channel = in.readParcelable(gmcc.g5.retrofit.entity.GetRelatedContentEntity.Channel.class.getClassLoader());
            this.contentflag = in.readString();
        }
    }


    /**
     * Parcelable wrapper around a single string ID; its Parcel layout is exactly one string.
     */
    public static class Channel implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String ID; //频道ID

        public static final Creator<Channel> CREATOR = new Creator<Channel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Channel createFromParcel(Parcel source) {
                // A supported redirect supplies the Channel; otherwise the single string is read.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3160, new Class[]{Parcel.class}, Channel.class);
                if (proxyResult.isSupported) {
                    return (Channel) proxyResult.result;
                } else {
                    return new Channel(source);
                }
            }

            @Override
            public Channel[] newArray(int size) {
                return new Channel[size];
            }
        };


        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3158, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                // An unset ID prints inside quotes, as Channel{ID='null'}.
                return "Channel{" + "ID='" + ID + '\'' + '}';
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Skips the write when the redirect handles it.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3159, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The only entry written, and the constructor below reads it back; a null ID survives
            // the round trip as null.
            dest.writeString(this.ID);
        }

        public Channel() {
        }

        public Channel(Parcel in) {
            this.ID = in.readString();
        }


    }

    /**
     * Parcelable record of three strings whose Parcel order is ID, code, thirdPartyID.
     */
    public static class VOD implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String ID; //节目ID
        private String code; //节目code
        private String thirdPartyID;//第三方id


        public static final Creator<VOD> CREATOR = new Creator<VOD>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public VOD createFromParcel(Parcel source) {
                // A supported redirect supplies the VOD; otherwise the three strings are read in
                // order.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3167, new Class[]{Parcel.class}, VOD.class);
                if (proxyResult.isSupported) {
                    return (VOD) proxyResult.result;
                } else {
                    return new VOD(source);
                }
            }

            @Override
            public VOD[] newArray(int size) {
                return new VOD[size];
            }
        };


        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getThirdPartyID() {
            return thirdPartyID;
        }

        public void setThirdPartyID(String thirdPartyID) {
            this.thirdPartyID = thirdPartyID;
        }


        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3165, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                // For example, ID "1" with the other two fields unset prints VOD{ID='1',
                // code='null', thirdPartyID='null'}.
                return "VOD{" + "ID='" + ID + '\'' + ", code='" + code + '\'' + ", thirdPartyID='" + thirdPartyID + '\'' + '}';
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Returns without writing when the redirect handles the write.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3166, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // All three entries are strings, so swapping two writes would silently move values
            // between fields instead of failing; the constructor must read in the same order.
            dest.writeString(this.ID);
            dest.writeString(this.code);
            dest.writeString(this.thirdPartyID);
        }

        public VOD() {
        }

        /**
         * Mirrors writeToParcel's order of ID, code, then thirdPartyID.
         */
        public VOD(Parcel in) {
            this.ID = in.readString();
            this.code = in.readString();
            this.thirdPartyID = in.readString();
        }


    }

}
