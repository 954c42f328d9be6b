/*
 * Models a reply that holds a result status and a list of related contents; each content may point
 * to a VOD item, a channel, or both. The outer class and its Result status are plain holders.
 * Contents, VOD and Channel implement Parcelable so items can travel in an Android Parcel.
 * Contents writes its VOD and Channel through their own writeToParcel and reads them back through
 * their CREATORs. Each toString, writeToParcel and createFromParcel first asks the Robust
 * PatchProxy whether a patch takes the call, and runs its own body only when none does.
 */
package gmcc.g5.retrofit.entity.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Not Parcelable itself; only the nested item types are, so a whole reply cannot be written to a
 * Parcel as one object.
 */
public class GetRelatedContentEntity {
    /**
     * Static and never initialised here, so it is null until patch code assigns it; in that case
     * PatchProxy reports isSupported false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Status part of the reply; it stays null until set, and toString then prints it as null.
     */
    private Result result;
    /**
     * Related items in reply order; may be null, and toString prints it as null then.
     */
    private List<Contents> contents;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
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
        // Hands no arguments and the String return type to PatchProxy; when a patch takes this
        // method, its result is returned instead of the built string.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3383, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Result and each Contents render through their own toString; the list adds brackets
            // and comma separators around its elements.
            return "GetRelatedContentEntity{result=" + this.result + ", contents=" + this.contents + '}';
        }
    }

    /**
     * Non-static inner class, so each Result is tied to an enclosing GetRelatedContentEntity and
     * cannot be created without one; it is not Parcelable.
     */
    public class Result {
        private String retMsg;
        /**
         * Primitive, so it reads 0 when never set.
         */
        private int retCode;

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
            // Reads the outer class's static changeQuickRedirect, since Result declares no hook of
            // its own.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3390, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "Result{retMsg='" + this.retMsg + '\'' + ", retCode=" + this.retCode + '}';
            }
        }
    }

    /**
     * Parcelable item that may reference a VOD and a Channel; nothing here requires either one to
     * be set.
     */
    public static class Contents implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String contentType;
        /**
         * The field shares its name with the VOD type, and Java resolves the bare name to this
         * field, so the type is written fully qualified inside Contents.
         */
        private VOD VOD;
        private Channel channel;
        private String contentflag;

        public Contents() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: contentType, VOD, channel, contentflag.
         * Changing one side alone shifts every later value.
         */
        public Contents(Parcel in) {
            contentType = in.readString();
            // The nested type's class loader lets the Parcel rebuild it; a null written by
            // writeParcelable reads back as null.
            VOD = in.readParcelable(gmcc.g5.retrofit.entity.entity.GetRelatedContentEntity.VOD.class.getClassLoader());
            channel = in.readParcelable(gmcc.g5.retrofit.entity.entity.GetRelatedContentEntity.Channel.class.getClassLoader());
            contentflag = in.readString();
        }

        /**
         * Entry point Android uses to rebuild Contents from a Parcel and to allocate arrays of
         * them.
         */
        public static final Creator<Contents> CREATOR = new Creator<Contents>() {
            @Override
            public Contents createFromParcel(Parcel in) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3389, new Class[]{Parcel.class}, Contents.class);
                if (proxyResult.isSupported) {
                    return (gmcc.g5.retrofit.entity.entity.GetRelatedContentEntity.Contents) proxyResult.result;
                } else {
                    return new gmcc.g5.retrofit.entity.entity.GetRelatedContentEntity.Contents(in);
                }
            }

            @Override
            public Contents[] newArray(int size) {
                // Not routed through PatchProxy; returns an array of the requested size filled
                // with nulls.
                return new gmcc.g5.retrofit.entity.entity.GetRelatedContentEntity.Contents[size];
            }
        };

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public gmcc.g5.retrofit.entity.entity.GetRelatedContentEntity.VOD getVOD() {
            return VOD;
        }

        public void setVOD(gmcc.g5.retrofit.entity.entity.GetRelatedContentEntity.VOD VOD) {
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
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3387, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                // VOD and channel print through their own toString, or as null when absent.
                return "Contents{contentType='" + this.contentType + '\'' + ", VOD=" + this.VOD + ", channel=" + this.channel + ", contentflag='" + this.contentflag + '\'' + '}';
            }
        }

        @Override
        public int describeContents() {
            // 0 means the flattened values include no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // When a patch handles the write, the method returns here and none of the fields below
            // are written.
            if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 3388, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            parcel.writeString(contentType);
            // The flags argument is passed on unchanged to both nested writes.
            parcel.writeParcelable(VOD, i);
            parcel.writeParcelable(channel, i);
            parcel.writeString(contentflag);
        }
    }

    /**
     * Parcelable identity of a VOD item made of three strings, any of which may be null.
     */
    public static class VOD implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String ID;
        private String code;
        private String thirdPartyID;

        public VOD() {
        }

        /**
         * Reads ID, code and thirdPartyID in the order writeToParcel writes them.
         */
        public VOD(Parcel in) {
            ID = in.readString();
            code = in.readString();
            thirdPartyID = in.readString();
        }

        public static final Creator<VOD> CREATOR = new Creator<VOD>() {
            @Override
            public VOD createFromParcel(Parcel in) {
                // When a patch supplies the VOD, it is returned as is and the Parcel constructor
                // is not called.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3393, new Class[]{Parcel.class}, VOD.class);
                if (proxyResult.isSupported) {
                    return (gmcc.g5.retrofit.entity.entity.GetRelatedContentEntity.VOD) proxyResult.result;
                } else {
                    return new gmcc.g5.retrofit.entity.entity.GetRelatedContentEntity.VOD(in);
                }
            }

            @Override
            public VOD[] newArray(int size) {
                return new gmcc.g5.retrofit.entity.entity.GetRelatedContentEntity.VOD[size];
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
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3391, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "VOD{" + "ID='" + this.ID + '\'' + ", code='" + this.code + '\'' + ", thirdPartyID='" + this.thirdPartyID + '\'' + '}';
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 3392, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The order must match the Parcel constructor; swapping code and thirdPartyID here
            // would put each value into the other's field when the VOD is read back.
            parcel.writeString(ID);
            parcel.writeString(code);
            parcel.writeString(thirdPartyID);
        }
    }

    /**
     * Parcelable holding only a channel ID string.
     */
    public static class Channel implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String ID;

        public Channel() {
        }

        public Channel(Parcel in) {
            // The Parcel layout is a single nullable string, matching writeToParcel.
            ID = in.readString();
        }

        public static final Creator<Channel> CREATOR = new Creator<Channel>() {
            @Override
            public Channel createFromParcel(Parcel in) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3386, new Class[]{Parcel.class}, Channel.class);
                if (proxyResult.isSupported) {
                    return (gmcc.g5.retrofit.entity.entity.GetRelatedContentEntity.Channel) proxyResult.result;
                } else {
                    return new gmcc.g5.retrofit.entity.entity.GetRelatedContentEntity.Channel(in);
                }
            }

            @Override
            public Channel[] newArray(int size) {
                return new gmcc.g5.retrofit.entity.entity.GetRelatedContentEntity.Channel[size];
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
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3384, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "Channel{" + "ID='" + this.ID + '\'' + '}';
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // When a patch takes the write, nothing is written, so the patch must keep the layout
            // the constructor reads.
            if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 3385, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            parcel.writeString(ID);
        }
    }
}
