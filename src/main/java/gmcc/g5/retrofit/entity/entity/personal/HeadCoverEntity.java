/*
 * A Gson-mapped avatar option carrying the portrait address and rank from JSON, plus a local
 * selection flag.
 */
package gmcc.g5.retrofit.entity.entity.personal;

import com.google.gson.annotations.SerializedName;

public class HeadCoverEntity {
    @SerializedName("portrait")
    public String mPortrait; //头像地址
    @SerializedName("rank")
    public int mRank;//头像级别
    public boolean isSelected;//是否选中
}
