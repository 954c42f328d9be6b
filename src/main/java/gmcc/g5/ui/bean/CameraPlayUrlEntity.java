/*
 * Parcelable holder for a camera's play URL and display name, so it can be passed between Android
 * components. CREATOR rebuilds an instance through the Parcel constructor, which reads the two
 * strings in the same order writeToParcel writes them.
 */
package gmcc.g5.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraPlayUrlEntity implements Parcelable {

    /* 1. 定义一个名字为CREATOR Parcelable接口 */
    public static final Parcelable.Creator<CameraPlayUrlEntity> CREATOR = new Parcelable.Creator<CameraPlayUrlEntity>() {
        /* 创建当前类的实例 可简单理解为反序列化 把在其他地方序列化的对象 通过parcel生成原对象 */
        @Override
        public CameraPlayUrlEntity createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which consumes exactly the two strings written
            // by writeToParcel.
            return new CameraPlayUrlEntity(parcel);
        }

        @Override
        public CameraPlayUrlEntity[] newArray(int size) {
            return new CameraPlayUrlEntity[size];
        }
    };

    private String playUrl;
    private String cameraName;

    public CameraPlayUrlEntity() {
    }


    /**
     * Read order must match the write order, playUrl then cameraName, or the two fields come back
     * swapped.
     */
    public CameraPlayUrlEntity(Parcel in) {
        playUrl = in.readString();
        cameraName = in.readString();
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    @Override
    public String toString() {
        return "CameraPlayUrlEntity{" +
                "playUrl='" + playUrl + '\'' +
                ", cameraName='" + cameraName + '\'' +
                '}';
    }

    /* 此方法用来标志当前对象中 包含文件描述集 */
    @Override
    public int describeContents() {
        // Zero because the object holds only strings and no file descriptors.
        return 0;
    }

    /* 此方法用来序列化对象 */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        /* 这里写数据 存 */
        parcel.writeString(playUrl);
        // Adding a field requires writing it here and reading it in the same position in the
        // Parcel constructor.
        parcel.writeString(cameraName);


    }
}
