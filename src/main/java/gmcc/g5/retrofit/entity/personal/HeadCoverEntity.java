/*
 * Gson maps the JSON keys portrait and rank onto mPortrait and mRank, and isSelected keeps its own
 * field name.
 */
package gmcc.g5.retrofit.entity.personal;

import com.google.gson.annotations.SerializedName;

public class HeadCoverEntity {
    @SerializedName("portrait")
    public String mPortrait;
    @SerializedName("rank")
    public int mRank;
    public boolean isSelected;
}
